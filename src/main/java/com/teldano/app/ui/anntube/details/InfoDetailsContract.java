/*
 * Declares the single callback the details presenter uses to report a save result.
 */
package com.teldano.app.ui.anntube.details;

import com.teldano.app.base.BaseView;

public interface InfoDetailsContract {
    interface InfoDetailsView extends BaseView {
        void showResultData(String end);
    }
}
