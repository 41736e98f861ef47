/*
 * Requests one page of resumes through TalentApi with the given filters and passes the reply's
 * content list to the view.
 */
package com.teldano.app.ui.home.findtalent;

import com.teldano.app.api.TalentApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.FindTalentBean;
import com.teldano.app.net.NetWorks;

public class FindTalentPresenter extends BasePresenter<FindTalentContract.FindTalentView> {
    /**
     * All five arguments go to findTalentResumes unchanged, including null filters. The view
     * relies on pageNum, not on the reply, to decide whether to replace or append.
     */
    public void loadFindTalents(String position_type_id,String work_type,String workplace_number,int pageNum,int pageSize) {
        NetWorks.configRetrofit(TalentApi.class)
                .findTalentResumes(position_type_id, work_type, workplace_number, pageNum, pageSize)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<FindTalentBean>(getView(),FindTalentPresenter.this) {
                    @Override
                    public void onSuccess(FindTalentBean bean) {
                        // Only onSuccess is overridden. Other outcomes are left to BaseObserver,
                        // which holds this presenter and the view, so they reach the activity
                        // through its showFailureView override.
                        FindTalentPresenter.this.getView().showFindTalentData(bean.getContent());
                    }
                });
    }
}
