/*
 * Declares the callback ExamListPresenter uses to hand a loaded page of exams to its view.
 */
package com.teldano.app.ui.home.education.question.exam;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.education.question.ExamListBean;

public interface ExamListContract {
    public interface ExamListView extends BaseView {
        void showExamListData(ExamListBean examListBean);
    }
}
