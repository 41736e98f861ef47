/*
 * Adapts ShareSDK's authorization callbacks to the smaller LoginCallback interface. On success it
 * builds an AuthorizationBean from the platform's stored account data. Errors are forwarded as a
 * message, and cancellations as a plain signal.
 */
package com.teldano.app.utils.share;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.teldano.app.bean.login.AuthorizationBean;

import java.util.HashMap;

/**
 * 功能：第三方授权监听实现类
 */

public class ShareLoginListener implements PlatformActionListener {
    private LoginCallback callback;

    public ShareLoginListener(LoginCallback callback) {
        this.callback = callback;
    }

    public interface LoginCallback {
        void onSuccess(AuthorizationBean bean);

        void onError2(String msg);

        void onCancel2();
    }


    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        String token = platform.getDb().getToken();
        String icon = platform.getDb().getUserIcon();
        String userName = platform.getDb().getUserName();
        String unionID = platform.getDb().get("unionid");
        Log.e("微信", "onComplete: " + unionID);
        String nickName = platform.getDb().get("nickname");
        String platformName = platform.getName();
        // type is "0" for QQ and "1" for WeChat, and it stays an empty string for any other
        // platform, such as Sina Weibo.
        String type = "";
        if (platformName.equals(QQ.NAME)) {
            type = "0";
        } else if (platformName.equals(Wechat.NAME)) {
            type = "1";
        }

        AuthorizationBean bean = new AuthorizationBean(token, icon, userName,
                type, unionID, nickName);

        callback.onSuccess(bean);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Only the throwable's message is passed on, and it can be null when the exception carries
        // none.
        callback.onError2(throwable.getMessage());
    }

    @Override
    public void onCancel(Platform platform, int i) {
        callback.onCancel2();
    }
}
