/*
 * Fetches one page of jobs through JobApi using the given city, category, page, size and hot flag,
 * and applies SchedulerTransformer to the stream. On success it passes the response's job list to
 * the view's showFindJobData. Errors are left to BaseObserver, which is built with the view and
 * this presenter.
 */
package com.teldano.app.ui.home.findjob;

import com.teldano.app.api.JobApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.FindJobBean;
import com.teldano.app.net.NetWorks;

public class FindJobPresenter extends BasePresenter<FindJobContract.FindJobView> {
    public void loadJobList(String cityId,String position_id, int pageNum, int pageSize, int hot) {
        NetWorks.configRetrofit(JobApi.class)
                .findJobList(cityId,position_id, pageNum, pageSize,hot)
                .compose(new SchedulerTransformer<FindJobBean>())
                .subscribe(new BaseObserver<FindJobBean>(getView(), this) {
                    @Override
                    public void onSuccess(FindJobBean joblistBeans) {
                        FindJobPresenter.this.getView().showFindJobData(joblistBeans.getJoblist());
                    }
                });
    }
}
