/*
 * Sends the screen's four network requests and hands each successful result to the matching view
 * method. Each method builds a TalentApi through NetWorks.configRetrofit, applies
 * SchedulerTransformer and subscribes a BaseObserver bound to the view and this presenter. It
 * keeps no state of its own; every call sends a new request, and the view decides from its own
 * fields, such as pageNum, how to use the result.
 */
package com.teldano.app.ui.home.findtalent.details;

import com.teldano.app.api.TalentApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.CheckMealBean;
import com.teldano.app.bean.TalentDetailsBean;
import com.teldano.app.bean.TalentTuiJianBean;
import com.teldano.app.net.NetWorks;

public class TalentDetailsPresenter extends BasePresenter<TalentDetailsContract.TalentDetailsView> {

    public void loadDetails(int talentId, int userId) {
        // A new API instance is obtained for each call; no instance is kept between requests.
        TalentApi api = NetWorks.configRetrofit(TalentApi.class);
        api.getTalentDetails(talentId, userId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<TalentDetailsBean>(getView(), this) {
                    @Override
                    public void onSuccess(TalentDetailsBean bean) {
                        getView().showDetailsData(bean);
                    }
                });
    }

    public void loadRecommendations(int talentId, int currPage, int pageSize) {
        TalentApi api = NetWorks.configRetrofit(TalentApi.class);
        api.getTalentTuiJian(talentId, currPage, pageSize)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<TalentTuiJianBean>(getView(), this) {
                    @Override
                    public void onSuccess(TalentTuiJianBean t) {
                        // Only the content list is passed on, so other fields of the page object
                        // are not used by the view.
                        getView().showTuiJianData(t.getContent());
                    }
                });
    }

    public void loadCheckMeal(int userId) {
        TalentApi api = NetWorks.configRetrofit(TalentApi.class);
        api.checkMeal(userId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<CheckMealBean>(getView(), this) {
                    @Override
                    public void onSuccess(CheckMealBean t) {
                        getView().showCheckMeal(t);
                    }
                });
    }

    public void useMeal(int userId, int talentId){
        TalentApi api = NetWorks.configRetrofit(TalentApi.class);
        // The string result is the phone number, which the view shows in place of the masked one.
        api.useMeal(userId, talentId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<String>(getView(), this) {
                    @Override
                    public void onSuccess(String t) {
                        getView().showUseMealData(t);
                    }
                });
    }
}
