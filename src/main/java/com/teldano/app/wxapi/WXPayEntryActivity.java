/*
 * Activity that receives WeChat payment results. onCreate shows the result layout, creates an API
 * handle for the configured app id, and passes the launching intent to handleIntent, which calls
 * back into onReq or onResp on this activity. onNewIntent repeats the dispatch when an existing
 * instance is reused. Only pay-type responses are acted on: success or failure is posted on the
 * default EventBus, and then the activity finishes.
 */
package com.teldano.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.teldano.app.R;
import com.teldano.app.utils.WeChatConfig;
import com.teldano.app.utils.event.MessageEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        api = WXAPIFactory.createWXAPI(this, WeChatConfig.appId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() in step with the intent just delivered.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("微信支付结果", "onPayFinish, errCode = " + resp.errCode);
        // Responses of any other type leave the activity open and post nothing.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Any non-zero code, whether a cancel or an error, takes the failure branch.
            // Subscribers tell the outcomes apart by codes 5 and 6 in the MessageEvent.
            if (resp.errCode == 0){
                EventBus.getDefault().post(new MessageEvent(5, "支付成功"));
                finish();
            }else {
                EventBus.getDefault().post(new MessageEvent(6, "支付失败"));
                finish();
            }
        }
    }
}
