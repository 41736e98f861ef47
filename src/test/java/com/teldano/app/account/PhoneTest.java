/*
 * Covers the two-step phone change and the bind mode of ChangePhoneActivity against the server.
 * The code helper requests an SMS code and types in the code the server recorded for that number.
 * The change path runs from the profile to the first screen, which verifies the old number, and
 * then to the second screen, which sets the new one. It ends by checking the server row. The bind
 * path starts the first screen with extra stats 1. The last test checks the screens' local
 * refusals and the server's refusal of a number that is not the user's.
 */
package com.teldano.app.account;

import static com.teldano.app.Ui.F;
import static com.teldano.app.Ui.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.ui.me.detail.UserDetailActivity;
import com.teldano.app.ui.me.phone.ChangePhone2Activity;
import com.teldano.app.ui.me.phone.ChangePhoneActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Change or bind my phone, each step with a code the server made. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class PhoneTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** Asks for a code for the number typed in, and types in the code the server made. */
    private void code(android.app.Activity screen, String phone) {
        ((EditText) screen.findViewById(R.id.et_mobile)).setText(phone);
        // Requesting a code makes the server record it under the phone number. The wait polls for
        // that key, so the code typed in is the one sent.
        Ui.tap(screen, R.id.tv_captcha);
        ServerRule.waitUntil(() -> rule.server.smsCodes.containsKey(phone));
        ((EditText) screen.findViewById(R.id.et_captcha)).setText(rule.server.smsCodes.get(phone));
    }

    @Test
    public void userChangesTheirPhoneFromTheProfile() {
        Ui.signIn();
        MainActivity main = Ui.launch(3);
        Ui.tap(main, R.id.ll_touxiang);
        UserDetailActivity detail = Ui.next(main, UserDetailActivity.class);
        Ui.await(detail, "13800000001");
        Ui.tap(detail, R.id.rl_mobile);
        ChangePhoneActivity first = Ui.next(detail, ChangePhoneActivity.class);
        assertEquals("修改手机号", ((TextView) first.findViewById(R.id.tv_title_title)).getText().toString());
        // The first screen does not show its submit button and moves on through the title bar's
        // right action instead.
        assertFalse(first.findViewById(R.id.btn_submit).isShown());

        // Step one verifies the current number. On success, the first screen finishes and starts
        // the second screen with that number as oldMobile.
        code(first, "13800000001");
        Ui.tap(first, R.id.right_tv);
        ServerRule.waitUntil(first::isFinishing);
        ChangePhone2Activity second = Ui.next(first, ChangePhone2Activity.class);
        assertEquals("13800000001", second.getIntent().getStringExtra("oldMobile"));

        // Step two sends a code to the new number and submits it. The server row of user 1 must
        // then hold the new phone.
        code(second, "13700001111");
        Ui.tap(second, R.id.btn_submit);
        ServerRule.waitUntil(second::isFinishing);
        assertTrue(ShadowToast.showedToast("修改手机号码成功"));
        assertEquals("13700001111", rule.server.row("users", "id", 1).getString("phone"));
    }

    /** A user without a phone binds one (stats 1, as the profile puts it when no phone is shown). */
    @Test
    public void userWithoutAPhoneBindsOne() {
        // Clearing the server's phone and storing only app id 1 sets up a user with no phone bound
        // and no full sign-in.
        rule.server.row("users", "id", 1).put("phone", "");
        prefs().putIntIn(F, "id", 1);
        Bundle extras = new Bundle();
        // stats 1 switches the screen to binding, which its title confirms.
        extras.putInt("stats", 1);
        ChangePhoneActivity bind = Robolectric.buildActivity(ChangePhoneActivity.class,
                new android.content.Intent().putExtras(extras)).setup().get();
        assertEquals("绑定手机号", ((TextView) bind.findViewById(R.id.tv_title_title)).getText().toString());
        code(bind, "13600002222");
        Ui.tap(bind, R.id.right_tv);
        ServerRule.waitUntil(bind::isFinishing);
        assertTrue(ShadowToast.showedToast("绑定成功"));
        assertEquals("13600002222", rule.server.row("users", "id", 1).getString("phone"));
    }

    /** Empty fields and a bad number are refused on the screen; a number that is not the user's is refused by the server. */
    @Test
    public void changeScreenChecksItsInput() {
        Ui.signIn();
        ChangePhoneActivity first = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        // With both fields empty, the tap is refused on the screen before any request is made.
        Ui.tap(first, R.id.right_tv);
        assertTrue(ShadowToast.showedToast("手机号或者验证码不能为空"));
        ((EditText) first.findViewById(R.id.et_mobile)).setText("1380000");
        // A seven-digit number is refused before a code is requested, so the server records no
        // code.
        Ui.tap(first, R.id.tv_captcha);
        assertTrue(ShadowToast.showedToast("请输入正确的手机号码"));
        assertTrue(rule.server.smsCodes.isEmpty());

        // A valid code for a number other than user 1's passes the screen's checks, but the server
        // refuses it as not the original phone. The stored phone stays unchanged.
        code(first, "13911110000");
        Ui.tap(first, R.id.right_tv);
        ServerRule.waitUntil(() -> ShadowToast.showedToast("原手机号不正确"));
        assertFalse(first.isFinishing());
        assertEquals("13800000001", rule.server.row("users", "id", 1).getString("phone"));

        ChangePhone2Activity second = Robolectric.buildActivity(ChangePhone2Activity.class).setup().get();
        // The first screen already showed the same empty-field toast. Resetting the toasts makes
        // the next check prove that the second screen showed it itself.
        ShadowToast.reset();
        Ui.tap(second, R.id.btn_submit);
        assertTrue(ShadowToast.showedToast("手机号或者验证码不能为空"));
    }
}
