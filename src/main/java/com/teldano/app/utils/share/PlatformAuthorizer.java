/*
 * Starts ShareSDK authorization for the platform named by type, sets a per-platform SSO flag, and
 * routes the result to the given listener.
 */
package com.teldano.app.utils.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * @功能：授权工具类
 */

public class PlatformAuthorizer {

    public static void authorize(String type, ShareLoginListener listener) {
        Platform platform = ShareSDK.getPlatform(type);
        // Names other than WeChat, QQ and Sina Weibo skip SSOSetting, so the platform keeps its
        // existing setting.
        if (Wechat.NAME.equals(type)) {
            platform.SSOSetting(false);
        } else if (QQ.NAME.equals(type)) {

            platform.SSOSetting(true);
        } else if (SinaWeibo.NAME.equals(type)) {

            platform.SSOSetting(true);
        }

        //把该平台的授权回调设为自己的监听
        platform.setPlatformActionListener(listener);
        platform.authorize();

    }
}
