/*
 * Declares the callbacks the presenter uses to deliver a profile, a page of recommendations, a
 * meal check result and a revealed phone number to the talent details screen.
 */
package com.teldano.app.ui.home.findtalent.details;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.CheckMealBean;
import com.teldano.app.bean.TalentDetailsBean;
import com.teldano.app.bean.TalentTuiJianBean;

import java.util.List;

/**
 * 人才Contract
 */
public interface TalentDetailsContract {

    interface TalentDetailsView extends BaseView {

        void showDetailsData(TalentDetailsBean bean);

        void showTuiJianData(List<TalentTuiJianBean.ContentBean> list);

        void showCheckMeal(CheckMealBean bean);

        void showUseMealData(String phone);
    }
}
