/*
 * Checks the record tab of MyVipActivity, which must merge two purchase lists: education VIP
 * orders and resume VIP purchases. An unpaid education order is added before launch so the test
 * can show it is left out.
 */
package com.teldano.app.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.ui.me.vip.MyVipActivity;
import com.teldano.app.ui.me.vip.record.VipRecordFragment;
import com.teldano.app.ui.vip.BuyVipFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** My VIP and its purchase records, of both kinds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class MyVipTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void recordTabListsThePaidPurchasesOfBothKinds() {
        Ui.signIn();
        // an order left unpaid is no purchase
        rule.server.table("jgVipOrders").add(new JSONObject().fluentPut("orderId", 96).fluentPut("orderName", "季卡")
                .fluentPut("orderCode", "JGV202606010096").fluentPut("orderUserId", 501).fluentPut("vipInfoId", 92)
                .fluentPut("orderPrice", 80.0).fluentPut("payType", "2").fluentPut("orderState", 0).fluentPut("payDate", ""));
        // vipOrder/buyRecord keeps only this user's orders with orderState 1, so the row added
        // above, at state 0, must stay off the list.
        MainActivity main = Ui.launch(3);
        Ui.tap(main, R.id.ll_my_vip);
        MyVipActivity vip = Ui.next(main, MyVipActivity.class);
        ((TabLayout) vip.findViewById(R.id.tabLayout)).getTabAt(1).select();
        View records = Ui.view(vip, VipRecordFragment.class);
        // The education records come from vipOrder/buyRecord and the resume VIP ones from
        // tkGmRecord/select.gmvipjl.by.userid, so the wait needs a text from each list before
        // anything is read.
        ServerRule.waitUntil(() -> Ui.texts(records).contains("简历VIP 12个月") && Ui.texts(records).contains("年卡"));

        List<String> texts = Ui.texts(records);
        assertTrue(texts.toString(), texts.contains("示例平台VIP"));
        assertTrue(texts.contains("2019-12-30 10:00:00"));
        assertTrue(texts.contains("价格：¥ 298.0"));
        assertTrue(texts.contains("价格：¥ 199.0"));
        // This matches buyRecord, which gives payTypeName '支付宝' to any payType other than 2.
        assertTrue(texts.contains("支付宝支付"));
        assertFalse(texts.contains("季卡"));
        // The unpaid order adds no row, so each kind must contribute exactly one of the two.
        assertEquals(2, ((android.support.v7.widget.RecyclerView) records.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

}
