/*
 * Lists the result callbacks the presenter calls on the bind-phone screen: code sent, code
 * checked, phone bound and login completed.
 */
package com.teldano.app.ui.login.dymatic;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.education.JGLoginBean;

public interface BindPhoneContract {

    interface BindPhoneView extends BaseView {

        void captchaSuccess(String string);

        void checkSuccess(boolean success);

        void bindSuccess(String string);

        void jianGongLoginSuccess(JGLoginBean jiangGongLogin);

    }

}
