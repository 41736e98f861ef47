/*
 * Runs the VIP purchase screens under Robolectric with a ServerRule per test and checks what each
 * purchase leaves in the server's order tables: education VIP orders land in jgVipOrders and
 * resume VIP orders in appOrders. Each order made stays at orderState 0, and the first three tests
 * end on the '支付失败' toast rather than a purchase. The WeChat tests decide whether WeChat counts as
 * installed by registering, or leaving out, a package named com.tencent.mm with the shadow package
 * manager.
 */
package com.teldano.app.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.ui.me.vip.MyVipActivity;
import com.teldano.app.ui.vip.BuyVipActivity;
import com.teldano.app.ui.vip.BuyVipFragment;
import com.teldano.app.utils.SharedPrefsManager;
import com.teldano.app.wxapi.WXPayEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Buying the education VIP (MyVipActivity, or BuyVipActivity type 1) and the resume VIP (type 2); payment answers unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class BuyVipTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void educationVipPlanIsOrderedAndStaysUnpaid() {
        Ui.signIn();
        MainActivity main = Ui.launch(3);
        Ui.tap(main, R.id.ll_my_vip);
        MyVipActivity vip = Ui.next(main, MyVipActivity.class);
        View buy = Ui.view(vip, BuyVipFragment.class);
        Ui.await(buy, "季卡");
        assertTrue(Ui.texts(buy).contains("VIP类型：示例平台VIP"));

        Ui.tapRow(buy.findViewById(R.id.recyclerView), 1);
        // The plan at index 1 of recyclerView must be the one priced 80.0, and that plan's id, 92,
        // is what the order below must carry.
        assertEquals("80.0", ((TextView) buy.findViewById(R.id.tv_price)).getText().toString());
        Ui.tap(buy.findViewById(R.id.btn_pay));
        // AppEndpoints stores a new jgVipOrders row with orderState 0, and its ali.pay/vip.pd.zf
        // route refuses any order not at state 1, which is why this purchase is awaited as the
        // '支付失败' toast and not as a success.
        ServerRule.waitUntil(() -> ShadowToast.showedToast("支付失败"));

        // The filter on user 501 and plan 92, together with the check for exactly one row, fails
        // if the screen creates a second order for the same plan.
        List<JSONObject> orders = rule.server.rows("jgVipOrders", o -> o.getIntValue("orderUserId") == 501
                && o.getIntValue("vipInfoId") == 92);
        assertEquals(1, orders.size());
        assertEquals(0, orders.get(0).getIntValue("orderState"));
        // vipOrder/add leaves payType empty, and only the ali.pay route sets "1" (the wx.pay route
        // sets "2"), so this value shows the Alipay path ran; this test never touches ll_wechat.
        assertEquals("1", orders.get(0).getString("payType"));
        // 501's VIP ended in 2020 and stays ended
        assertEquals(View.GONE, buy.findViewById(R.id.ll_vip).getVisibility());
    }

    /**
     * Type 2 selects the resume VIP, served by tkTaocan/get.vip, which answers vip 1 only while
     * vip_status is "1" and vip_endtime is today or later, and sends vip_endtime as yxqdate, the
     * date the bracketed text shows.
     */
    @Test
    public void resumeVipShowsTheStatusAndOrdersUnpaid() {
        Ui.signIn();
        // VipListFragment's resume-VIP row puts type 2
        BuyVipActivity vip = Robolectric.buildActivity(BuyVipActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BuyVipActivity.class).putExtra("type", 2)).setup().get();
        Ui.await(vip, "199.0");
        List<String> texts = Ui.texts(vip);
        assertTrue(texts.toString(), texts.contains("VIP类型：简历VIP"));
        assertTrue(texts.toString(), texts.contains("(有效日期截止至2027-12-31)"));
        // vipStatus must read 1 once the screen has loaded; the 0 passed here is only the default
        // for an unset key.
        assertEquals(1, SharedPrefsManager.getInstance().getIntIn("teldaNo", "vipStatus", 0));
        // the status set the JPush tag and alias; their results came back to FilterManager
        ServerRule.waitUntil(() -> SharedPrefsManager.getInstance().getBooleanIn("teldaNo", "hasAlias", false));

        Ui.tap(vip, R.id.btn_pay);
        ServerRule.waitUntil(() -> ShadowToast.showedToast("支付失败"));
        // Resume VIP orders go to appOrders, not jgVipOrders; appOrder there refuses any tcId
        // whose tcType is not the VIP type "2", so the tcId 73 stored here must be such a plan.
        List<JSONObject> orders = rule.server.rows("appOrders", o -> true);
        assertEquals(1, orders.size());
        assertEquals(73, orders.get(0).getIntValue("tcId"));
        // No order route in AppEndpoints writes vip_endtime, so an order left at state 0 must
        // leave the user row's end date exactly as it was.
        assertEquals(0, orders.get(0).getIntValue("orderState"));
        // still the VIP it was, to the same day
        assertEquals("2027-12-31", rule.server.row("users", "id", 1).getString("vip_endtime"));
    }

    @Test
    public void educationVipByWeChatFromACourseWaitsForWeChatsAnswer() {
        Ui.signIn();
        // A package named com.tencent.mm with one signature is registered here;
        // weChatMissingOrdersNothing leaves it out to get the opposite case.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature("0102")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // ClassDetailsActivity's buy puts type 1
        BuyVipActivity vip = Robolectric.buildActivity(BuyVipActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BuyVipActivity.class).putExtra("type", 1)).setup().get();
        Ui.await(vip, "年卡");
        assertTrue(Ui.texts(vip).stream().anyMatch(t -> t.startsWith("VIP类型：")));
        Ui.tap(vip, R.id.ll_wechat);
        Ui.tap(vip, R.id.btn_pay);
        // Only the wx.pay route sets payType "2" on a jgVipOrders row, so polling for that row
        // waits until the WeChat pay request has reached the server.
        ServerRule.waitUntil(() -> rule.server.row("jgVipOrders", "payType", "2") != null);
        JSONObject order = rule.server.row("jgVipOrders", "payType", "2");
        // No plan row is chosen in this test, yet the order carries plan 91, so the screen must
        // start with a plan already selected.
        assertEquals(91, order.getIntValue("vipInfoId"));
        assertEquals(0, order.getIntValue("orderState"));

        // WeChat answers that the user cancelled: the screen says so and stays
        Robolectric.buildActivity(WXPayEntryActivity.class, WeChatTest.payResult(-2)).setup();
        // The result intent comes from WeChatTest.payResult; BuyMealActivity finishes on this same
        // result in WeChatTest, but BuyVipActivity must stay open.
        assertTrue(ShadowToast.showedToast("支付失败"));
        assertFalse(vip.isFinishing());
    }

    /**
     * Without a com.tencent.mm package the pay tap never reaches the server: the toast is checked
     * at once without waiting, and appOrders must still be empty.
     */
    @Test
    public void weChatMissingOrdersNothing() {
        Ui.signIn();
        BuyVipActivity vip = Robolectric.buildActivity(BuyVipActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BuyVipActivity.class).putExtra("type", 2)).setup().get();
        Ui.await(vip, "199.0");
        Ui.tap(vip, R.id.ll_wechat);
        Ui.tap(vip, R.id.btn_pay);
        assertTrue(ShadowToast.showedToast("该手机未安装微信客户端，请安装后重试"));
        assertTrue(rule.server.rows("appOrders", o -> true).isEmpty());
    }
}
