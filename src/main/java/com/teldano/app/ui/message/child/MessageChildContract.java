/*
 * Declares the one callback through which the message presenter hands a page of messages to the
 * view.
 */
package com.teldano.app.ui.message.child;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.MessageBean;

import java.util.List;

public interface MessageChildContract {
    interface MessageChildView extends BaseView {
        void showMessageList(List<MessageBean.ContentBean> bean);
    }


}
