/*
 * Declares the callback the bought-course presenter uses to hand one page of results to the
 * screen.
 */
package com.teldano.app.ui.home.education.my.bought;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.education.my.HaveBoughtCourse;

public interface BoughtCourseContract {
    interface BoughtCourseView extends BaseView {
        void showBoughtCourse(HaveBoughtCourse bought);
    }
}
