/*
 * Sends the payment screen's four requests through MyCourseApi at one base URL: create an order,
 * get WeChat pay parameters, get the Alipay order response, and confirm after payment. Each
 * request runs through SchedulerTransformer and a BaseObserver built from the view and this
 * presenter, and only a successful result is forwarded to the matching PaymentView method. No
 * state is kept between calls; the activity passes orderCode and userId each time.
 */
package com.teldano.app.ui.home.education.pay;

import com.teldano.app.api.education.course.MyCourseApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.education.my.AddOrderBean;
import com.teldano.app.bean.education.my.WxPayBean;
import com.teldano.app.net.NetWorks;

public class PaymentPresenter extends BasePresenter<PaymentContract.PaymentView> {
    /**
     * The result goes to showAddOrderResult, which stores the new order code used by the later pay
     * requests.
     */
    public void requestAddOrder(int bookId, String userId) {
        NetWorks.configRetrofit(MyCourseApi.class, "https://api.example/studyApp/")
                .createBookOrder(bookId, userId).compose(new SchedulerTransformer<>()).subscribe(new BaseObserver<AddOrderBean>(getView(), this) {
            @Override
            public void onSuccess(AddOrderBean bean) {
                getView().showAddOrderResult(bean);
            }
        });
    }

    /**
     * The bean's order message supplies the prepay fields of the WeChat PayReq.
     */
    public void requestWxPay(String orderCode, String userId) {
        NetWorks.configRetrofit(MyCourseApi.class, "https://api.example/studyApp/")
                .getWxPayParams(orderCode, userId).compose(new SchedulerTransformer<>()).subscribe(new BaseObserver<WxPayBean>(getView(), this) {
            @Override
            public void onSuccess(WxPayBean bean) {
                getView().showWxPay(bean);
            }
        });
    }

    /**
     * The raw reply string must be JSON with an orderinfo field, because showAliPay parses it to
     * start the Alipay flow.
     */
    public void requestAliPay(String orderCode, String userId) {
        NetWorks.configRetrofit(MyCourseApi.class, "https://api.example/studyApp/")
                .insertBuyLearning(orderCode, userId).compose(new SchedulerTransformer<>()).subscribe(new BaseObserver<String>(getView(), this) {
            @Override
            public void onSuccess(String message) {
                getView().showAliPay(message);
            }
        });
    }

    /**
     * Runs after a payment result the activity treats as success; the reply goes to
     * showAliPayCallBack, which tells the user and closes the screen.
     */
    public void requestAliPayOrder(String orderCode) {
        // Only the order code is sent, and the reply text is handed on without being read here.
        NetWorks.configRetrofit(MyCourseApi.class, "https://api.example/studyApp/")
                .getAliPayParams(orderCode).compose(new SchedulerTransformer<>()).subscribe(new BaseObserver<String>(getView(), this) {
            @Override
            public void onSuccess(String message) {
                getView().showAliPayCallBack(message);
            }
        });
    }
}
