/*
 * Declares the callbacks PublishPresenter uses to pass company data and publish or update outcomes
 * back to PublishTalentActivity.
 */
package com.teldano.app.ui.fabu.talent;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.CompanyInfoDataBean;

public interface PublishContract {

    interface PublishView extends BaseView {
        void showCompanyInfoData(CompanyInfoDataBean companyInfoDataBean);
        void showUpdateJobData(String result);

    }
}
