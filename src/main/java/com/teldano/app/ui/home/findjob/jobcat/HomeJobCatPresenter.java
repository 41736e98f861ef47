/*
 * Fetches job categories through JobApi for a given parent id and passes the reply's zwlx list to
 * either the left-column or right-column callback of the view.
 */
package com.teldano.app.ui.home.findjob.jobcat;

import com.teldano.app.api.JobApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.HomeJobCatBean;
import com.teldano.app.net.NetWorks;

public class HomeJobCatPresenter extends BasePresenter<HomeJobCatContract.HomeJobCatView> {

  /**
   * Only job_category_id is sent to getHomeCategories. type never leaves the device, and the
   * captured value picks the callback when the reply arrives.
   */
  public void loadJobCats(String job_category_id, int type) {
    NetWorks.configRetrofit(JobApi.class)
        .getHomeCategories(job_category_id)
        .compose(new SchedulerTransformer<>())
        .subscribe(new BaseObserver<HomeJobCatBean>(getView(), this) {
          @Override public void onSuccess(HomeJobCatBean bean) {
            // A type of 0 fills the left column, and any other value, 1 in every call shown, fills
            // the right column.
            if (type == 0) {
              HomeJobCatPresenter.this.getView().showLeftData(bean.getZwlx());
            } else {
              HomeJobCatPresenter.this.getView().showRightData(bean.getZwlx());
            }
          }
        });
  }
}
