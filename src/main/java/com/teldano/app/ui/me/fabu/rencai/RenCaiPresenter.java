/*
 * Fetches one page of the user's published jobs and deletes a job through UserApi, forwarding each
 * successful response to the attached RenCaiView.
 */
package com.teldano.app.ui.me.fabu.rencai;

import com.teldano.app.api.UserApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.EnterpriseReleaseJobBean;
import com.teldano.app.net.NetWorks;

public class RenCaiPresenter extends BasePresenter<RenCaiContract.RenCaiView> {

    public RenCaiPresenter() {

    }

    /**
     * index and row carry the page number and page size from the fragment. A successful response
     * goes unchanged to showData, and failures are left to BaseObserver, which receives the view
     * and this presenter.
     */
    public void loadJobs(int userId, String userName, int index, int row) {
        NetWorks.configRetrofit(UserApi.class)
                .getEnterpriseReleaseJobs(userId, userName, index, row)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<EnterpriseReleaseJobBean>(getView(), this) {
                    @Override
                    public void onSuccess(EnterpriseReleaseJobBean evaluationResultBean) {
                        getView().showData(evaluationResultBean);
                    }
                });
    }

    /**
     * The server's string response is ignored. On success the view always gets the same fixed
     * message, and showDeleteResult then removes the row it stored.
     */
    public void deleteJob(int jobId) {
        NetWorks.configRetrofit(UserApi.class)
                .deleteJob(jobId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<String>(getView(), this) {
                    @Override
                    public void onSuccess(String evaluationResultBean) {
                        getView().showDeleteResult("删除成功");
                    }
                });
    }

}
