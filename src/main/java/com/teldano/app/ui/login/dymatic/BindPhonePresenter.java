/*
 * Sends the four network requests of the bind-phone flow. Each method builds a Retrofit service
 * through NetWorks, applies SchedulerTransformer, and subscribes with a BaseObserver given the
 * current view and this presenter. Each observer overrides only onSuccess and forwards the result
 * to the matching view callback.
 */
package com.teldano.app.ui.login.dymatic;

import com.teldano.app.api.LoginApi;
import com.teldano.app.api.UserApi;
import com.teldano.app.api2.EducationApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.education.JGLoginBean;
import com.teldano.app.net.NetWorks;

public class BindPhonePresenter extends BasePresenter<BindPhoneContract.BindPhoneView> {

    /**
     * 发送验证码
     */
    public void requestCaptcha(String phoneNumner, String satae) {
        UserApi userApi = NetWorks.configRetrofit(UserApi.class);
        userApi.getVerifyCode(phoneNumner, satae).compose(new SchedulerTransformer<>()).subscribe(new BaseObserver<String>(getView(), this) {
            @Override
            public void onSuccess(String string) {
                BindPhonePresenter.this.getView().captchaSuccess(string);
            }
        });
    }

    /**
     * 校验验证码
     *
     * @param phoneNumner
     * @param phoneCode
     */
    public void checkCaptcha(String phoneNumner, String phoneCode) {
        LoginApi loginApi = NetWorks.configRetrofit(LoginApi.class);
        // A false result is still delivered, so the screen can report a wrong code rather than a
        // failure.
        loginApi.verifyCode(phoneNumner, phoneCode).compose(new SchedulerTransformer<>()).subscribe(new BaseObserver<Boolean>(getView(), this) {
            @Override
            public void onSuccess(Boolean success) {
                BindPhonePresenter.this.getView().checkSuccess(success);
            }
        });
    }


    /**
     * 绑定手机号
     *
     * @param userId
     * @param phone
     * @param captcha
     */
    public void bindPhone(int userId, String phone, String captcha) {
        UserApi api = NetWorks.configRetrofit(UserApi.class);
        // The String result is passed on as is; the screen ignores its content and treats its
        // arrival as a successful bind.
        api.bindPhoneNum(userId, phone, captcha).compose(new SchedulerTransformer<>()).subscribe(new BaseObserver<String>(getView(), this) {
            @Override
            public void onSuccess(String success) {
                BindPhonePresenter.this.getView().bindSuccess(success);
            }
        });
    }

    /**
     * 根据登录信息获取个人信息
     */
    public void jianGongLogin(String unionid, String nickname, String phone, String userIcon, String inviteCode) {
        // This request goes to its own base URL, while the other three methods call
        // NetWorks.configRetrofit without one.
        String baseUrl = "https://edu-api.example/studyApp/";
        EducationApi api = NetWorks.configRetrofit(EducationApi.class, baseUrl);
        api.wxLoginWithInviteCode(unionid, nickname, phone, userIcon, inviteCode).compose(new SchedulerTransformer<>()).subscribe(new BaseObserver<JGLoginBean>(getView(), this) {
            @Override
            public void onSuccess(JGLoginBean jianGongLogin) {
                BindPhonePresenter.this.getView().jianGongLoginSuccess(jianGongLogin);
            }
        });
    }
}
