/*
 * Declares the callback through which search results reach the screen: showManagerData receives
 * one page of ManagerBean rows.
 */
package com.teldano.app.ui.home.certificate.search;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.ManagerBean;

import java.util.List;

public interface CertificateSearchContract {


    interface CertificateSearchView extends BaseView {

        void showManagerData(List<ManagerBean> list);
    }

}
