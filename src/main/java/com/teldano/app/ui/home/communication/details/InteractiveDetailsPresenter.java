/*
 * Fetches a forum post's details page and posts comments through the ForumApi Retrofit service,
 * passing results back to an InteractiveDetailsContract.View2. Each call builds the service,
 * applies SchedulerTransformer and subscribes a BaseObserver that holds the view and this
 * presenter. Only the success path is handled here, forwarding the response to showDetailsData or
 * publishSuccess.
 */
package com.teldano.app.ui.home.communication.details;

import com.teldano.app.api.ForumApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.InteractiveDetailsBean;
import com.teldano.app.net.NetWorks;

public class InteractiveDetailsPresenter extends BasePresenter<InteractiveDetailsContract.View2> {
    /**
     * Page arguments go out unchanged; deciding between replacing and appending is left to the
     * view, based on its own pageNum.
     */
    public void loadDetails(int forumId, int userId, int pageNum, int pageSize) {
        NetWorks.configRetrofit(ForumApi.class).getForumDetails(forumId,userId,pageNum,pageSize)
                .compose(new SchedulerTransformer<InteractiveDetailsBean>())
                .subscribe(new BaseObserver<InteractiveDetailsBean>(getView(),this) {
                    @Override
                    public void onSuccess(InteractiveDetailsBean obj) {
                        InteractiveDetailsPresenter.this.getView().showDetailsData(obj);
                    }
                });
    }

    /**
     * Takes the post id first and the user id second, the reverse of the activity's publishData
     * order.
     */
    public void publishComment(int newsId, int user_id, String content) {
        NetWorks.configRetrofit(ForumApi.class).insertForumComment(newsId,user_id,content)
                .compose(new SchedulerTransformer<String>())
                .subscribe(new BaseObserver<String>(getView(),this) {
                    @Override
                    public void onSuccess(String obj) {
                        InteractiveDetailsPresenter.this.getView().publishSuccess();
                    }
                });
    }
}
