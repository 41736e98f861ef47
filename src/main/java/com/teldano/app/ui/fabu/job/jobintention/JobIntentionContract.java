/*
 * Declares the callbacks the job-intention presenter makes on its view: loaded record, page of
 * fields, and save message.
 */
package com.teldano.app.ui.fabu.job.jobintention;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.JobIntentionBean;
import com.teldano.app.bean.TerritoryBean;

public interface JobIntentionContract {

    interface JobIntentionView extends BaseView {

        void showJobIntentionData(JobIntentionBean bean);

        void showTerritoryData(TerritoryBean bean);

        void showSaveData(String message);
    }

}
