/*
 * Declares the view callback through which the presenter delivers résumé data to the fragment.
 */
package com.teldano.app.ui.me.fabu.job;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.FindTalentBean;

public interface JobContract {
    interface JobView extends BaseView {
        void showData(FindTalentBean resultsBean);
    }
}
