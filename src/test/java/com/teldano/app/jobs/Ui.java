package com.teldano.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.utils.CommonUtils;
import com.teldano.app.utils.SharedPrefsManager;
import com.teldano.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** What the job, talent and publish tests share: sign-in, the start, taps and texts. */
final class Ui {

    private Ui() {
    }

    /** Stores a user of the server as LoginActivity does after a full sign-in. */
    static void signIn(int id, String nickname, String phone) {
        SharedPrefsManager p = SharedPrefsManager.getInstance();
        p.putStringIn("teldaNo", "userName", nickname);
        p.putStringIn("teldaNo", "nickName", nickname);
        p.putStringIn("teldaNo", "phone", phone);
        p.putBooleanIn("teldaNo", "isBindingPhone", true);
        p.putIntIn("teldaNo", "id", id);
        p.putStringIn("teldaNo", "PCUserId", "501");
        p.putStringIn("teldaNo", "token", "token-" + id);
    }

    /**
     * Makes one of the other people of the server's data (app.json appUsers: 2 the employer with
     * a company, 3 and 4 job seekers) an account that can sign in, and signs in as them.
     */
    static void signInAs(StubServer server, int id) {
        JSONObject person = server.row("appUsers", "id", id);
        server.table("users").add(person);
        signIn(id, person.getString("nickname"), person.getString("phone"));
    }

    /** Opens MainActivity and waits for the home tab. */
    static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServerRule.waitUntil(() -> texts(activity).contains("二级建造师 施工管理"));
        return activity;
    }

    /** Opens MainActivity on one of its tabs: 0 home, 1 publish, 2 messages, 3 me. */
    static MainActivity launchTab(int tab) {
        MainActivity main = launch();
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Builds the activity the given one started last, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        return start(from, cls).get();
    }

    /** Taps a row of a list and builds the activity that opens. */
    static <T extends Activity> T next(Activity from, Class<T> cls, int listId, int row) {
        tapRow(from.findViewById(listId), row);
        return next(from, cls);
    }

    static <T extends Activity> ActivityController<T> start(Activity from, Class<T> cls) {
        try {
            ServerRule.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        } catch (AssertionError e) {
            throw new AssertionError("nothing started; the screen shows " + texts(from), e);
        }
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** The user comes back to a screen from the one it opened: onPause then onResume. */
    static void back(ActivityController<?> screen) {
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands a started picker's result back to the activity that started it. */
    static void answer(Activity from, Activity picker) {
        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        assertNotNull(started);
        shadowOf(from).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Taps a view as a user does, after a pause: ButterKnife drops a second tap in the same frame,
     * CommonUtils.isFastDoubleClick one within a second (of the wall clock) of the last, so its
     * last tap time is cleared first.
     */
    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void tap(View view) {
        try {
            Field last = CommonUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("not tappable", view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row at a position of a list. */
    static void tapRow(RecyclerView list, int position) {
        tapRow(list, position, View.NO_ID);
    }

    private static void tapRow(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        tap(id == View.NO_ID ? row : row.findViewById(id));
    }

    /** Taps a view of the row at a position of a list. */
    static void tapInRow(RecyclerView list, int position, int id) {
        tapRow(list, position, id);
    }

    /** Taps the shown view with this text in the dialog open last. */
    static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in the dialog", view);
        tap(view);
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

    /** Waits until the screen shows the text; a failure tells what it shows. */
    static void await(Activity activity, String text) {
        try {
            ServerRule.waitUntil(() -> texts(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in " + texts(activity), e);
        }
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
