/*
 * Declares the single view callback that receives a message once it is loaded.
 */
package com.teldano.app.ui.message.content;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.MessageWebBean;

public interface MessageWebContract {

    interface MessageWebView extends BaseView{
        void successRead(MessageWebBean bean);
    }
}
