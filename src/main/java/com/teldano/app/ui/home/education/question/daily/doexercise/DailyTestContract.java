/*
 * Declares the callbacks through which the daily-test presenter hands raw server response strings
 * back to the screen.
 */
package com.teldano.app.ui.home.education.question.daily.doexercise;

import com.teldano.app.base.BaseView;

public interface DailyTestContract {
    interface DailyTestView extends BaseView {
        void showCommitResult(String result);
        void showQuestionoData(String result);
    }
}
