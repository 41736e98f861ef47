/*
 * Opens the one-key share dialog with a fixed title and title link plus the caller's text, image
 * and URL, and reports the outcome to the given listener. A null platform leaves the platform
 * unset. The dialog is shown with the context returned by MobSDK.getContext().
 */
package com.teldano.app.utils;

import android.graphics.Bitmap;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.mob.MobSDK;

public class ShareHelper {

    public static void share(String platform, Bitmap imagePath,String text,String url, PlatformActionListener callback) {
        OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }

        // 标题
        oks.setTitle("建工资格考试通关宝典！");
        // 标题的网络链接
        oks.setTitleUrl("http://sharesdk.cn");
        // 分享文本
        oks.setText(text);
        // 分享图片
        oks.setImageData(imagePath);
        // 分享链接
        oks.setUrl(url);

        oks.setCallback(callback);
        // 启动分享GUI
        oks.show(MobSDK.getContext());
    }
}
