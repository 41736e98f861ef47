/*
 * Defines the results LoginPresenter sends to the login screen: first-login account data, then the
 * education service's login result.
 */
package com.teldano.app.ui.login;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.education.JGLoginBean;
import com.teldano.app.bean.login.UserBean;

public interface LoginContract {
    interface LoginView extends BaseView {

        void showLoginData(UserBean bean);

        void jianGongLoginSuccess(JGLoginBean bean);
    }

}
