/*
 * Turns the fragment's requests into MyCourseApi calls and passes successful results back to the
 * OrderView. Each method builds a BaseObserver tied to the view and to this presenter, creates the
 * API through NetWorks with the course service base address, applies SchedulerTransformer and
 * subscribes. Failures are left to BaseObserver.
 */
package com.teldano.app.ui.home.education.my.order.fragment;

import com.teldano.app.api.education.course.MyCourseApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.education.my.MyOrderBean;
import com.teldano.app.net.NetWorks;

public class OrderPresenter extends BasePresenter<OrderContract.OrderView> {
    public void loadOrders(String showName, String pcPuserId, String type, int orderState,int pageNo,int pageSize) {
        BaseObserver<MyOrderBean> myOrderBeanBaseObserver = new BaseObserver<MyOrderBean>(getView(), this) {
            @Override
            public void onSuccess(MyOrderBean myOrderBean) {
                // The result goes to showOrderBean, which uses the fragment's pageNo to decide
                // whether to replace the list or append to it.
                getView().showOrderBean(myOrderBean);
            }
        };

        MyCourseApi myCourseApi = NetWorks.configRetrofit(MyCourseApi.class, "http://app.example/study-app/");
        myCourseApi.getOrderList(showName, pcPuserId, type, orderState,pageNo,pageSize).compose(new SchedulerTransformer<>()).subscribe(myOrderBeanBaseObserver);
    }

    public void deleteOrder(int orderNo) {
        BaseObserver<Integer> baseObserver = new BaseObserver<Integer>(getView(), this) {
            @Override
            public void onSuccess(Integer integer) {
                getView().showDelete(integer);
            }
        };
        MyCourseApi myCourseApi = NetWorks.configRetrofit(MyCourseApi.class, "http://app.example/study-app/");
        myCourseApi.deleteOrder(orderNo).compose(new SchedulerTransformer<>()).subscribe(baseObserver);
    }
}
