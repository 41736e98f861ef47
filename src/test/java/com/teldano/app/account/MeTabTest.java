/*
 * Checks the Me tab of MainActivity against the server for signed-in, logged-out and stale
 * sessions. Each test signs in or not through Ui and launches on tab 3. It then taps entries and
 * checks, through opens, which activity each tap started. Logging out in settings, or the server
 * no longer knowing the stored id, must reset the stored ids so the tab shows the login label
 * again. A user who lacks only the education login gets it first, and then the course entry opens.
 */
package com.teldano.app.account;

import static com.teldano.app.Ui.F;
import static com.teldano.app.Ui.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.ui.home.HomeFragment;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Me tab and its entries, the settings, and the silent education login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class MeTabTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Ui.intent takes the newest started intent off Robolectric's queue. Successive calls
     * therefore each check their own tap, and an earlier start cannot satisfy a later check.
     */
    private static void opens(MainActivity main, int entry, Class<? extends Activity> cls) {
        Ui.tap(main.findViewById(entry));
        Ui.intent(main, cls);
    }

    @Test
    public void signedInUserSeesTheirNameAndEveryEntryOpensItsScreen() {
        // This is seeded app user 1, signed in with education user 501.
        Ui.signIn();
        MainActivity main = Ui.launch(3);
        Ui.await(main, "张三");
        assertFalse(main.findViewById(R.id.tv_login).isShown());
        // the education VIP of user 501 has run out
        ServerRule.waitUntil(() -> prefs().getIntIn(F, "vipStatus", 0) == 2);

        // The entries are checked one after another on the same MainActivity. The screens they
        // start are never built, so main stays in front for the next tap.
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
        Ui.tap(main, R.id.ll_yaoQing);
        // The wait polls until a dialog holding the friends-list target exists, then taps that
        // target.
        ServerRule.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.friendsList) != null);
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.friendsList));
        ServerRule.waitUntil(() -> ShadowToast.showedToast("分享成功"));
    }

    /** Logged out, every entry but settings asks to log in; settings then offers no log-out. */
    @Test
    public void loggedOutEntriesOpenLogin() {
        // With no sign-in, the login prompt shows, and protected entries start LoginActivity
        // instead of their own screen.
        MainActivity main = Ui.launch(3);
        assertTrue(main.findViewById(R.id.tv_login).isShown());
        opens(main, R.id.ll_my_order, LoginActivity.class);
        opens(main, R.id.ll_bought_course, LoginActivity.class);
        // Settings is the exception: it opens even when logged out, but without its log-out row.
        Ui.tap(main, R.id.ll_shezhi);
        SheZhiActivity settings = Ui.next(main, SheZhiActivity.class);
        assertEquals("设置", ((TextView) settings.findViewById(R.id.tv_title_title)).getText().toString());
        assertFalse(settings.findViewById(R.id.tv_logout).isShown());
    }

    /** Settings logs the user out; the Me tab then asks to log in again. */
    @Test
    public void settingsLogsOut() {
        Ui.signIn();
        ActivityController<MainActivity> screen = Ui.launcher(3);
        MainActivity main = screen.get();
        Ui.tap(main, R.id.ll_shezhi);
        SheZhiActivity settings = Ui.next(main, SheZhiActivity.class);
        assertTrue(((TextView) settings.findViewById(R.id.tv_version)).getText().toString().startsWith("V"));
        // Logging out finishes settings at once. It resets the stored app id to 0 and clears the
        // education id.
        Ui.tap(settings, R.id.tv_logout);
        assertTrue(settings.isFinishing());
        assertEquals(0, prefs().getIntIn(F, "id", -1));
        assertEquals("", prefs().getStringIn(F, "PCUserId", ""));
        // Back on the Me tab, the resume must turn the nickname label into the login label, and
        // its entries then lead to LoginActivity.
        Ui.back(screen);
        ServerRule.waitUntil(() -> "登录".equals(((TextView) main.findViewById(R.id.tv_nick)).getText().toString()));
        opens(main, R.id.ll_fabu, LoginActivity.class);
    }

    /** A user the server no longer knows is logged out by the Me tab. */
    @Test
    public void unknownUserIsLoggedOut() {
        Ui.signIn();
        // Id 77 is not among the server's users. The Me tab must therefore log this user out,
        // clearing the WeChat unionid as well.
        prefs().putIntIn(F, "id", 77);
        MainActivity main = Ui.launch(3);
        ServerRule.waitUntil(() -> prefs().getIntIn(F, "id", -1) == 0);
        assertEquals("登录", ((TextView) main.findViewById(R.id.tv_nick)).getText().toString());
        assertEquals("", prefs().getStringIn(F, "unionid", ""));
    }

    /** Without an education login, the Me tab's course entries get one first, then open their screen. */
    @Test
    public void meTabGetsTheEducationLoginBeforeACourseEntry() {
        // This user has an app login but no education user id.
        Ui.signIn("");
        MainActivity main = Ui.launch(3);
        Ui.tap(main, R.id.ll_my_vip);
        // The VIP entry first performs the education login, which stores id 501 and its token, and
        // only then starts MyVipActivity.
        ServerRule.waitUntil(() -> "501".equals(prefs().getStringIn(F, "PCUserId", "")));
        Ui.intent(main, MyVipActivity.class);
        assertEquals("jg-token-501", prefs().getStringIn(F, "token", ""));
    }

}
