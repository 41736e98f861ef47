/*
 * Checks MyMealActivity's two tabs against the server. The purchase tab must put the package at
 * index 1 into appOrders without paying for it. The records tab must split the user's packages
 * into those in use and those used up. The second test shows that paying with no package chosen is
 * stopped before any order exists.
 */
package com.teldano.app.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.ui.me.meal.MyMealActivity;
import com.teldano.app.ui.me.meal.record.MealRecordFragment;
import com.teldano.app.ui.vip.meal.fragment.BuyMealFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Resume-viewing packages: the list, buying one (it stays unpaid) and the records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class MealTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void packageIsOrderedUnpaidAndTheRecordsStay() {
        Ui.signIn();
        MainActivity main = Ui.launch(3);
        Ui.tap(main, R.id.ll_my_meal);
        MyMealActivity meal = Ui.next(main, MyMealActivity.class);
        View buy = Ui.view(meal, BuyMealFragment.class);
        Ui.await(buy, "30条");
        assertTrue(Ui.texts(buy).contains("售价80.0元"));

        Ui.tapRow(buy.findViewById(R.id.recyclerView), 1);
        Ui.tap(buy.findViewById(R.id.btn_pay));
        ServerRule.waitUntil(() -> ShadowToast.showedToast("支付失败"));
        List<JSONObject> orders = rule.server.rows("appOrders", o -> true);
        assertEquals(1, orders.size());
        // The package at index 1 must be tcId 72; appOrder accepts only a tcId whose tcType is "1"
        // on this route, and it stores userId 1, the signed-in user.
        assertEquals(72, orders.get(0).getIntValue("tcId"));
        assertEquals(1, orders.get(0).getIntValue("userId"));
        assertEquals(0, orders.get(0).getIntValue("orderState"));

        ((TabLayout) meal.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The records tab reads gmRecords through select.gmjl.by.userid, which puts a record under
        // "is" while syNumber is below tcNumber and under "not" otherwise; the order just placed
        // lives in appOrders, so it adds no row to these two.
        View records = Ui.view(meal, MealRecordFragment.class);
        Ui.await(records, "已用完");
        List<String> texts = Ui.texts(records);
        assertTrue(texts.toString(), texts.contains("使用中"));
        assertTrue(texts.contains("套餐剩余量：8 / 10"));
        assertEquals(2, ((android.support.v7.widget.RecyclerView) records.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /**
     * The refusal comes before any request, so the toast is checked without waiting and appOrders
     * must stay empty.
     */
    @Test
    public void payingWithoutAPackageOrdersNothing() {
        Ui.signIn();
        MainActivity main = Ui.launch(3);
        Ui.tap(main, R.id.ll_my_meal);
        MyMealActivity meal = Ui.next(main, MyMealActivity.class);
        View buy = Ui.view(meal, BuyMealFragment.class);
        Ui.await(buy, "30条");
        Ui.tap(buy.findViewById(R.id.btn_pay));
        assertTrue(ShadowToast.showedToast("请选择套餐类型"));
        assertTrue(rule.server.rows("appOrders", o -> true).isEmpty());
    }
}
