/*
 * Declares the view callbacks RenCaiPresenter uses to deliver the published-job page and the
 * result of a delete.
 */
package com.teldano.app.ui.me.fabu.rencai;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.EnterpriseReleaseJobBean;

public interface RenCaiContract {

    interface RenCaiView extends BaseView {
        void showData(EnterpriseReleaseJobBean bean);

        void showDeleteResult(String reason);
    }
}
