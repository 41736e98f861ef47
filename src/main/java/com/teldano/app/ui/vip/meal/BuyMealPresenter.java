/*
 * Fetches the meal list and creates payment orders for a chosen meal, passing each successful
 * reply straight to the view. Each call builds a UserApi proxy, composes it with
 * SchedulerTransformer and subscribes with a BaseObserver tied to the view and this presenter;
 * only success is handled here.
 */
package com.teldano.app.ui.vip.meal;

import com.teldano.app.api.UserApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.MealBean;
import com.teldano.app.bean.WxVipBean;
import com.teldano.app.net.NetWorks;

import java.util.List;

public class BuyMealPresenter extends BasePresenter<BuyMealContract.BuyMealView> {
    /**
     * The list reply is passed on unchanged; an empty list goes through like any other.
     */
    public void getMealListData() {
        NetWorks.configRetrofit(UserApi.class)
                .getMealList()
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<List<MealBean>>(getView(),this) {
                    @Override
                    public void onSuccess(List<MealBean> bean) {
                        getView().showMealListData(bean);
                    }
                });
    }

    /**
     * Arguments go as user id, meal id and a fixed 1; this is the reverse of
     * BuyVipPresenter.payWx, which takes the item id first.
     */
    public void getWxPayOrder(int user_id, int meal_id) {
        NetWorks.configRetrofit(UserApi.class)
                .buyMealWx(user_id, meal_id, 1)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<WxVipBean>(getView(),this) {
                    @Override
                    public void onSuccess(WxVipBean bean) {
                        getView().showWxPayResult(bean);
                    }
                });
    }

    /**
     * Same argument order and fixed 1 as getWxPayOrder. The reply string goes unchanged to
     * showAliPayResult.
     */
    public void getAliPayOrder(int user_id, int meal_id) {
        NetWorks.configRetrofit(UserApi.class)
                .buyMealAli(user_id, meal_id, 1)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<String>(getView(),this) {
                    @Override
                    public void onSuccess(String string) {
                        getView().showAliPayResult(string);
                    }
                });
    }
}
