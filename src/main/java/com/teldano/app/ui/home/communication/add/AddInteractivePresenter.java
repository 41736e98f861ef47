/*
 * Checks a new post's title and content and, if they pass, submits it through
 * ForumApi.insertForum.
 */
package com.teldano.app.ui.home.communication.add;

import android.text.TextUtils;

import com.teldano.app.api.ForumApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.net.NetWorks;

public class AddInteractivePresenter extends BasePresenter<AddInteractiveContract.AddInteractiveView> {
    public void publishInteractive(int uId, String title, String content, int alias) {
        // Checks run in this order and stop at the first failure, each reported through
        // showFailureView with code 0: title over 20 characters, empty title, then empty content.
        // Example: a 25-character title fails on length even if the content is empty.
        if (title.length() > 20) {
            getView().showFailureView(0, "标题不能超过20个字");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            getView().showFailureView(0, "标题不能为空");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            getView().showFailureView(0, "内容不能为空");
            return;
        }
        NetWorks.configRetrofit(ForumApi.class).insertForum(uId, title, content, alias)
                .compose(new SchedulerTransformer<String>())
                .subscribe(new BaseObserver<String>(getView(), this) {
                    @Override
                    public void onSuccess(String data) {
                        // The string returned by the server is not used; the view gets the fixed
                        // success message.
                        AddInteractivePresenter.this.getView().showSuccessView("", "发布成功");
                    }
                });
    }
}
