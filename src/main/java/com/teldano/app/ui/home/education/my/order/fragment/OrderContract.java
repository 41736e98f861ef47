/*
 * Declares the callbacks OrderPresenter uses to hand an order page or a delete result to its view.
 */
package com.teldano.app.ui.home.education.my.order.fragment;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.education.my.MyOrderBean;

public interface OrderContract {
    interface OrderView extends BaseView {
        void showOrderBean(MyOrderBean myOrderBean);
        void showDelete(Integer integer);
    }
}
