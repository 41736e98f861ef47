/*
 * Requests one page of messages for a user and type, then passes that page's content list to the
 * view.
 */
package com.teldano.app.ui.message.child;

import com.teldano.app.api.MessageApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.MessageBean;
import com.teldano.app.net.NetWorks;

public class MessageChildPresenter extends BasePresenter<MessageChildContract.MessageChildView> {
    public void loadMessages(int userId, int pageNo, int pageSize, String type) {
        // Builds the Retrofit service on each call, and sets threading through
        // SchedulerTransformer before subscribing.
        NetWorks.configRetrofit(MessageApi.class)
                .getRecommendedMessages(userId, pageNo, pageSize, type)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<MessageBean>(getView(), this) {
                    @Override
                    public void onSuccess(MessageBean bean) {
                        // Only the content list of the MessageBean reaches the view, and
                        // showMessageList accepts a null list there.
                        MessageChildPresenter.this.getView().showMessageList(bean.getContent());
                    }
                });
    }
}
