/*
 * Defines the two callbacks the daily practice presenter uses: one delivers a page of practice
 * items, the other delivers the subject list.
 */
package com.teldano.app.ui.home.education.question.daily;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.education.more.SubjectsBean;
import com.teldano.app.bean.education.question.DailyPracticeBean;

import java.util.List;

public interface DailyPracticeContract {
    interface DailyPracticeView extends BaseView {
        void showData(DailyPracticeBean practiceBean);

        void showSubjectData(List<SubjectsBean> list);
    }
}
