/*
 * Delivers JPush notifications and custom messages through JPushInterface and checks what the app
 * does with each. Every delivery is followed by idling the main looper so that posted work runs
 * before the asserts. An opened notification must start MessageWebActivity for the message id in
 * its extras, and one without an id must start nothing. A custom message must show as a toast only
 * while MainActivity is resumed.
 */
package com.teldano.app.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.receiver.PushService;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.ui.message.content.MessageWebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

/** Pushes reach the app through PushMessageReceiver on the JPush stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void openingANotificationOpensItsMessage() {
        Ui.signIn();
        // The extras JSON carries message_id "3"; the message shown and marked read below is
        // chosen by that id.
        JPushInterface.deliverNotificationOpened(app, notification("{\"message_id\":\"3\",\"message_type\":\"2\"}"));
        // Idling the main looper runs whatever the delivery posted, so the started intent exists
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).peekNextStartedActivity();
        assertEquals(new ComponentName(app, MessageWebActivity.class), intent.getComponent());
        // assertEquals compares the whole flag set, so any extra flag on the intent fails this
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
        // getNextStartedActivity removes the intent from the queue, unlike peekNextStartedActivity
        // above, so the assertNull at the end sees only what the second delivery starts.
        MessageWebActivity web = Robolectric.buildActivity(MessageWebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The read mark is "1:3": the signed-in user, then message 3 from the extras.
        ServerRule.waitUntil(() -> rule.server.row("messageReads", "key", "1:3") != null);
        ServerRule.waitUntil(() -> shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("系统维护通知"));

        // a notification that names no message opens none (not the last one either)
        JPushInterface.deliverNotificationOpened(app, notification("{}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void customMessageShowsOnMainOnlyWhileItIsInFront() {
        // This test never signs in, so showing the toast must not depend on a session.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        JPushInterface.deliverCustomMessage(app, custom("一建成绩已公布"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("一建成绩已公布"));

        // After pause MainActivity is no longer resumed, and the next message must show no toast.
        main.pause();
        JPushInterface.deliverCustomMessage(app, custom("二建报名开始"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowToast.showedToast("二建报名开始"));
    }

    /**
     * Title and content are fixed; only the extras JSON changes between the two deliveries.
     */
    private static NotificationMessage notification(String extras) {
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = "系统消息";
        message.notificationContent = "系统维护通知";
        message.notificationExtras = extras;
        return message;
    }

    private static CustomMessage custom(String text) {
        CustomMessage message = new CustomMessage();
        // extra is set to an empty JSON object rather than left unset.
        message.message = text;
        message.extra = "{}";
        return message;
    }
}
