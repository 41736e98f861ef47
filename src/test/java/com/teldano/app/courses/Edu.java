package com.teldano.app.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldano.app.ServerRule;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.utils.SharedPrefsManager;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** What the course tests share: the signed-in seed user, the start, taps and texts. */
final class Edu {

    private Edu() {
    }

    /** Stores the seed user (app id 1, JianGong id 501) as LoginActivity does after a full sign-in. */
    static void signIn() {
        SharedPrefsManager p = SharedPrefsManager.getInstance();
        p.putStringIn("teldaNo", "phone", "13800000001");
        p.putStringIn("teldaNo", "mobile", "13800000001");
        p.putStringIn("teldaNo", "unionid", "seed-unionid-0001");
        p.putStringIn("teldaNo", "nickname", "张三");
        p.putStringIn("teldaNo", "userIcon", "http://media.example/files/u1.png");
        p.putBooleanIn("teldaNo", "isBindingPhone", true);
        p.putIntIn("teldaNo", "id", 1);
        p.putStringIn("teldaNo", "PCUserId", "501");
        p.putStringIn("teldaNo", "token", "jg-token-501");
    }

    /** Opens MainActivity and waits for the home tab. */
    static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServerRule.waitUntil(() -> texts(activity).contains("二级建造师 施工管理"));
        return activity;
    }

    /** Builds the activity the given one started last, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Taps a view the way a user does: ButterKnife's debouncing needs the looper idle between taps. */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("not clickable", view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Taps the list row that shows the text. */
    static void tapRow(View root, String text) {
        View view = find(root, text);
        assertNotNull("no row shows " + text, view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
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
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
