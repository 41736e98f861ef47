package com.teldano.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.ui.home.findtalent.details.TalentDetailsActivity;
import com.teldano.app.ui.login.LoginActivity;
import com.teldano.app.ui.vip.meal.BuyMealActivity;
import com.teldano.app.utils.SharedPrefsManager;
import com.teldano.app.utils.view.VipDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class TalentDetailsTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** Opens a resume as FindTalentActivity does. */
    private static TalentDetailsActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TalentDetailsActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(TalentDetailsActivity.class, intent).setup().get();
    }

    /** Taps the phone of a masked resume and waits for the package dialog. */
    private static Dialog askForThePhone(TalentDetailsActivity details) {
        Ui.tap(details, R.id.tv_phone);
        ServerRule.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VipDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the window manager gives a shown dialog the focus; VipDialog sets its buttons then
        dialog.getWindow().getDecorView().dispatchWindowFocusChanged(true);
        return dialog;
    }

    @Test
    public void aPackageViewUnlocksThePhoneAndSimilarResumesOpenInPlace() {
        Ui.signIn();
        // 赵强 wants to work in 郑州 too
        rule.server.row("jobIntensions", "id", 62).put("workplace_number", "410100");
        TalentDetailsActivity details = open(51);
        Ui.await(details, "137****0003");
        Ui.await(details, "赵强");
        assertTrue(Ui.texts(details).containsAll(java.util.List.of("王芳", "6k-9k", "造价员", "本科", "5年经验", "1992年生")));

        askForThePhone(details);
        Ui.tapInDialog("使用套餐查看");
        Ui.await(details, "13700000003");
        // one use of the oldest package with views left, and the unlock is kept
        assertEquals(3, rule.server.row("gmRecords", "gmId", 81).getIntValue("syNumber"));
        assertEquals(1, rule.server.rows("tcUnlocks", u -> u.getIntValue("jlId") == 51).size());

        // a similar resume opens in place; user 1 unlocked 52 before
        Ui.tapRow(details.findViewById(R.id.recyclerView), 1);
        Ui.await(details, "13600000004");
        Ui.await(details, "王芳");
    }

    /** Amounts show in thousands under a comma locale too; a salary with one bound given shows as negotiable. */
    @Test
    @Config(qualifiers = "+de")
    public void salariesShowInThousandsUnderAnyLocaleAndAsNegotiableWithOneBound() {
        Ui.signIn();
        rule.server.row("jobIntensions", "id", 62).fluentPut("workplace_number", "410100")
                .fluentPut("want_salary_start", "5000").fluentPut("want_salary_end", "");
        TalentDetailsActivity details = open(51);
        Ui.await(details, "赵强");
        // 王芳 wants 6000 to 9000, 赵强 gave the start only
        assertTrue(Ui.texts(details).containsAll(java.util.List.of("6k-9k", "面议")));
        // the similar resume opens in place, 王芳 among its similar ones
        Ui.tapRow(details.findViewById(R.id.recyclerView), 1);
        Ui.await(details, "13600000004");
        assertTrue(Ui.texts(details).containsAll(java.util.List.of("面议", "6k-9k")));
    }

    @Test
    public void withoutPackageOrLoginTheMaskedPhoneLeadsToBuyingOrLoggingIn() {
        Ui.signInAs(rule.server, 4);
        TalentDetailsActivity details = open(51);
        Ui.await(details, "137****0003");
        askForThePhone(details);
        Ui.tapInDialog("开通套餐");
        Ui.next(details, BuyMealActivity.class);
        assertEquals(0, rule.server.rows("tcUnlocks", u -> u.getIntValue("jlId") == 51).size());

        // signed out, as SheZhiActivity leaves the prefs
        SharedPrefsManager.getInstance().putIntIn("teldaNo", "id", 0);
        TalentDetailsActivity anonymous = open(51);
        Ui.await(anonymous, "137****0003");
        Ui.tap(anonymous, R.id.iv_yanjing);
        Ui.tapInDialog("前往登录");
        Ui.next(anonymous, LoginActivity.class);
    }
}
