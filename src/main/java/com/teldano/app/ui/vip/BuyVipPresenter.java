/*
 * Runs the VIP purchase screen's network calls and forwards each successful reply to the matching
 * view callback. Every method builds a service proxy, issues one request, composes it with
 * SchedulerTransformer and subscribes with a BaseObserver bound to the current view and this
 * presenter. Only onSuccess is written here, so failures are left to BaseObserver. The methods are
 * independent, so any sequencing, such as fetching an order before paying or checking a result
 * afterwards, is up to the caller through the view callbacks.
 */
package com.teldano.app.ui.vip;

import com.teldano.app.api.UserApi;
import com.teldano.app.api.vip.ApiService;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.VipInfo;
import com.teldano.app.bean.WxVipBean;
import com.teldano.app.bean.vip.BuyVipBean;
import com.teldano.app.bean.vip.JgVipOrder;
import com.teldano.app.bean.vip.VipListBean;
import com.teldano.app.net.NetWorks;

import java.util.List;

public class BuyVipPresenter extends BasePresenter<BuyVipContract.BuyVipView> {

    public void loadVipList() {

        // ApiService calls pass an explicit base URL, while UserApi calls use the one-argument
        // configRetrofit.
        ApiService apiService = NetWorks.configRetrofit(ApiService.class, "https://api.service.example/app/");
        // A new proxy is built on each call; none is cached on the presenter.
        apiService.getVipList()
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<List<VipListBean>>(getView(), this) {
                    @Override
                    public void onSuccess(List<VipListBean> unused) {
                        getView().showVipList(unused);
                    }
                });
    }


    public void checkVip(int user_id) {
        NetWorks.configRetrofit(UserApi.class)
                .checkVip(user_id)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<VipInfo>(getView(), this) {
                    @Override
                    public void onSuccess(VipInfo t) {
                        getView().showCheckVipReseult(t);
                    }
                });
    }

    /**
     * Arguments go as vip id then user id, the same as payZfb; the Jg methods below take string
     * ids instead.
     */
    public void payWx(int vip_id, int user_id) {
        NetWorks.configRetrofit(UserApi.class)
                .buyVipWx(vip_id, user_id)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<WxVipBean>(getView(), this) {
                    @Override
                    public void onSuccess(WxVipBean unused) {
                        getView().showWxResult(unused);
                    }
                });


    }

    /**
     * The buyVipAli reply is a plain String handed unchanged to showAliPay; nothing here parses
     * it.
     */
    public void payZfb(int vip_id, int user_id) {
        NetWorks.configRetrofit(UserApi.class)
                .buyVipAli(vip_id, user_id)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<String>(getView(), this) {
                    @Override
                    public void onSuccess(String unused) {
                        getView().showAliPay(unused);
                    }
                });
    }

    /**
     * Its JgVipOrder reply goes to showJgOrderInfo; nothing in this class links it to buyJgVip,
     * which takes its bill_no from the caller.
     */
    public void getJgOrderInfo(String bill_type, String phone) {
        ApiService apiService = NetWorks.configRetrofit(ApiService.class, "https://api.service.example/app/");
        apiService.getJgOrderInfo(bill_type, phone)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<JgVipOrder>(getView(), this) {
                    @Override
                    public void onSuccess(JgVipOrder unused) {

                        getView().showJgOrderInfo(unused);
                    }
                });
    }


    public void buyJgVip(String bill_no, String user_id, String phone) {
        ApiService apiService = NetWorks.configRetrofit(ApiService.class, "https://api.service.example/app/");
        // The fourth argument is always 1; callers cannot change it.
        apiService.buyJgVip(bill_no, user_id, phone, 1)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<String>(getView(), this) {
                    @Override
                    public void onSuccess(String bean) {
                        getView().showBuyJgVipData(bean);
                    }
                });
    }



    public void getJgPayResult(String no) {
        ApiService apiService = NetWorks.configRetrofit(ApiService.class, "https://api.service.example/app/");
        apiService.getJgPayResult(no)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<String>(getView(), this) {
                    @Override
                    public void onSuccess(String unused) {
                        getView().showAliPayResult(unused);
                    }
                });
    }

    /**
     * Unlike checkVip, this status query goes through ApiService and returns a BuyVipBean, shown
     * through showJgVipStatus.
     */
    public void getJgVipStatus(int user_id) {
        ApiService apiService = NetWorks.configRetrofit(ApiService.class, "https://api.service.example/app/");
        apiService.getJgVipStatus(user_id)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<BuyVipBean>(getView(), this) {
                    @Override
                    public void onSuccess(BuyVipBean unused) {
                        getView().showJgVipStatus(unused);
                    }
                });
    }
}
