/*
 * Declares the single callback through which a job details screen receives its loaded
 * JobDetailsBean.
 */
package com.teldano.app.ui.home.findjob.details;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.JobDetailsBean;

public interface JobDetailsContract {

  interface JobDetailsView extends BaseView {
    void showJobDetailsData(JobDetailsBean bean);
  }
}
