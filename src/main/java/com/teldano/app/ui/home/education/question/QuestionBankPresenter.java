/*
 * Fetches the question bank figures for one user and bank and hands the result to the attached
 * view.
 */
package com.teldano.app.ui.home.education.question;

import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.api.education.question.QuestionApi;
import com.teldano.app.bean.education.question.QuestionBankBean;
import com.teldano.app.net.NetWorks;

public class QuestionBankPresenter extends BasePresenter<QuestionBankContract.QuestionBankView> {

    public void requestQuestionBank(String userId, String kindsId) {
        // A service proxy is configured on every call rather than cached.
        QuestionApi api = NetWorks.configRetrofit(QuestionApi.class, "http://api.example/sdkjstudyApp/");
        // The call is passed through the project's SchedulerTransformer before subscribing. On
        // success the bean goes straight to showData; other outcomes are left to BaseObserver,
        // which receives both the view and this presenter.
        api.getQuestionBank(userId, kindsId)
            .compose(new SchedulerTransformer<>())
            .subscribe(new BaseObserver<QuestionBankBean>(getView(), this) {
                @Override
                public void onSuccess(QuestionBankBean bankBean) {
                    QuestionBankPresenter.this.getView().showData(bankBean);
                }
            });
    }
}
