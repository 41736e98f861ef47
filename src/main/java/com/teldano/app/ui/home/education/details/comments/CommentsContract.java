/*
 * Declares the callbacks the presenter uses to hand results to the view: a page of comments, a
 * praised comment and a newly added comment.
 */
package com.teldano.app.ui.home.education.details.comments;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.education.EducationCommentsBean;

public interface CommentsContract {

    interface CommentsView extends BaseView {
        void showCommentsData(EducationCommentsBean commentsBean);
        void showDianZanData(EducationCommentsBean.ObjectBean.ContentBean bean);
        void showCommReseultData(EducationCommentsBean.ObjectBean.ContentBean commentsBean);
    }

}
