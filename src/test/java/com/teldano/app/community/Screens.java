package com.teldano.app.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldano.app.ui.MainActivity;
import com.teldano.app.ui.login.LoginActivity;
import com.teldano.app.utils.SharedPrefsManager;
import com.teldano.app.ServerRule;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** What the certificate and forum tests share: the signed-in seed user, the start, taps and texts. */
final class Screens {

    private Screens() {
    }

    /** Stores the seed user 1 as LoginActivity does after a full sign-in. */
    static void signIn() {
        SharedPrefsManager p = SharedPrefsManager.getInstance();
        p.putStringIn("teldaNo", "phone", "13800000001");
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
        return open(from, cls).get();
    }

    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Checks that the given activity started the sign-in screen last. */
    static void startedSignIn(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
    }

    /** Taps a view; ButterKnife takes one click per pass of the main looper, so the looper runs first. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row at a position of a list. */
    static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps a picker's row until its picker opens (its data may still be on the way), then confirms the row it shows. */
    static void pick(View row) {
        Dialog before = ShadowDialog.getLatestDialog();
        ServerRule.waitUntil(() -> {
            tap(row);
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != before && dialog.isShowing();
        });
        confirmPicker();
    }

    /** Confirms the picker dialog open last (the picker's 确定), with the row it shows. */
    static void confirmPicker() {
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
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
