/*
 * Declares the two callbacks the favorites presenter uses: one delivers the whole list of
 * collected courses, and the other reports the result of removing one.
 */
package com.teldano.app.ui.home.education.my.collection.fragment;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.education.my.VideoCourseBean;

import java.util.List;

public interface VideoCourseContract {
    interface VideoCourseView extends BaseView {
        void showCollectionData(List<VideoCourseBean> result);
        void showDeleteResult(Integer result);
    }
}
