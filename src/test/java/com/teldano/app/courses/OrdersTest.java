/*
 * Tests course orders and paying for them. The first test lists orders under the Me tab and checks
 * which buttons each order state shows. It then pays the unpaid order through Alipay and through
 * WeChat. Both answers are unpaid, so orderState stays 0 while payType records the chosen channel.
 * It then checks the agreement link and deletes the order. The second test opens the payment
 * screen by course id: one unpaid order is created, a second opening reuses it, and an already
 * bought course gets a toast and no new order. The third test feeds WeChat a success answer that
 * the server refuses, and the payment screen stays open.
 */
package com.teldano.app.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.ui.home.education.my.order.MyOrderActivity;
import com.teldano.app.ui.home.education.pay.PaymentOrderActivity;
import com.teldano.app.ui.web.WebViewActivity;
import com.teldano.app.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My course orders (list, pay, delete) and paying one, which ends unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class OrdersTest {

    /**
     * Each test gets a fresh ServerRule, so the order deleted in one test still exists at the
     * start of another.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void ordersAreListedPaidUnpaidAndDeleted() {
        Ui.signIn();
        MainActivity main = Ui.launch(0);
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(3).select();
        ServerRule.waitUntil(() -> true);
        Ui.tap(main, R.id.ll_my_order);
        MyOrderActivity orders = Ui.next(main, MyOrderActivity.class);
        // 待支付 holds the unpaid order with its pay and delete buttons, 交易成功 the paid one
        ServerRule.waitUntil(() -> Ui.texts(orders).containsAll(java.util.List.of("订单编号：JG202606010002", "订单编号：JG202605200001")));
        // An unpaid order shows the rl_noPay group, which holds its pay and delete buttons.
        assertEquals(View.VISIBLE, row(orders, "订单编号：JG202606010002").findViewById(R.id.rl_noPay).getVisibility());
        assertEquals(View.GONE, row(orders, "订单编号：JG202605200001").findViewById(R.id.rl_noPay).getVisibility());
        assertEquals(View.VISIBLE, row(orders, "订单编号：JG202605200001").findViewById(R.id.already).getVisibility());
        // A paid order hides rl_noPay and shows the already mark instead, so it offers no delete.
        assertFalse(row(orders, "订单编号：JG202605200001").findViewById(R.id.delete).isShown());
        // the paid row shows its price once
        assertFalse(row(orders, "订单编号：JG202605200001").findViewById(R.id.tvPrice).isShown());
        // The paid row shows its price only in the price view; tvPrice stays hidden.
        assertTrue(row(orders, "订单编号：JG202605200001").findViewById(R.id.price).isShown());

        // The pay button of the unpaid row opens the payment screen with that order's code, course
        // and price.
        Ui.tap(row(orders, "订单编号：JG202606010002").findViewById(R.id.pay));
        PaymentOrderActivity pay = Ui.next(orders, PaymentOrderActivity.class);
        assertTrue(Ui.texts(pay).containsAll(java.util.List.of("一级建造师 建设工程经济", "¥199.0", "订单编号：JG202606010002")));
        Ui.tap(pay, R.id.buy);
        // Buying is blocked until the agreement is accepted, and the refusal comes as a toast.
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());
        // Tapping the agreement row accepts it, so the buy taps below reach the payment step.
        Ui.tap(pay, R.id.lLayout);

        // Alipay answers unpaid
        Ui.tap(pay, R.id.rl_alipay);
        // Alipay was chosen first, so this buy goes out with payType "2".
        Ui.tap(pay, R.id.buy);
        ServerRule.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject order = rule.server.row("eduOrders", "orderCode", "JG202606010002");
        assertEquals("2", order.getString("payType"));
        // An orderState of 0 means the order is still unpaid after the failed answer.
        assertEquals(0, order.getIntValue("orderState"));

        // WeChat: the request goes out, and WeChat's unpaid answer reaches the screen
        ShadowToast.reset();
        // The toasts were reset just above, so the "支付失败" wait below cannot end on the Alipay
        // toast.
        Ui.tap(pay, R.id.rl_vx);
        Ui.tap(pay, R.id.buy);
        // order is the object read at the Alipay step; it is polled again here until its payType
        // reads "1", the WeChat channel.
        ServerRule.waitUntil(() -> "1".equals(order.getString("payType")));
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        // WXPayEntryActivity is built alone and handed a user-cancel PayResp, as WeChat's callback
        // would deliver it.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        ServerRule.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // A cancelled WeChat payment leaves the order unpaid as well.
        assertEquals(0, order.getIntValue("orderState"));

        Ui.tap(pay, R.id.tvXieYi);
        // The agreement text opens WebViewActivity, with the page address in the "url" extra.
        Intent agreement = shadowOf(pay).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("https://web.example/sdgmxy.html", agreement.getStringExtra("url"));

        // the order is still to pay; delete it
        pay.finish();
        // The payment screen is finished first; the order list underneath still shows the order as
        // unpaid with its delete button.
        Ui.tap(row(orders, "订单编号：JG202606010002").findViewById(R.id.delete));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Ui.texts(dialog.getWindow().getDecorView()).contains("确定删除该订单吗？"));
        Ui.tapInDialog("确定");
        ServerRule.waitUntil(() -> !Ui.texts(orders).contains("订单编号：JG202606010002"));
        // After deleting, no stored order has this code.
        assertNull(rule.server.row("eduOrders", "orderCode", "JG202606010002"));
    }

    @Test
    public void aCourseOrderIsCreatedOnceAndNotForABoughtCourse() {
        Ui.signIn();
        // Opened with a course id and no orderCode, the screen creates the order itself.
        PaymentOrderActivity pay = Robolectric.buildActivity(PaymentOrderActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), PaymentOrderActivity.class).putExtra("id", 15)
                .putExtra("courseName", "一级建造师 经济真题串讲").putExtra("price", 99.0)).setup().get();
        // The order number is made by the server, so the test only waits for the prefix and reads
        // the full code from the stored row below.
        ServerRule.waitUntil(() -> Ui.texts(pay).stream().anyMatch(t -> t.startsWith("订单编号：JG")));
        JSONObject order = rule.server.rows("eduOrders", o -> o.getIntValue("orderBookId") == 15).get(0);
        assertEquals(0, order.getIntValue("orderState"));
        assertTrue(Ui.texts(pay).contains("订单编号：" + order.getString("orderCode")));

        // the same course again gives the same order; a bought course gives none
        Robolectric.buildActivity(PaymentOrderActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), PaymentOrderActivity.class).putExtra("id", 15)).setup();
        // Course 13 is already bought, so opening it gives a toast instead of a new order.
        Robolectric.buildActivity(PaymentOrderActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), PaymentOrderActivity.class).putExtra("id", 13)).setup();
        ServerRule.waitUntil(() -> "您已购买该课程".equals(ShadowToast.getTextOfLatestToast()));
        // Opening course 15 a second time reuses the unpaid order: the count stays at 1.
        assertEquals(1, rule.server.rows("eduOrders", o -> o.getIntValue("orderBookId") == 15).size());
        // The one order of course 13 is the paid order that was already stored; none is added.
        assertEquals(1, rule.server.rows("eduOrders", o -> o.getIntValue("orderBookId") == 13).size());
    }

    @Test
    public void aPaidAnswerFromWeChatIsCheckedWithTheServerWhichRefusesAnUnpaidOrder() {
        Ui.signIn();
        // Opened with an existing orderCode, the screen pays that order instead of creating one.
        PaymentOrderActivity pay = Robolectric.buildActivity(PaymentOrderActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), PaymentOrderActivity.class).putExtra("orderCode", "JG202606010002")
                .putExtra("courseName", "一级建造师 建设工程经济").putExtra("price", 199.0)).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_OK;
        // ERR_OK makes the screen check the payment with the server instead of trusting WeChat's
        // answer.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        // the stand-in server marks no order paid, so it refuses the check and the screen stays
        ServerRule.waitUntil(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        // A refused check keeps the payment screen open.
        assertFalse(pay.isFinishing());
        assertEquals(0, rule.server.row("eduOrders", "orderCode", "JG202606010002").getIntValue("orderState"));
    }

    /**
     * Same upward walk as in the other course tests: from the shown text to the list's direct
     * child row. The text must be shown on screen.
     */
    private static View row(android.app.Activity activity, String text) {
        View view = Edu.find(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
