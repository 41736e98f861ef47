/*
 * Declares the callbacks the question-record screen implements: one takes the fetched question
 * list, the other the subject list used by the filter.
 */
package com.teldano.app.ui.home.education.record.collection;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.education.more.SubjectsBean;
import com.teldano.app.bean.education.record.WrongTopicBean;

import java.util.List;

public interface CollectionContract {
    interface CollectionView extends BaseView {

        void showData(List<WrongTopicBean> data);

        void showSubjectData(List<SubjectsBean> data);
    }
}
