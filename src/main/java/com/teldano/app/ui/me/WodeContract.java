/*
 * Declares the callbacks the presenter uses to hand the user's page its user details, a successful
 * second-account login, VIP status and an invitation link.
 */
package com.teldano.app.ui.me;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.UserInfoBean;
import com.teldano.app.bean.education.JGLoginBean;
import com.teldano.app.bean.vip.BuyVipBean;

public interface WodeContract {
    interface WodeView extends BaseView {
        void showUserInfo(UserInfoBean result);
        //建工登录成功
        void jianGongLoginSuccess(JGLoginBean bean);
        //展示建工vip状态
        void showJgVipStatus(BuyVipBean bean);
        //展示邀请链接
        void showYaoQingCode(String result);
    }
}
