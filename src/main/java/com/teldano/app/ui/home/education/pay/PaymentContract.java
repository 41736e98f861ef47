/*
 * Lists the callbacks the payment presenter uses to report to its screen: order creation, WeChat
 * pay parameters, the Alipay order response, and the confirmation after payment.
 */
package com.teldano.app.ui.home.education.pay;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.education.my.AddOrderBean;
import com.teldano.app.bean.education.my.WxPayBean;

public interface PaymentContract {
    interface PaymentView extends BaseView {
        void showAddOrderResult(AddOrderBean bean);

        void showWxPay(WxPayBean bean);

        void showAliPay(String message);

        void showAliPayCallBack(String message);

    }
}
