/*
 * Declares the callback ExamDetailsPresenter uses to give its view the loaded details of one exam.
 */
package com.teldano.app.ui.home.education.question.exam.deatils;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.education.question.ExamDetailsBean;

public interface ExamDetailsContract {
    public interface ExamDetailsView extends BaseView {
        void showDetails(ExamDetailsBean examDetailsBean);
    }
}
