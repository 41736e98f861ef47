/*
 * Runs the daily-test network calls and passes their raw String results to the view. Each method
 * builds a QuestionApi client on the same fixed base URL and makes one request. It applies
 * SchedulerTransformer and subscribes with a BaseObserver tied to the current view and this
 * presenter, which handles errors. The two submissions report through showCommitResult, and the
 * three loaders report through showQuestionoData. The view therefore cannot tell which call a
 * given string came from. The presenter holds no state, so overlapping calls may deliver their
 * results in either order.
 */
package com.teldano.app.ui.home.education.question.daily.doexercise;

import com.teldano.app.api.education.question.QuestionApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.net.NetWorks;

public class DailyTestPresenter extends BasePresenter<DailyTestContract.DailyTestView> {
    /**
     * Passes every argument unchanged to commitExamWithUrl. The url picks the endpoint per call,
     * while the base URL stays fixed.
     */
    public void submitPaper(String url,String userId, String ticket, int maxNum, int totalSum, int paperType, String exerid, String startTime, String endTime) {
        NetWorks.configRetrofit(QuestionApi.class, "http://api.app.example/studyApp/")
                .commitExamWithUrl(url,userId, ticket, maxNum, totalSum, paperType, exerid, startTime, endTime).compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<String>(getView(), this) {
                    @Override
                    public void onSuccess(String s) {
                        // The view is fetched again when the response arrives, rather than reusing
                        // the one handed to BaseObserver at subscribe time.
                        DailyTestPresenter.this.getView().showCommitResult(s);
                    }
                });
    }

    /**
     * Fetches a question set by id for the given user from the endpoint named by url. The result
     * goes to the same callback as the two history loaders below.
     */
    public void loadQuestions(String url,int id, String userId) {
        NetWorks.configRetrofit(QuestionApi.class,"http://api.app.example/studyApp/")
                .getByUrlWithId(url,id, userId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<String>(getView(), this) {
                    @Override
                    public void onSuccess(String s) {
                        DailyTestPresenter.this.getView().showQuestionoData(s);
                    }
                });
    }

    /**
     * Sends one answer with its question type. It shares showCommitResult with submitPaper, so
     * that callback must handle both kinds of response.
     */
    public void submitAnswer(String url,int id, String userId, String answer, String quesType) {
        NetWorks.configRetrofit(QuestionApi.class,"http://api.app.example/studyApp/")
                .commitRandomExer(url,id, userId,answer , quesType)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<String>(getView(), this) {
                    @Override
                    public void onSuccess(String s) {
                        DailyTestPresenter.this.getView().showCommitResult(s);
                    }
                });
    }
    /**
     * Takes only the paper id with no user id, and calls againAnswerHistory.
     */
    public void loadQuestionDetail(int paperId){
        NetWorks.configRetrofit(QuestionApi.class,"http://api.app.example/studyApp/")
                .againAnswerHistory(paperId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<String>(getView(), this) {
                    @Override
                    public void onSuccess(String s) {
                        DailyTestPresenter.this.getView().showQuestionoData(s);
                    }
                });
    }
    /**
     * Identical to loadQuestionDetail except that it calls viewAnswerHistory.
     */
    public void loadCollectedQuestion(int paperId){
        NetWorks.configRetrofit(QuestionApi.class,"http://api.app.example/studyApp/")
                .viewAnswerHistory(paperId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<String>(getView(), this) {
                    @Override
                    public void onSuccess(String s) {
                        DailyTestPresenter.this.getView().showQuestionoData(s);
                    }
                });
    }
}
