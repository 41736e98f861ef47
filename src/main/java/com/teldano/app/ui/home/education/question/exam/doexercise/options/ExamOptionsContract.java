/*
 * Declares the callback a view implements to receive the integer result of an answer submission.
 */
package com.teldano.app.ui.home.education.question.exam.doexercise.options;

import com.teldano.app.base.BaseView;

public interface ExamOptionsContract {

    interface View2 extends BaseView {
        void showResult(Integer bean);
    }
}
