/*
 * Sends the collect or uncollect request to the url the fragment chose, through a QuestionApi
 * client on the fixed base URL with SchedulerTransformer. The Integer returned by the server goes
 * to showResult, which flips the star only when the value is 1. The presenter holds no state
 * between calls.
 */
package com.teldano.app.ui.home.education.question.daily.doexercise.options;

import com.teldano.app.api.education.question.QuestionApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.net.NetWorks;

public class OptionsPresenter extends BasePresenter<OptionsContract.OptionsView> {

    public void toggleCollect(String url,int questionId, String userId) {
        NetWorks.configRetrofit(QuestionApi.class,"http://api.app.example/studyApp/")
                .getUrlCount(url,questionId, userId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<Integer>(getView(), this) {
                    @Override
                    public void onSuccess(Integer s) {
                        // The view is fetched again when the response arrives, rather than reusing
                        // the one handed to BaseObserver.
                        OptionsPresenter.this.getView().showResult(s);
                    }
                });
    }
}
