/*
 * Declares the callback ManagerPresenter uses to deliver one page of certificate rows to
 * ManagerFragment.
 */
package com.teldano.app.ui.home.certificate;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.ManagerBean;

import java.util.List;

public interface ManagerContract {

    interface ManagerView extends BaseView {

        void showManagerData(List<ManagerBean> data);

    }

}
