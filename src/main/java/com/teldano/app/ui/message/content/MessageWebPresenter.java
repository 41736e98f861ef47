/*
 * Marks a message read through the message API and hands the response bean to the view's
 * successRead.
 */
package com.teldano.app.ui.message.content;

import com.teldano.app.api.MessageApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.MessageWebBean;
import com.teldano.app.net.NetWorks;

public class MessageWebPresenter extends BasePresenter<MessageWebContract.MessageWebView> {

    public void loadMessage(int mId, int userId, int isRead) {
        // The request passes through SchedulerTransformer and a BaseObserver tied to this view and
        // presenter; only onSuccess is overridden here.
        NetWorks.configRetrofit(MessageApi.class).markMessageRead(mId,userId,isRead)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<MessageWebBean>(getView(),this) {
                    @Override
                    public void onSuccess(MessageWebBean bean) {
                        // The view is looked up with getView() when the response arrives, not when
                        // the request is made.
                        MessageWebPresenter.this.getView().successRead(bean);
                    }
                });
    }
}
