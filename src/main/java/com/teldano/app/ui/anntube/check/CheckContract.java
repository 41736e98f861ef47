/*
 * Declares the callback through which the check-list presenter hands a loaded page to its view.
 */
package com.teldano.app.ui.anntube.check;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.ann.CheckPendingBean;

import java.util.List;

public interface CheckContract {

    interface View2 extends BaseView {
        void showResultData(List<CheckPendingBean> list);
    }
}
