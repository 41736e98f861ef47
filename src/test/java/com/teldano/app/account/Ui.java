package com.teldano.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldano.app.ServerRule;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.utils.CommonUtils;
import com.teldano.app.utils.SharedPrefsManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** What the account tests share: the prefs, the start on the Me tab, taps and texts. */
final class Ui {

    static final String F = "teldaNo";

    private Ui() {
    }

    static SharedPrefsManager prefs() {
        return SharedPrefsManager.getInstance();
    }

    /** Stores the seed user 1 as LoginActivity does after a WeChat sign-in and the education login. */
    static void signIn() {
        prefs().putStringIn(F, "unionid", "seed-unionid-0001");
        prefs().putStringIn(F, "nickname", "张三");
        prefs().putStringIn(F, "userName", "张三");
        prefs().putStringIn(F, "userIcon", "http://media.example/files/u1.png");
        prefs().putStringIn(F, "mobile", "13800000001");
        prefs().putBooleanIn(F, "isBindingPhone", true);
        prefs().putIntIn(F, "id", 1);
        prefs().putStringIn(F, "PCUserId", "501");
        prefs().putStringIn(F, "token", "jg-token-501");
    }

    /** The MainActivity that launchMe opened last. */
    static ActivityController<MainActivity> main;

    /** Opens MainActivity, waits for the home tab, then shows the Me tab. */
    static MainActivity launchMe() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        ServerRule.waitUntil(() -> texts(activity).contains("二级建造师 施工管理"));
        ((android.support.design.widget.TabLayout) activity.findViewById(com.teldano.app.R.id.main_tab)).getTabAt(3).select();
        ServerRule.waitUntil(() -> true);
        return activity;
    }

    /** Comes back to MainActivity from a screen it opened: it pauses and resumes. */
    static void backToMain() {
        main.pause().resume();
        ServerRule.waitUntil(() -> true);
    }

    /**
     * Taps a view as a user does after a pause: CommonUtils.isFastDoubleClick drops a tap within a
     * second (of the wall clock) of the last one, so its last tap time is cleared first.
     */
    static void tap(View view) {
        try {
            Field last = CommonUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds the activity the given one started last, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Taps the view with this text in the dialog open last. */
    static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(find(dialog.getWindow().getDecorView(), text));
    }

    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
