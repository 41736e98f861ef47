/*
 * Requests one exam's details through QuestionApi and, on success, passes the bean to the attached
 * view's showDetails.
 */
package com.teldano.app.ui.home.education.question.exam.deatils;

import com.teldano.app.api.education.question.QuestionApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.education.question.ExamDetailsBean;
import com.teldano.app.net.NetWorks;

public class ExamDetailsPresenter extends BasePresenter<ExamDetailsContract.ExamDetailsView> {

    /**
     * examId is the id ExamDetailsActivity read from its launch bundle; failures are left to
     * BaseObserver, since only onSuccess is overridden here.
     */
    public void loadExamDetails(int examId) {
        NetWorks.configRetrofit(QuestionApi.class, "http://api.example/app/")
                .getExamDetails(examId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<ExamDetailsBean>(getView(), this) {
                    @Override
                    public void onSuccess(ExamDetailsBean bean) {
                        ExamDetailsPresenter.this.getView().showDetails(bean);
                    }
                });
    }
}
