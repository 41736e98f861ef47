/*
 * Fetches the published résumé list for a user id and hands it to the view. The API comes from
 * NetWorks and is threaded through SchedulerTransformer. A successful result goes to showData, and
 * other outcomes are left to BaseObserver.
 */
package com.teldano.app.ui.me.fabu.job;

import com.teldano.app.api.UserApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.FindTalentBean;
import com.teldano.app.net.NetWorks;

public class JobPresenter extends BasePresenter<JobContract.JobView> {

    public void loadTalent(int id) {
        UserApi userApi = NetWorks.configRetrofit(UserApi.class);

        userApi.getPushResumeList(id).compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<FindTalentBean>(getView(), JobPresenter.this) {
                    @Override
                    public void onSuccess(FindTalentBean resultsBeen) {
                        JobPresenter.this.getView().showData(resultsBeen);
                    }
                });
    }
}
