/*
 * On each broadcast it receives, whatever the intent, creates a WeChat open SDK handle without an
 * app id and then registers WeChatConfig.appId through it.
 */
package com.teldano.app.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.teldano.app.utils.WeChatConfig;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(WeChatConfig.appId);
    }
}
