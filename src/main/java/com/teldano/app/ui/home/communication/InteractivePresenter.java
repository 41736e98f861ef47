/*
 * Fetches forum data through the ForumApi Retrofit interface and passes results to the list view.
 * Each request is composed with SchedulerTransformer and subscribed with a BaseObserver built from
 * the current view and this presenter. onSuccess is the only callback overridden here.
 */
package com.teldano.app.ui.home.communication;

import com.teldano.app.api.ForumApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.CountBean;
import com.teldano.app.bean.InteractiveBean;
import com.teldano.app.net.NetWorks;

import java.util.List;

public class InteractivePresenter extends BasePresenter<InteractiveContract.InteractiveView> {
    public void loadInteractiveList(String key, final int pageNum, int pageSize) {
        NetWorks.configRetrofit(ForumApi.class).getForumList(key, pageNum, pageSize)
                .compose(new SchedulerTransformer<List<InteractiveBean>>())
                .subscribe(new BaseObserver<List<InteractiveBean>>(getView(), this) {
                    @Override
                    public void onSuccess(List<InteractiveBean> data) {
                        InteractivePresenter.this.getView().showInteractiveListData(data);
                    }
                });
    }

    public void loadInteractiveCount(int id) {
        NetWorks.configRetrofit(ForumApi.class).getForumLikeCount(id)
                .compose(new SchedulerTransformer<CountBean>())
                .subscribe(new BaseObserver<CountBean>(getView(), this) {
                    @Override
                    public void onSuccess(CountBean data) {
                        InteractivePresenter.this.getView().showCount(data);
                    }
                });
    }
}
