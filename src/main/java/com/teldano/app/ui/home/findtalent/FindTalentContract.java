/*
 * Declares the callback through which the talent list screen receives one page of resume entries.
 */
package com.teldano.app.ui.home.findtalent;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.FindTalentBean;

import java.util.List;

public interface FindTalentContract {

    interface FindTalentView extends BaseView {
        void showFindTalentData(List<FindTalentBean.ContentBean> data);
    }
}
