/*
 * Sends the two login requests behind LoginActivity. Each builds a Retrofit API via NetWorks and
 * runs the call through SchedulerTransformer. A BaseObserver then hands the success body to the
 * view. login returns account data to showLoginData; jianGongLogin, called from there, returns to
 * jianGongLoginSuccess. BaseObserver is given the view and this presenter, and the two failure
 * paths go through it.
 */
package com.teldano.app.ui.login;

import com.teldano.app.api2.EducationApi;
import com.teldano.app.api.LoginApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.education.JGLoginBean;
import com.teldano.app.bean.login.UserBean;
import com.teldano.app.net.HttpResponseData;
import com.teldano.app.net.NetWorks;

import io.reactivex.Observable;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView> {

    /**
     * sn receives the authorization type that LoginActivity passes in.
     */
    public void login(String unionId,String userName,String userIcon,String sn){
        LoginApi api = NetWorks.configRetrofit(LoginApi.class);
        Observable<HttpResponseData<UserBean>> observable = api.otherLogin(unionId, userName, userIcon, sn);
        observable.compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<UserBean>(getView(),this) {
                    @Override
                    public void onSuccess(UserBean bean) {
                        // The view may be gone by the time the response arrives; the result is
                        // then dropped.
                        if (LoginPresenter.this.getView() != null) {
                            LoginPresenter.this.getView().showLoginData(bean);
                        }
                    }
                });
    }

    public void jianGongLogin(String unionid,String nickName,String phone,String iconPath){
        // Uses the education service's own base URL, while login uses the one-argument
        // configRetrofit.
        EducationApi api = NetWorks.configRetrofit(EducationApi.class,"https://edu-api.example/studyApp/");
        Observable<HttpResponseData<JGLoginBean>> observable = api.wxLogin(
                unionid,
                nickName,
                phone,
                iconPath);
        observable.compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<JGLoginBean>(getView(),this) {
                    @Override
                    public void onSuccess(JGLoginBean bean) {
                        LoginPresenter.this.getView().jianGongLoginSuccess(bean);
                    }
                });
    }
}
