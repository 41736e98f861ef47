/*
 * Declares the callbacks the comments presenter uses to hand loaded comment data and a publish
 * result back to its view.
 */
package com.teldano.app.ui.home.communication.details.comments;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.CommentsListBean;

/***
 * 描述： 评论列表 契约类
 */
public interface CommentsContract {

    interface CommentsView extends BaseView {
        void showCommentsData(CommentsListBean commentsListBean);

        void showAddSuccess(String success);
    }
}
