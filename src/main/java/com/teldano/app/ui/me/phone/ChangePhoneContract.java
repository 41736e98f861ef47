/*
 * Callbacks the presenter uses to report each kind of successful request back to the phone
 * screens.
 */
package com.teldano.app.ui.me.phone;

import com.teldano.app.base.BaseView;

public interface ChangePhoneContract {

    interface ChangePhoneView extends BaseView {
        void captchaSuccess(String body);

        void bindSuccess(String body);

        void updateSuccess(String body);

        void update2Success(String body);
    }

}
