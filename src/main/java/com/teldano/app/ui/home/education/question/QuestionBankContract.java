/*
 * Declares the one callback through which the question bank presenter hands fetched figures to its
 * screen.
 */
package com.teldano.app.ui.home.education.question;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.education.question.QuestionBankBean;

public interface QuestionBankContract {
    interface QuestionBankView extends BaseView {
        void showData(QuestionBankBean bankBean);
    }
}
