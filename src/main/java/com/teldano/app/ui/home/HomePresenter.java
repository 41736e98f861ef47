/*
 * Fetches home-screen data and forwards each successful result to the attached HomeContract.View2.
 * Every method follows one pattern: obtain a Retrofit service from NetWorks, apply
 * SchedulerTransformer, and subscribe a BaseObserver built from the current view and this
 * presenter. That observer's onSuccess passes the response straight to one view callback. The
 * methods are independent of each other, and this class stores nothing between calls.
 */
package com.teldano.app.ui.home;

import com.teldano.app.api.HomeApi;
import com.teldano.app.api2.EducationApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.HomeBannerBean;
import com.teldano.app.bean.NewVersionBean;
import com.teldano.app.bean.education.HomeTuiJianBean;
import com.teldano.app.bean.education.JGLoginBean;
import com.teldano.app.net.NetWorks;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.View2> {

    /**
     * Uses the configRetrofit overload that takes an explicit base address; checkUpdate and
     * checkBmStatus instead rely on the one-argument overload.
     */
    public void loadBanner() {
        NetWorks.configRetrofit(HomeApi.class, "https://api.example/service/").
                getHomeBanners()
                .compose(new SchedulerTransformer<List<HomeBannerBean>>())
                .subscribe(new BaseObserver<List<HomeBannerBean>>(getView(), this) {
                    @Override
                    public void onSuccess(List<HomeBannerBean> bannerBeans) {
                        HomePresenter.this.getView().showBannerAndBianmin(bannerBeans);
                    }
                });
    }

    /**
     * The paging values and sysXxlbId go to the service unchanged, and the page bean reaches
     * showHomeGuessLikeData as received.
     */
    public void loadGuessLike(int pageNo, int pageSize, int sysXxlbId) {
        NetWorks.configRetrofit(HomeApi.class, "https://api.example/service/").
                getHomeRecommendations(pageNo, pageSize, sysXxlbId)
                .compose(new SchedulerTransformer<HomeTuiJianBean>())
                .subscribe(new BaseObserver<HomeTuiJianBean>(getView(), this) {
                    @Override
                    public void onSuccess(HomeTuiJianBean homeTuiJianBean) {
                        HomePresenter.this.getView().showHomeGuessLikeData(homeTuiJianBean);
                    }
                });
    }

    public void checkUpdate(String updatetype) {
        NetWorks.configRetrofit(HomeApi.class).
                getLatestVersion(updatetype)
                .compose(new SchedulerTransformer<NewVersionBean>())
                .subscribe(new BaseObserver<NewVersionBean>(getView(), this) {
                    @Override
                    public void onSuccess(NewVersionBean newVersionBean) {
                        HomePresenter.this.getView().showCheckUpdate(newVersionBean);
                    }
                });
    }

    /**
     * Calls EducationApi's wxLogin, not HomeApi, passing the four strings in the order given; the
     * result goes to jianGongLoginSuccess.
     */
    public void jianGongLogin(String wxode, String mobiletype, String deviceno,String typeId) {
        NetWorks.configRetrofit(EducationApi.class, "https://api.example/service/").
                wxLogin(wxode,mobiletype,deviceno,typeId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<JGLoginBean>(getView(), this) {
                    @Override
                    public void onSuccess(JGLoginBean jgLoginBean) {
                        HomePresenter.this.getView().jianGongLoginSuccess(jgLoginBean);
                    }
                });
    }

    //    检查APP是否展示报名
    public void checkBmStatus(){
        // The raw string returned by checkAppAudit, called with a fixed argument of 1, is handed
        // to showSelectAPPbmisornot without interpretation.
        NetWorks.configRetrofit(HomeApi.class).checkAppAudit(1)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<String>(getView(),this) {
                    @Override
                    public void onSuccess(String s) {
                        HomePresenter.this.getView().showSelectAPPbmisornot(s);
                    }
                });
    }
}
