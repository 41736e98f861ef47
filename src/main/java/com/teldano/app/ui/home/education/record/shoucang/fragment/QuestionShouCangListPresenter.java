/*
 * Sends the cancel-collection request off the calling thread and passes its integer result to the
 * view's showResult. BaseObserver gets the view and this presenter.
 */
package com.teldano.app.ui.home.education.record.shoucang.fragment;

import com.teldano.app.api.education.question.QuestionApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.net.NetWorks;

public class QuestionShouCangListPresenter extends BasePresenter<QuestionShouCangListContract.QuestionShouCangListView> {

    public void submitAnswer(int questionId, String userId, int kinds, int refreshflag) {
        // Builds the QuestionApi client against the study service base path for each call.
        NetWorks.configRetrofit(QuestionApi.class, "http://api.example/studyApp/")
                .cancelCollectQuestion(questionId, userId, kinds, refreshflag)
                .compose(new SchedulerTransformer<Integer>())
                .subscribe(new BaseObserver<Integer>(getView(), this) {
                    @Override
                    public void onSuccess(Integer integer) {
                        // Reaches the view again through getView() when the result arrives.
                        QuestionShouCangListPresenter.this.getView().showResult(integer);

                    }
                });
    }
}
