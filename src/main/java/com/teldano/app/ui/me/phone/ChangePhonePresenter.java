/*
 * Sends the phone-number requests for both screens through UserApi and reports each success to the
 * attached view. Every method follows the same chain: build the API with NetWorks.configRetrofit,
 * call one endpoint, apply SchedulerTransformer, and subscribe a BaseObserver given the view and
 * this presenter, whose onSuccess forwards the response body to one view callback.
 */
package com.teldano.app.ui.me.phone;

import com.teldano.app.api.UserApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.net.NetWorks;

public class ChangePhonePresenter extends BasePresenter<ChangePhoneContract.ChangePhoneView> {

    /**
     * 获取验证码
     */
    public void sendCaptcha(String mobile, String type) {
        // Both screens pass type "3" for the code request; success goes to captchaSuccess.
        NetWorks.configRetrofit(UserApi.class)
                .getVerifyCode(mobile, type)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<String>(getView(),this) {
                    @Override
                    public void onSuccess(String body) {
                        // The view is fetched again when the response arrives rather than captured
                        // at subscribe time.
                        ChangePhonePresenter.this.getView().captchaSuccess(body);
                    }
                });
    }

    /**
     * 绑定手机号码
     */
    public void bindPhone(int userId, String mobile, String vcode) {
        // Success goes to bindSuccess, which closes the binding screen.
        NetWorks.configRetrofit(UserApi.class)
                .bindOtherIphone(userId, mobile, vcode)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<String>(getView(),this) {
                    @Override
                    public void onSuccess(String body) {
                        ChangePhonePresenter.this.getView().bindSuccess(body);
                    }
                });
    }

    /**
     * 修改手机号码第一步，验证旧手机号码
     */
    public void changePhone(int userId,String oldPhone, String vcode) {
        // Sends the current number for verification; updateSuccess is what moves the user on to
        // the second step.
        NetWorks.configRetrofit(UserApi.class)
                .bindPhoneNum(userId, oldPhone,vcode)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<String>(getView(),this) {
                    @Override
                    public void onSuccess(String body) {
                        ChangePhonePresenter.this.getView().updateSuccess(body);
                    }
                });
    }

    /**
     * 修改手机号码最后一步
     */
    public void changePhoneWithCaptcha(int userId,String newPhone, String oldPhone ,String vcode) {
        // Sends both numbers with the code requested for the new one, in the order user id, new
        // number, old number, code; success goes to update2Success.
        NetWorks.configRetrofit(UserApi.class)
                .saveIphone(userId, newPhone,oldPhone,vcode)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<String>(getView(),this) {
                    @Override
                    public void onSuccess(String body) {
                        ChangePhonePresenter.this.getView().update2Success(body);
                    }
                });
    }
}
