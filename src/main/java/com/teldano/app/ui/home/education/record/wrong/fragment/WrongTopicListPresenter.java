/*
 * Sends a favourite or unfavourite request for one question and reports back to the list view.
 * collectQuestion builds a QuestionApi on the shared base URL, calls the url the fragment chose
 * with the question and user ids, and on success hands the integer reply to showResult; any other
 * outcome is left to BaseObserver.
 */
package com.teldano.app.ui.home.education.record.wrong.fragment;

import com.teldano.app.api.education.question.QuestionApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.net.NetWorks;

/**
 * 文件名: WrongTopicListPresenter<br/>
 */
public class WrongTopicListPresenter extends BasePresenter<WrongTopicListContract.WrongTopicListView> {
    public void collectQuestion(String url, int questionId, String userId) {
        QuestionApi questionApi = NetWorks.configRetrofit(QuestionApi.class, "http://api.learning.example/appApi/");
        questionApi.getUrlCount(url, questionId, userId)
                .compose(new SchedulerTransformer<Integer>())
                .subscribe(new BaseObserver<Integer>(getView(), this) {
                    @Override
                    public void onSuccess(Integer s) {
                        WrongTopicListPresenter.this.getView().showResult(s);
                    }
                });
    }
}
