/*
 * Fetches one page of exams through QuestionApi and, on success, passes the result to the attached
 * view's showExamListData.
 */
package com.teldano.app.ui.home.education.question.exam;

import com.teldano.app.api.education.question.QuestionApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.education.question.ExamListBean;
import com.teldano.app.net.NetWorks;

public class ExamListPresenter extends BasePresenter<ExamListContract.ExamListView> {

    /**
     * Arguments go to getExamList in the same order; ExamListActivity supplies classId as
     * courseInfoId and its subId field as examSubId.
     */
    public void loadExamList(int type,
                             int courseInfoId,
                             String examSubId,
                             String pcuserId,
                             int pageNum,
                             int pageSize) {
        NetWorks.configRetrofit(QuestionApi.class, "http://api.example/app/")
                .getExamList(type, courseInfoId, examSubId, pcuserId, pageNum, pageSize)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<ExamListBean>(getView(), this) {
                    @Override
                    public void onSuccess(ExamListBean bean) {
                        ExamListPresenter.this.getView().showExamListData(bean);
                    }
                });
    }

}
