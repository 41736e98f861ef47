/*
 * Fetches and submits wrong-answer questions for the wrong-topic screen and forwards each server
 * reply, unparsed, to the view. Every method follows the same chain: build a QuestionApi against
 * the shared base URL, call one endpoint, compose a SchedulerTransformer, and subscribe a
 * BaseObserver built from the current view and this presenter. Only onSuccess is overridden, so
 * any other outcome is left to BaseObserver.
 */
package com.teldano.app.ui.home.education.record.wrong;

import com.teldano.app.api.education.question.QuestionApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.net.NetWorks;

public class WrongTopicPresenter extends BasePresenter<WrongTopicContract.WrongTopicView> {


    /**
     * The url argument goes straight to getErrorQuestions, so the caller picks the endpoint path;
     * the reply string goes to showData.
     */
    public void loadQuestions(String url, int examType, String subjectId, String paperId, int questionType) {
        QuestionApi questionApi = NetWorks.configRetrofit(QuestionApi.class, "http://api.learning.example/appApi/");
        questionApi.getErrorQuestions(url, examType, subjectId, paperId, questionType)
                .compose(new SchedulerTransformer<String>())
                .subscribe(new BaseObserver<String>(getView(), this) {
                    @Override
                    public void onSuccess(String result) {
                        WrongTopicPresenter.this.getView().showData(result);
                    }
                });
    }

    /**
     * Sends one answer for one question, with totalNum passed as a string, and hands the reply to
     * showCommitResult.
     */
    public void submitAnswer(String url, String subjectId, int examType, String paperId, String quesId, String answer, String totalNum) {
        QuestionApi questionApi = NetWorks.configRetrofit(QuestionApi.class, "http://api.learning.example/appApi/");
        questionApi.commitErrorQues(url, subjectId, examType, paperId, quesId, answer, totalNum)
                .compose(new SchedulerTransformer<String>())
                .subscribe(new BaseObserver<String>(getView(), this) {
                    @Override
                    public void onSuccess(String result) {
                        WrongTopicPresenter.this.getView().showCommitResult(result);
                    }
                });
    }

    /**
     * Unlike the other two methods this takes no url, so QuestionApi fixes the history endpoint;
     * the reply goes to showHistoryResult.
     */
    public void loadHistory(int questionId) {
        QuestionApi questionApi = NetWorks.configRetrofit(QuestionApi.class, "http://api.learning.example/appApi/");
        questionApi.viewAnswerHistory(questionId)
                .compose(new SchedulerTransformer<String>())
                .subscribe(new BaseObserver<String>(getView(), this) {
                    @Override
                    public void onSuccess(String result) {
                        WrongTopicPresenter.this.getView().showHistoryResult(result);
                    }
                });
    }
}
