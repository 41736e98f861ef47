/*
 * Exercises the login screen and the phone-binding screen against the server. The WeChat identity
 * that login receives comes from two system properties, which the After method clears. A known
 * user's WeChat login must finish without opening another screen. It must store both the app
 * account and the education account, and the user's own server nickname and avatar must win over
 * WeChat's. A new WeChat user is created on the server and sent to the bind screen. After an SMS
 * code and an invite code, that user ends up with an education account and an invitation record
 * for user 501. The last test drives the bind screen alone, through its local checks and the
 * server's code check.
 */
package com.teldano.app.account;

import static com.teldano.app.Ui.F;
import static com.teldano.app.Ui.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.ui.login.LoginActivity;
import com.teldano.app.ui.login.dymatic.BindPhoneActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Logging in with WeChat, and binding or verifying a phone with an SMS code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class LoginTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @After
    public void clearIdentity() {
        System.clearProperty("sharesdk.stub.unionid");
        System.clearProperty("sharesdk.stub.userName");
    }

    /** A user with a phone: signed in on the app server and on the education server, and the Me tab shows them with their own nickname and avatar, not WeChat's. */
    @Test
    public void userWithAPhoneLogsInWithWeChat() {
        // This is the seeded unionid of app user 1, so the server recognises the login. The WeChat
        // name given here must not replace the stored nickname.
        System.setProperty("sharesdk.stub.unionid", "seed-unionid-0001");
        System.setProperty("sharesdk.stub.userName", "微信用户");
        // The controller is kept so that the Me tab can later be paused and resumed, as a user
        // returning from login would.
        ActivityController<MainActivity> screen = Ui.launcher(3);
        MainActivity main = screen.get();
        Ui.tap(main, R.id.tv_login);
        LoginActivity login = Ui.next(main, LoginActivity.class);
        Ui.tap(login, R.id.login_by_wx);
        // Login ends by finishing itself. Waiting for that lets its asynchronous steps complete
        // before the prefs are read.
        ServerRule.waitUntil(login::isFinishing);

        // A user whose phone is already bound is not sent on to the bind screen.
        Ui.nothingStarted(login);
        assertEquals(1, prefs().getIntIn(F, "id", 0));
        assertEquals("13800000001", prefs().getStringIn(F, "mobile", ""));
        assertTrue(prefs().getBooleanIn(F, "isBindingPhone", false));
        assertEquals("501", prefs().getStringIn(F, "PCUserId", ""));
        assertEquals("jg-token-501", prefs().getStringIn(F, "token", ""));
        assertEquals("张三", prefs().getStringIn(F, "nickname", ""));
        // After login, the server row still holds the user's own avatar URL.
        assertEquals("http://media.example/files/u1.png", rule.server.row("users", "id", 1).getString("headimg"));

        Ui.back(screen);
        Ui.await(main, "张三");
        // The login prompt hides once a signed-in user is shown.
        assertFalse(main.findViewById(R.id.tv_login).isShown());
    }

    /** A new WeChat user binds a phone with the server's SMS code and an invite code, then gets the education login. */
    @Test
    public void newUserBindsAPhoneWithAnSmsCode() {
        // The seed data has no such unionid, so the server must create a new user from this WeChat
        // profile and name.
        System.setProperty("sharesdk.stub.unionid", "wx-new-0042");
        System.setProperty("sharesdk.stub.userName", "小王");
        MainActivity main = Ui.launch(3);
        Ui.tap(main, R.id.tv_login);
        LoginActivity login = Ui.next(main, LoginActivity.class);
        Ui.tap(login, R.id.login_by_wx);
        ServerRule.waitUntil(login::isFinishing);

        JSONObject user = rule.server.row("users", "uid", "wx-new-0042");
        assertEquals("小王", user.getString("nickname"));
        // No app user id is stored yet, because the new user is signed in only after binding a
        // phone.
        assertEquals(0, prefs().getIntIn(F, "id", -1));
        // Without a phone, login starts the bind screen and passes the new server row's id as
        // userId.
        BindPhoneActivity bind = Ui.next(login, BindPhoneActivity.class);
        assertEquals(user.getIntValue("id"), bind.getIntent().getIntExtra("userId", 0));
        // The invite-code field shows in this registration flow. The direct launch in the last
        // test hides it.
        assertTrue(bind.findViewById(R.id.yangQingCode).isShown());

        ((EditText) bind.findViewById(R.id.et_mobile)).setText("13912345678");
        // Requesting a code makes the server record it under the number in smsCodes, and the test
        // then types that same value.
        Ui.tap(bind, R.id.tv_dymatic_code);
        ServerRule.waitUntil(() -> ShadowToast.showedToast("动态验证码发送成功"));
        ((EditText) bind.findViewById(R.id.et_dymatic_code)).setText(rule.server.smsCodes.get("13912345678"));
        ((EditText) bind.findViewById(R.id.et_dymatic_yaoQingCode)).setText("YQ501");
        // Registering binds the phone, creates the education account and applies the invite code,
        // all before the screen finishes.
        Ui.tap(bind, R.id.tv_regist);
        ServerRule.waitUntil(bind::isFinishing);

        assertEquals("13912345678", user.getString("phone"));
        // The education account is keyed by the WeChat unionid and carries its nickname. Its id
        // and token are what the app stores as PCUserId and token.
        JSONObject jg = rule.server.row("jgUsers", "unionId", "wx-new-0042");
        assertEquals("小王", jg.getString("nickname"));
        assertEquals(jg.getString("id"), prefs().getStringIn(F, "PCUserId", ""));
        assertEquals(jg.getString("token"), prefs().getStringIn(F, "token", ""));
        assertEquals(user.getIntValue("id"), prefs().getIntIn(F, "id", 0));
        assertTrue(prefs().getBooleanIn(F, "isBindingPhone", false));
        assertEquals("13912345678", prefs().getStringIn(F, "mobile", ""));
        // the invite code counts the new user for user 501
        assertEquals(1, rule.server.rows("yqUsers", y -> y.getIntValue("byqUserId") == jg.getIntValue("id")
                && y.getIntValue("yqUserId") == 501).size());
    }

    /** The bind screen's own checks, then a wrong and a right code in verify mode (PersonalInfoActivity's request 100). */
    @Test
    public void bindScreenChecksThePhoneAndTheCode() {
        // Opened with a plain intent and no WeChat login, the bind screen runs in verify mode and
        // hides the invite-code field.
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BindPhoneActivity.class)).setup().get();
        assertFalse(bind.findViewById(R.id.yangQingCode).isShown());
        EditText mobile = bind.findViewById(R.id.et_mobile);
        EditText code = bind.findViewById(R.id.et_dymatic_code);

        // The screen's own checks refuse bad numbers in order: empty, then 10 digits as not being
        // 11, then a number starting with 12 as a bad format. The empty smsCodes map shows that
        // none of these requests reached the server.
        Ui.tap(bind, R.id.tv_dymatic_code);
        assertTrue(ShadowToast.showedToast("手机号不能为空"));
        mobile.setText("1391234567");
        Ui.tap(bind, R.id.tv_dymatic_code);
        assertTrue(ShadowToast.showedToast("手机号码应为11位"));
        mobile.setText("12912345678");
        Ui.tap(bind, R.id.tv_dymatic_code);
        assertTrue(ShadowToast.showedToast("请输入正确格式的手机号"));
        assertTrue(rule.server.smsCodes.isEmpty());
        // Registering without a code is refused on the screen as well.
        Ui.tap(bind, R.id.tv_regist);
        assertTrue(ShadowToast.showedToast("验证码不能为空"));

        mobile.setText("13912345678");
        Ui.tap(bind, R.id.tv_dymatic_code);
        ServerRule.waitUntil(() -> rule.server.smsCodes.containsKey("13912345678"));
        String sent = rule.server.smsCodes.get("13912345678");
        // This picks a six-digit code that surely differs from the one sent: 000000, unless that
        // was the code sent, in which case 111111.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        Ui.tap(bind, R.id.tv_regist);
        ServerRule.waitUntil(() -> ShadowToast.showedToast("验证码错误"));
        // The server rejects the wrong code, and the screen stays open so the user can retry.
        assertFalse(bind.isFinishing());

        code.setText(sent);
        Ui.tap(bind, R.id.tv_regist);
        ServerRule.waitUntil(bind::isFinishing);
        // Verify mode returns result code 100, with the verified number in the phone extra.
        assertEquals(100, shadowOf(bind).getResultCode());
        assertEquals("13912345678", shadowOf(bind).getResultIntent().getStringExtra("phone"));
    }
}
