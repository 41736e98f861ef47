/*
 * Submits a user's answer to one exam question and hands the server's integer reply to the bound
 * View2 through showResult.
 */
package com.teldano.app.ui.home.education.question.exam.doexercise.options;

import com.teldano.app.api.education.question.QuestionApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.net.NetWorks;

public class ExamOptionsPresenter extends BasePresenter<ExamOptionsContract.View2> {

    public void submitAnswer(String mUserToken, int mQuestionId, String dovalue, int choiceCount) {

        // The chain builds a QuestionApi client and posts the token, question id, answer value and
        // choice count. It passes the stream through SchedulerTransformer and subscribes a
        // BaseObserver built from the view and this presenter. Only onSuccess is overridden here,
        // so every other outcome goes to BaseObserver.
        NetWorks.configRetrofit(QuestionApi.class, "http://api.example/studyApp/")
                .postUrlWithFlag(mUserToken, mQuestionId, dovalue, choiceCount)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<Integer>(getView(), this) {
                    @Override
                    public void onSuccess(Integer integerBaseCallModel) {
                        ExamOptionsPresenter.this.getView().showResult(integerBaseCallModel);
                    }
                });
    }
}
