/*
 * Starts the WeChat callback activities with the intents WeChat would send and checks where each
 * leads. payResult builds a payment result intent that BuyVipTest also uses. One test sends a
 * failed and then a successful result while pay screens are open. The other sends "get" and "show"
 * requests to WXEntryActivity.
 */
package com.teldano.app.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import com.teldano.app.R;
import com.teldano.app.service.MyService;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.ui.me.meal.MyMealActivity;
import com.teldano.app.ui.vip.meal.BuyMealActivity;
import com.teldano.app.utils.view.NoScallViewPager;
import com.teldano.app.wxapi.AppRegister;
import com.teldano.app.wxapi.WXEntryActivity;
import com.teldano.app.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.teldano.app.ServerRule;
import com.teldano.app.Ui;

/** The WeChat entry points, AppRegister and MyService as the manifest declares them. */
@RunWith(RobolectricTestRunner.class)
public class WeChatTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** The intent WeChat sends to WXPayEntryActivity when a payment ends. */
    static Intent payResult(int errCode) {
        // payResult is static and package-private so BuyVipTest can send the same result to its
        // own screen.
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        // PayResp.toBundle copies errCode into the bundle that becomes the intent's extras.
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=wx";
        return new Intent(app, WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 638058496)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 638058496, "com.tencent.mm"));
    }

    /**
     * BuyMealActivity is built first so that it is open when the result arrives; the -2 result
     * must then finish both WXPayEntryActivity and the waiting BuyMealActivity.
     */
    @Test
    public void payResultReachesTheWaitingScreens() {
        Ui.signIn();
        BuyMealActivity buy = Robolectric.buildActivity(BuyMealActivity.class).setup().get();
        WXPayEntryActivity failed = Robolectric.buildActivity(WXPayEntryActivity.class, payResult(-2)).setup().get();
        assertTrue(failed.isFinishing());
        assertTrue(ShadowToast.showedToast("支付失败"));
        assertTrue(buy.isFinishing());

        // MyMealActivity is set up before the 0 result is sent; that result must end with '支付成功'
        // and leave its viewPager on page 1.
        MyMealActivity meal = Robolectric.buildActivity(MyMealActivity.class).setup().get();
        Robolectric.buildActivity(WXPayEntryActivity.class, payResult(0)).setup();
        assertTrue(ShadowToast.showedToast("支付成功"));
        assertEquals(1, ((NoScallViewPager) meal.findViewById(R.id.viewPager)).getCurrentItem());
    }

    /**
     * A request of "get" must start MainActivity, while "show" must put the ext info string,
     * unchanged, into a toast.
     */
    @Test
    public void weChatRequestsOpenTheAppOrShowTheirInfo() {
        Robolectric.buildActivity(WXEntryActivity.class, new Intent(app, WXEntryActivity.class)
                .putExtra(WechatHandlerActivity.EXTRA_REQUEST, "get")).setup();
        assertEquals(new ComponentName(app, MainActivity.class), shadowOf(app).getNextStartedActivity().getComponent());

        Robolectric.buildActivity(WXEntryActivity.class, new Intent(app, WXEntryActivity.class)
                .putExtra(WechatHandlerActivity.EXTRA_REQUEST, "show")
                .putExtra(WechatHandlerActivity.EXTRA_EXT_INFO, "course=11")).setup();
        assertTrue(ShadowToast.showedToast("course=11"));
    }

}
