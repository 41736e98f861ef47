package com.teldano.app.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

/** What the tests of this package share: the home tab, a logged-in user, the shown texts. */
final class Home {

    private Home() {
    }

    /** Opens the app and waits until the home tab lists the recommended courses of the server. */
    static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServerRule.waitUntil(() -> texts(activity).contains("二级建造师 施工管理"));
        return activity;
    }

    /** A user logged in as LoginActivity/BindPhoneActivity store it; pcUserId "" = no course login yet. */
    static void logIn(String pcUserId) {
        SharedPrefsManager prefs = SharedPrefsManager.getInstance();
        prefs.putIntIn("teldaNo", "id", 1);
        prefs.putBooleanIn("teldaNo", "isBindingPhone", true);
        prefs.putStringIn("teldaNo", "mobile", "13800000001");
        prefs.putStringIn("teldaNo", "unionid", "seed-unionid-0001");
        prefs.putStringIn("teldaNo", "nickname", "张三");
        prefs.putStringIn("teldaNo", "userIcon", "http://media.example/files/u1.png");
        prefs.putStringIn("teldaNo", "PCUserId", pcUserId);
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

    /** Taps the row at the adapter position (headers count). */
    static void tapRow(RecyclerView list, int position) {
        ServerRule.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The next activity the screen started (null when none). */
    static Intent next(Activity activity) {
        ServerRule.waitUntil(() -> true);
        return shadowOf(activity).getNextStartedActivity();
    }
}
