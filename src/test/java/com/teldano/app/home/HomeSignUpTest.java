/*
 * Tests the home image in MainActivity that leads to sign-up. installWeChat registers the
 * com.tencent.mm package, and the server's audits table has rows. A tap then starts
 * WebViewActivity with a url extra that carries a unionId and a URL-encoded nickName, and the web
 * view loads that url unchanged. Without the package the tap shows a toast and starts nothing; the
 * same happens once the audits table is emptied.
 */
package com.teldano.app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.ui.web.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The sign-up image: the audit switch, the WeChat authorization, then the sign-up page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class HomeSignUpTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering the PackageInfo with the shadow package manager makes the app see the
        // package as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    @Test
    public void signUpImageOpensTheSignUpPageForTheAuthorizedUser() {
        installWeChat();
        MainActivity activity = Ui.launch(0);
        Ui.tap(activity, R.id.home_iv_imge);
        Intent web = Ui.intent(activity, WebViewActivity.class);
        String url = "http://web.example/signup.html?unionId=stub-unionid-0001&nickName=Stub%20User";
        assertEquals(url, web.getStringExtra("url"));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals(url, shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void signUpNeedsWeChatAndAnOpenSignUp() {
        MainActivity activity = Ui.launch(0);
        Ui.tap(activity, R.id.home_iv_imge);
        ServerRule.waitUntil(() -> "该手机没有安装微信，不能授权进入报名系统".equals(ShadowToast.getTextOfLatestToast()));
        Ui.nothingStarted(activity);

        // sign-up closed on the server: its message, no page
        installWeChat();
        // Emptying the audits table makes the server report that sign-up is closed.
        rule.server.table("audits").clear();
        Ui.tap(activity, R.id.home_iv_imge);
        ServerRule.waitUntil(() -> "暂未开放".equals(ShadowToast.getTextOfLatestToast()));
        Ui.nothingStarted(activity);
    }
}
