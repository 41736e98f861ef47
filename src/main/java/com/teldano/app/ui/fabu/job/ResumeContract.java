/*
 * Declares the callbacks ResumePresenter uses to hand loaded resume data and upload or save
 * outcomes back to the screen.
 */
package com.teldano.app.ui.fabu.job;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.FaBuResumeBean;

public interface ResumeContract {
    interface ResumeView extends BaseView{
        void showResumtData(FaBuResumeBean bean);
        void showUploadData(String message);
        void saveResult(String message);
    }

}
