/*
 * Fetches the two VIP statuses over Retrofit for VipListFragment. Each method builds an
 * ApiService, runs the call through SchedulerTransformer, and hands the bean to the matching view
 * callback in onNext. Errors are left to BaseObserver, which receives the view and this presenter.
 * The JG call passes an explicit base URL, while the Jzm call uses the single-argument
 * configRetrofit.
 */
package com.teldano.app.ui.me.vip.list;

import com.teldano.app.api.vip.ApiService;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.vip.BuyVipBean;
import com.teldano.app.net.NetWorks;

public class VipListPresenter extends BasePresenter<VipListContract.VipListView> {
    public void loadJgVipStatus(int userID) {
        NetWorks.configRetrofit(ApiService.class, "https://api.service.example/app/")
                .getJgVipStatus(userID)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<BuyVipBean>(getView(), this) {
                    @Override
                    public void onNext(BuyVipBean data) {
                        // The view is looked up when the result arrives, not when the request
                        // starts.
                        VipListPresenter.this.getView().showJgVipStatus(data);
                    }
                });
    }

    public void loadJzmVipStatus(int userID) {
        NetWorks.configRetrofit(ApiService.class)
                .getJzmVipStatus(userID)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<BuyVipBean>(getView(), this) {
                    @Override
                    public void onNext(BuyVipBean data) {
                        VipListPresenter.this.getView().showJzmVipStatus(data);
                    }
                });
    }
}
