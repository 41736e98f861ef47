/*
 * Declares the callbacks UserDetailPresenter uses to hand the screen its profile, the save message
 * and the uploaded avatar data.
 */
package com.teldano.app.ui.me.detail;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.PhotoBean;
import com.teldano.app.bean.UserInfoBean;

public interface UserDetailContract {
    interface UserDetailView extends BaseView {
        void showUserInfo(UserInfoBean bean);
        void showUpdateUserInfo(String success);
        void showPhotoData(PhotoBean bean);
    }
}
