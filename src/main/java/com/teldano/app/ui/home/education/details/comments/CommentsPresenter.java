/*
 * Sends the comment requests for one course screen. Each method builds an EducationApi client and
 * issues one request. It applies SchedulerTransformer and subscribes with a BaseObserver bound to
 * the current view and this presenter. On success, the response is forwarded unchanged to the
 * matching CommentsView callback.
 */
package com.teldano.app.ui.home.education.details.comments;

import com.teldano.app.api2.EducationApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.education.EducationCommentsBean;
import com.teldano.app.net.NetWorks;

public class CommentsPresenter extends BasePresenter<CommentsContract.CommentsView> {

    //课程评论详情
    public void loadComments(String pcUserId, int page, int row, int kcId) {
        // page and row are passed through as given, with row as the page size; the bean is
        // forwarded even when its object is null, which the view checks for.
        NetWorks.configRetrofit(EducationApi.class,"http://api.example/app/")
                .getComments(pcUserId, page, row, kcId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<EducationCommentsBean>(getView(), this) {
                    @Override
                    public void onSuccess(EducationCommentsBean bean) {
                        CommentsPresenter.this.getView().showCommentsData(bean);
                    }
                });
    }


    //点赞课程评论
    public void praiseComment(int commentId) {
        // The request carries only the comment id; the response is the updated comment that the
        // view copies onto its clicked item.
        NetWorks.configRetrofit(EducationApi.class,"http://api.example/app/")
                .addCommentReview(commentId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<EducationCommentsBean.ObjectBean.ContentBean>(getView(), this) {
                    @Override
                    public void onSuccess(EducationCommentsBean.ObjectBean.ContentBean baseBean) {
                        CommentsPresenter.this.getView().showDianZanData(baseBean);
                    }
                });

    }

    //添加课程评论
    public void addComment(String pcUserId,String content,int kcId) {
        // The response is the created comment, which the view appends to its list.
        NetWorks.configRetrofit(EducationApi.class,"http://api.example/app/")
                .addComment(pcUserId, content, kcId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<EducationCommentsBean.ObjectBean.ContentBean>(getView(), this) {
                    @Override
                    public void onSuccess(EducationCommentsBean.ObjectBean.ContentBean baseBean) {
                        CommentsPresenter.this.getView().showCommReseultData(baseBean);
                    }
                });
    }
}
