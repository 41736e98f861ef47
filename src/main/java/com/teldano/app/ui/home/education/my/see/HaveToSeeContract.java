/*
 * Defines the one callback the watched-courses presenter uses to hand a fetched page to its
 * screen.
 */
package com.teldano.app.ui.home.education.my.see;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.education.my.HaveSeeCourseBean;

public interface HaveToSeeContract {
    interface HaveToSeeView extends BaseView {
        void showData(HaveSeeCourseBean bean);
    }
}
