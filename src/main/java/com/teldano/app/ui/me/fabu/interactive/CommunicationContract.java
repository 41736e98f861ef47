/*
 * Declares the view callbacks for the interactive-posts screen: one receives a page of posts, the
 * other a message shown after a delete.
 */
package com.teldano.app.ui.me.fabu.interactive;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.InteractiveBean;

import java.util.List;

public interface CommunicationContract {
    interface CommunicationView extends BaseView {
        void showCommunicationData(List<InteractiveBean> data);
        void showDeleteData(String data);
    }
}
