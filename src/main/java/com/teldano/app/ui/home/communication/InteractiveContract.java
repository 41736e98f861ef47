/*
 * Declares what the forum list screen accepts from its presenter: a page of posts, and the
 * refreshed counts for a single post.
 */
package com.teldano.app.ui.home.communication;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.CountBean;
import com.teldano.app.bean.InteractiveBean;

import java.util.List;

public interface InteractiveContract {
    interface InteractiveView extends BaseView {

        void showInteractiveListData(List<InteractiveBean> list);

        void showCount(CountBean countBean);
    }
}
