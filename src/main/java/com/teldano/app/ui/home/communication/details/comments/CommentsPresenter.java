/*
 * Runs the two network requests behind the comments screen and passes their results to the
 * attached view. Each method builds a ForumApi client, applies SchedulerTransformer to the call
 * and subscribes with a BaseObserver bound to the current view and this presenter. Only onSuccess
 * is overridden here, so error handling is left to BaseObserver.
 */
package com.teldano.app.ui.home.communication.details.comments;

import com.teldano.app.api.ForumApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.CommentsListBean;
import com.teldano.app.net.NetWorks;

/***
 * 描述： 评论列表 中介类
 */
public class CommentsPresenter extends BasePresenter<CommentsContract.CommentsView> {

    /***
     * 加载评论列表数据
     * @param communication_id 帖子id
     */
    public void loadComments(int communication_id, int pageIndex, int pageSize) {
        // On success the whole bean goes to showCommentsData, which fills both the header and the
        // reply list from it.
        NetWorks.configRetrofit(ForumApi.class)
                .getForumComments(communication_id, pageIndex, pageSize)
                .compose(new SchedulerTransformer<CommentsListBean>())
                .subscribe(new BaseObserver<CommentsListBean>(getView(), this) {
                    @Override
                    public void onSuccess(CommentsListBean commentsListBean) {
                        CommentsPresenter.this.getView().showCommentsData(commentsListBean);
                    }
                });
    }

    /**
     * 提交留言
     *
     * @param communication_id 社区id
     * @param user_id          评论人id
     * @param communication_h  内容
     * @param reply_user_id    被评论人id
     */
    public void publishComment(int communication_id, int user_id, String communication_h, int reply_user_id) {
        // The response string is ignored; the view always receives the fixed success text instead.
        NetWorks.configRetrofit(ForumApi.class)
                .insertForumReply(communication_id, user_id, communication_h, reply_user_id)
                .compose(new SchedulerTransformer<String>())
                .subscribe(new BaseObserver<String>(getView(), this) {
                    @Override
                    public void onSuccess(String success) {
                        CommentsPresenter.this.getView().showAddSuccess("发布成功");
                    }
                });
    }


}
