/*
 * Declares the callbacks MoreClassPresenter uses to hand subject filters and course pages back to
 * the screen.
 */
package com.teldano.app.ui.home.education.more;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.education.more.MoreClassBean;
import com.teldano.app.bean.education.more.SubjectsBean;

import java.util.List;

public interface MoreClassContract {
    interface View2 extends BaseView {
        void showSubjectData(List<SubjectsBean> userListBean);
        void showMoreData(List<MoreClassBean.ContentBean> moreClassBean);
    }



}
