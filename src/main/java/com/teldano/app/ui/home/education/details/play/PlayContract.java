/*
 * Declares the callbacks PlayPresenter uses to deliver a course's chapter details and the result
 * of a video-allowed check to the playback view.
 */
package com.teldano.app.ui.home.education.details.play;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.education.details.CheckResultBean;
import com.teldano.app.bean.education.details.ClassDetailsBean;

public interface PlayContract {

    interface PlayView extends BaseView {
        void showClassDetailsBean(ClassDetailsBean classDetailsBean);
        void showCheckResult(CheckResultBean checkResultBean);
    }
}
