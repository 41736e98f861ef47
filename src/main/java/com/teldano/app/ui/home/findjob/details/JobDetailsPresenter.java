/*
 * Requests one job's details through JobApi and hands the decoded JobDetailsBean to the attached
 * view.
 */
package com.teldano.app.ui.home.findjob.details;

import com.teldano.app.api.JobApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.JobDetailsBean;
import com.teldano.app.net.NetWorks;

public class JobDetailsPresenter extends BasePresenter<JobDetailsContract.JobDetailsView> {

  /**
   * id and type are passed unchanged to getJobDetails. Only onSuccess is overridden, so every
   * other outcome is left to BaseObserver, which receives both the view and this presenter.
   */
  public void loadJobDetails(int id, int type) {
    NetWorks.configRetrofit(JobApi.class)
        .getJobDetails(id, type)
        .compose(new SchedulerTransformer<>())
        .subscribe(new BaseObserver<JobDetailsBean>(getView(), this) {
          @Override public void onSuccess(JobDetailsBean bean) {
            JobDetailsPresenter.this.getView().showJobDetailsData(bean);
          }
        });
  }
}
