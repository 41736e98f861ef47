/*
 * Declares the callbacks a meal purchase screen implements to receive the meal list and the two
 * payment order replies from its presenter.
 */
package com.teldano.app.ui.vip.meal;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.MealBean;
import com.teldano.app.bean.WxVipBean;

import java.util.List;

public interface BuyMealContract {
    interface BuyMealView extends BaseView {
        void showMealListData(List<MealBean> bean);

        void showWxPayResult(WxVipBean bean);

        void showAliPayResult(String bean);
    }
}
