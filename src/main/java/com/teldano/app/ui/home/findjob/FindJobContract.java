/*
 * Declares the callback through which the presenter hands one page of job rows to the screen.
 */
package com.teldano.app.ui.home.findjob;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.FindJobBean;

import java.util.List;

public interface FindJobContract {

    interface FindJobView extends BaseView {

        void showFindJobData(List<FindJobBean.JoblistBean> joblistBeans);
    }
}
