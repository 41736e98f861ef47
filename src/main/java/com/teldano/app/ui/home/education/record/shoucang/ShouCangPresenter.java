/*
 * Fetches collected questions and collected case items for a user, course, bank and rule through
 * QuestionApi, and submits answers for either kind. Each server result goes to the matching
 * ShouCangView callback. Every method builds a Retrofit service on the same base address, applies
 * SchedulerTransformer, and subscribes with a BaseObserver tied to the current view and this
 * presenter. A view must be attached before any call, because getView() is read both when
 * subscribing and when a result arrives.
 */
package com.teldano.app.ui.home.education.record.shoucang;

import com.teldano.app.api.education.question.QuestionApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.education.record.AnLiShouCangBean;
import com.teldano.app.bean.education.record.QuestionShouCangBean;
import com.teldano.app.net.NetWorks;

import java.util.List;

/**
 * 收藏题目接口的Presenter
 */
public class ShouCangPresenter extends BasePresenter<ShouCangContract.ShouCangView> {

    /**
     * The list is passed to showShouCangList as received, so the view handles empty or null
     * results.
     */
    public void loadShouCangList(String userId, int courseId, String token, String bankId,int ruleId) {
        NetWorks.configRetrofit(QuestionApi.class, "http://api.example/studyApp/")
                .getCollectedQuestions(userId, courseId,token,bankId,ruleId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<List<QuestionShouCangBean>>(getView(), this) {
                    @Override
                    public void onSuccess(List<QuestionShouCangBean> list) {
                        ShouCangPresenter.this.getView().showShouCangList(list);
                    }
                });
    }
    /**
     * Same request shape as loadShouCangList but a different endpoint, with results going to
     * showAnliShouCangList.
     */
    public void loadAnliShouCangList(String userId, int courseId, String token, String bankId,int ruleId) {
        NetWorks.configRetrofit(QuestionApi.class, "http://api.example/studyApp/")
                .getAnLiCollected(userId, courseId,token,bankId,ruleId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<List<AnLiShouCangBean>>(getView(), this) {
                    @Override
                    public void onSuccess(List<AnLiShouCangBean> list) {
                        ShouCangPresenter.this.getView().showAnliShouCangList(list);
                    }
                });
    }



    /**
     * Both submit methods report through showCommitResult, so a view that uses both cannot tell
     * from the callback which request replied.
     */
    public void submitQuestionAnswer(String userId, int courseId, String token, String bankId, int ruleId, String answer) {
        NetWorks.configRetrofit(QuestionApi.class, "http://api.example/studyApp/")
                .commitCollectQuestion(userId, courseId,token,bankId,ruleId,answer)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<String>(getView(), this) {
                    @Override
                    public void onSuccess(String result) {
                      ShouCangPresenter.this.getView().showCommitResult(result);
                    }
                });
    }
    /**
     * Differs from submitQuestionAnswer only in the endpoint called; the answer string is passed
     * through unchanged.
     */
    public void submitAnliAnswer(String userId, int courseId, String token, String bankId, int ruleId, String answer) {
        NetWorks.configRetrofit(QuestionApi.class, "http://api.example/studyApp/")
                .commitCollectWithAlMap(userId, courseId,token,bankId,ruleId,answer)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<String>(getView(), this) {
                    @Override
                    public void onSuccess(String result) {
                        ShouCangPresenter.this.getView().showCommitResult(result);
                    }
                });
    }
}
