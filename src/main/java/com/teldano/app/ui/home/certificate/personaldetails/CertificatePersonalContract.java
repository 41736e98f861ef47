/*
 * Defines the view callbacks that the presenter uses to deliver certificate details, categories,
 * specialties, company data and result messages to the personal certificate screen.
 */
package com.teldano.app.ui.home.certificate.personaldetails;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.CertificateChildBean;
import com.teldano.app.bean.CertificateCompanyBean;
import com.teldano.app.bean.CertificateDetailsBean;
import com.teldano.app.bean.CertificatePersonalBean;

import java.util.List;

/**
 * MVP接口
 */

public interface CertificatePersonalContract {
    /**
     * The activity implements every callback, including showCertificateCompany, which it leaves
     * empty.
     */
    interface CertificatePersonalView extends BaseView {
        void showDetails(List<CertificateDetailsBean> response);

        void showCertificateKinds(CertificatePersonalBean response);

        void showCertificateZhuanYe(CertificateChildBean response);

        void showCertificateCompany(CertificateCompanyBean response);

        void showResultMessage(String response);
    }
}
