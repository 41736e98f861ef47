/*
 * Declares the view callbacks the company-info presenter uses to hand back loaded company data and
 * a submission result message.
 */
package com.teldano.app.ui.fabu.talent.company;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.CompanyInfoDataBean;

public interface CompanyInfoContract {
    interface View2 extends BaseView {
        void showCompanyInfoData(CompanyInfoDataBean companyInfo);
        void showSubmitMessage(String string);
    }
}
