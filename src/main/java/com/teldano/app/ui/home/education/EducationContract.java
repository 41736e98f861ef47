/*
 * Declares the single callback through which the education presenter hands a loaded home page to
 * its view.
 */
package com.teldano.app.ui.home.education;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.education.EducationHomeDataBean;

/***
 * 描述： 建工教育
 */
public interface EducationContract {

    interface EducationView extends BaseView {
        void showEducationHomeBean2(EducationHomeDataBean dataBean2);
    }

}
