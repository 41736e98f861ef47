/*
 * Issues the network requests behind the user's page and forwards each successful response
 * unchanged to the matching WodeView method. Every method builds its API service through
 * NetWorks.configRetrofit: three pass an explicit base address and loadUserInfo uses the default
 * one. Each then applies SchedulerTransformer and subscribes with a BaseObserver that is given the
 * view and this presenter. Only onSuccess is overridden, so failure handling is left to
 * BaseObserver.
 */
package com.teldano.app.ui.me;

import com.teldano.app.api.UserApi;
import com.teldano.app.api2.EducationApi;
import com.teldano.app.api.vip.ApiService;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.UserInfoBean;
import com.teldano.app.bean.education.JGLoginBean;
import com.teldano.app.bean.vip.BuyVipBean;
import com.teldano.app.net.NetWorks;

public class WodePresenter extends BasePresenter<WodeContract.WodeView> {
    /**
     * 建工获取vip状态
     * @param userId
     */
    public void loadVipStatus(int userId) {
        NetWorks.configRetrofit(ApiService.class, "https://api.service.example/app/")
                .getJgVipStatus(userId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<BuyVipBean>(getView(),this) {
                    @Override
                    public void onSuccess(BuyVipBean bean) {
                        getView().showJgVipStatus(bean);
                    }
                });
    }

    /**
     * 请求用户信息
     *
     */
    public void loadUserInfo(int id, String userName) {
        // Sent whether or not the user counts as logged in; the view decides what to show.
        NetWorks.configRetrofit(UserApi.class)
                .getUserDetail(id,userName)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<UserInfoBean>(getView(),this) {
                    @Override
                    public void onSuccess(UserInfoBean result) {
                        getView().showUserInfo(result);
                    }
                });
    }

    /**
     * 建工登录
     * @param unionId
     * @param userName
     * @param mobile
     * @param headImg
     */
    public void jianGongLogin(String unionId, String userName, String mobile, String headImg) {
        NetWorks.configRetrofit(EducationApi.class, "https://api.service.example/app/")
                .wxLogin(unionId, userName, mobile, headImg)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<JGLoginBean>(getView(),this) {
                    @Override
                    public void onSuccess(JGLoginBean result) {
                        // The view saves the returned id and token, then opens the page whose tap
                        // started the login.
                        getView().jianGongLoginSuccess(result);
                    }
                });
    }

    /**
     * 请求邀请链接
     * @param account
     */
    public void loadYaoQingCode(String account) {
        NetWorks.configRetrofit(UserApi.class, "https://api.service.example/app/")
                .getInviteCode(account)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<String>(getView(),this) {
                    @Override
                    public void onSuccess(String bean) {
                        // The raw link is passed on; the view strips its query part before
                        // sharing.
                        getView().showYaoQingCode(bean);
                    }
                });
    }
}
