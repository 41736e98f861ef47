/*
 * Fetches the two purchase-record lists through Retrofit and passes each successful result to the
 * matching view method.
 */
package com.teldano.app.ui.me.vip.record;

import com.teldano.app.api.vip.ApiService;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.vip.BuyVipListBean;
import com.teldano.app.net.NetWorks;

import java.util.List;

public class VipRecordPresenter extends BasePresenter<VipRecordContract.VipRecordView> {
    public void loadVipList(String userId) {
        // Unlike loadJzmVipList, this request passes its own base address to configRetrofit.
        // Threading is set by SchedulerTransformer before subscribing.
        NetWorks.configRetrofit(ApiService.class, "https://vip-api.example/app/").getBuyVipListByPcUser(userId).compose(new SchedulerTransformer<>()).subscribe(new BaseObserver<List<BuyVipListBean>>(getView(), this) {
            @Override
            public void onSuccess(List<BuyVipListBean> bean) {
                VipRecordPresenter.this.getView().showBuyVipList(bean);
            }
        });
    }

    public void loadJzmVipList(int userId) {
        NetWorks.configRetrofit(ApiService.class).getBuyVipListByUser(userId).compose(new SchedulerTransformer<>()).subscribe(new BaseObserver<List<BuyVipListBean>>(getView(), this) {
            @Override
            public void onSuccess(List<BuyVipListBean> bean) {
                VipRecordPresenter.this.getView().showBuyJzmVipList(bean);
            }
        });
    }
}
