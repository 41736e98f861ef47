/*
 * Declares the view callbacks the directory presenter delivers its results to: the course details
 * that fill the list, one video's access-check result, and the latest-version info used for update
 * prompts.
 */
package com.teldano.app.ui.home.education.details.directory;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.NewVersionBean;
import com.teldano.app.bean.education.details.CheckResultBean;
import com.teldano.app.bean.education.details.ClassDetailsBean;

//目录
public interface DirectoryContract {
    interface DirectoryView extends BaseView {
        public void showClassDetailsBean(ClassDetailsBean classDetailsBean);
        public void showCheckResult(CheckResultBean bean);
        void showCheckUpdate(NewVersionBean bean);
    }
}
