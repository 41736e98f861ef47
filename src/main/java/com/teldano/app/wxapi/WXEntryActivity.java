/*
 * WeChat callback activity built on ShareSDK's WechatHandlerActivity, overriding two hooks. A
 * non-null incoming message launches this app's own launch intent. A message carrying a
 * WXAppExtendObject shows that object's extInfo in a short toast.
 */
package com.teldano.app.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/**
 * 微信回调activity
 */

public class WXEntryActivity extends WechatHandlerActivity {
    /**
     * 收到微信消息时启动本应用
     */
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null) {
            // The launch intent comes from the package manager for this app's own package name.
            Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(iLaunchMyself);
        }
    }

    /**
     * 显示微信传来的扩展信息
     */
    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null && msg.mediaObject != null
                && (msg.mediaObject instanceof WXAppExtendObject)) {
            Toast.makeText(this,((WXAppExtendObject) msg.mediaObject).extInfo, Toast.LENGTH_SHORT).show();
        }
    }
}
