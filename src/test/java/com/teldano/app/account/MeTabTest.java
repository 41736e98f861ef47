package com.teldano.app.account;

import static com.teldano.app.account.Ui.F;
import static com.teldano.app.account.Ui.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.ui.home.certificate.CertificateManagerActivity;
import com.teldano.app.ui.home.education.details.ClassDetailsActivity;
import com.teldano.app.ui.home.education.my.bought.BoughtCourseActivity;
import com.teldano.app.ui.home.education.my.collection.MyShouCangActivity;
import com.teldano.app.ui.home.education.my.order.MyOrderActivity;
import com.teldano.app.ui.home.education.my.see.HaveToSeeActivity;
import com.teldano.app.ui.login.LoginActivity;
import com.teldano.app.ui.me.fabu.MyPublishActivity;
import com.teldano.app.ui.me.meal.MyMealActivity;
import com.teldano.app.ui.me.shezhi.SheZhiActivity;
import com.teldano.app.ui.me.vip.MyVipActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 7 (the Me tab and its entries), job 41 (settings) and job 3 (the silent education login). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class MeTabTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private static void opens(MainActivity main, int entry, Class<? extends Activity> cls) {
        Ui.tap(main.findViewById(entry));
        assertEquals(cls.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInUserSeesTheirNameAndEveryEntryOpensItsScreen() {
        Ui.signIn();
        MainActivity main = Ui.launchMe();
        ServerRule.waitUntil(() -> Ui.texts(main).contains("张三"));
        assertFalse(main.findViewById(R.id.tv_login).isShown());
        // the education VIP of user 501 has run out
        ServerRule.waitUntil(() -> prefs().getIntIn(F, "vipStatus", 0) == 2);

        opens(main, R.id.ll_fabu, MyPublishActivity.class);
        opens(main, R.id.ll_certificate, CertificateManagerActivity.class);
        opens(main, R.id.ll_bought_course, BoughtCourseActivity.class);
        opens(main, R.id.ll_have_to_see, HaveToSeeActivity.class);
        opens(main, R.id.ll_shou_cang, MyShouCangActivity.class);
        opens(main, R.id.ll_my_order, MyOrderActivity.class);
        opens(main, R.id.ll_shezhi, SheZhiActivity.class);
        opens(main, R.id.ll_my_meal, MyMealActivity.class);
        opens(main, R.id.ll_my_vip, MyVipActivity.class);

        // the invitation shares the link without its query
        Ui.tap(main.findViewById(R.id.ll_yaoQing));
        ServerRule.waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.friendsList) != null);
        Ui.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.friendsList));
        ServerRule.waitUntil(() -> ShadowToast.showedToast("分享成功"));
    }

    /** Logged out, every entry but settings asks to log in; settings then offers no log-out. */
    @Test
    public void loggedOutEntriesOpenLogin() {
        MainActivity main = Ui.launchMe();
        assertTrue(main.findViewById(R.id.tv_login).isShown());
        opens(main, R.id.ll_my_order, LoginActivity.class);
        opens(main, R.id.ll_bought_course, LoginActivity.class);
        Ui.tap(main.findViewById(R.id.ll_shezhi));
        SheZhiActivity settings = Ui.next(main, SheZhiActivity.class);
        assertEquals("设置", ((TextView) settings.findViewById(R.id.tv_title_title)).getText().toString());
        assertFalse(settings.findViewById(R.id.tv_logout).isShown());
    }

    /** Settings logs the user out; the Me tab then asks to log in again. */
    @Test
    public void settingsLogsOut() {
        Ui.signIn();
        MainActivity main = Ui.launchMe();
        Ui.tap(main.findViewById(R.id.ll_shezhi));
        SheZhiActivity settings = Ui.next(main, SheZhiActivity.class);
        assertTrue(((TextView) settings.findViewById(R.id.tv_version)).getText().toString().startsWith("V"));
        Ui.tap(settings.findViewById(R.id.tv_logout));
        assertTrue(settings.isFinishing());
        assertEquals(0, prefs().getIntIn(F, "id", -1));
        assertEquals("", prefs().getStringIn(F, "PCUserId", ""));
        Ui.backToMain();
        ServerRule.waitUntil(() -> "登录".equals(((TextView) main.findViewById(R.id.tv_nick)).getText().toString()));
        opens(main, R.id.ll_fabu, LoginActivity.class);
    }

    /** A user the server no longer knows is logged out by the Me tab. */
    @Test
    public void unknownUserIsLoggedOut() {
        Ui.signIn();
        prefs().putIntIn(F, "id", 77);
        MainActivity main = Ui.launchMe();
        ServerRule.waitUntil(() -> prefs().getIntIn(F, "id", -1) == 0);
        assertEquals("登录", ((TextView) main.findViewById(R.id.tv_nick)).getText().toString());
        assertEquals("", prefs().getStringIn(F, "unionid", ""));
    }

    /** Without an education login, the Me tab's course entries get one first, then open their screen. */
    @Test
    public void meTabGetsTheEducationLoginBeforeACourseEntry() {
        Ui.signIn();
        prefs().putStringIn(F, "PCUserId", "");
        MainActivity main = Ui.launchMe();
        Ui.tap(main.findViewById(R.id.ll_my_vip));
        ServerRule.waitUntil(() -> "501".equals(prefs().getStringIn(F, "PCUserId", "")));
        assertEquals(MyVipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("jg-token-501", prefs().getStringIn(F, "token", ""));
    }

    /** The home tab does the same before a recommended course; without a bound phone it says so. */
    @Test
    public void homeGetsTheEducationLoginBeforeACourse() {
        Ui.signIn();
        prefs().putStringIn(F, "PCUserId", "");
        MainActivity main = Ui.launchMe();
        // a user whose bound phone is not stored
        prefs().putStringIn(F, "mobile", "");
        ((android.support.design.widget.TabLayout) main.findViewById(R.id.main_tab)).getTabAt(0).select();
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        Ui.tap(course(list));
        assertTrue(ShadowToast.showedToast("绑定手机号不能为空"));

        prefs().putStringIn(F, "mobile", "13800000001");
        Ui.tap(course(list));
        ServerRule.waitUntil(() -> "501".equals(prefs().getStringIn(F, "PCUserId", "")));
        Ui.tap(course(list));
        assertEquals(ClassDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The first recommended course of the home list (after its header). */
    private static View course(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(1);
        assertNotNull(holder);
        return holder.itemView;
    }
}
