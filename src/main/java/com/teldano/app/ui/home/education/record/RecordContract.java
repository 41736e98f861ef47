/*
 * Declares the two callbacks through which the presenter hands the record screen its subject list
 * and each page of answer-history records.
 */
package com.teldano.app.ui.home.education.record;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.education.more.SubjectsBean;
import com.teldano.app.bean.education.record.RecordBean;

import java.util.List;

public interface RecordContract {
    interface RecordView extends BaseView{
        void showSubjectData(List<SubjectsBean> subjectsBeans);
        void showAnswerHis(List<RecordBean.ContentBean> recordBeens);
    }
}
