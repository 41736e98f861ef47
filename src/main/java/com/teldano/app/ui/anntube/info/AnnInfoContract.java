/*
 * Declares the callback through which company information is handed to its view.
 */
package com.teldano.app.ui.anntube.info;

import com.teldano.app.adapter.anntube.AnnInfoBean;
import com.teldano.app.base.BaseView;

public interface AnnInfoContract {
    interface AnnInfoView extends BaseView{
        void showAnnInfoData(AnnInfoBean annInfoBean);
    }
}
