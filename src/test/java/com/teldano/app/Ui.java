package com.teldano.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.request.Request;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.utils.SharedPrefsManager;
import com.teldano.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** What the screen tests share: a signed-in user, the launcher, a user's taps, the screens they open and the texts shown. */
public final class Ui {

    /** The prefs file of SharedPrefsManager. */
    public static final String F = "teldaNo";

    private Ui() {
    }

    public static SharedPrefsManager prefs() {
        return SharedPrefsManager.getInstance();
    }

    /** The seeded user 张三 (app user 1, education user 501) as LoginActivity stores them after the WeChat and the education login. */
    public static void signIn() {
        signIn("501");
    }

    /** The same with another education user id; "" = before the education login. */
    public static void signIn(String pcUserId) {
        signIn(1, "张三", "13800000001");
        prefs().putStringIn(F, "unionid", "seed-unionid-0001");
        prefs().putStringIn(F, "userIcon", "http://media.example/files/u1.png");
        prefs().putStringIn(F, "PCUserId", pcUserId);
    }

    /**
     * Makes one of the other people of the server's data (app.json appUsers: 2 the employer with
     * a company, 3 and 4 job seekers) an account that can sign in, and signs in as them.
     */
    public static void signInAs(StubServer server, int id) {
        JSONObject person = server.row("appUsers", "id", id);
        server.table("users").add(person);
        signIn(id, person.getString("nickname"), person.getString("phone"));
    }

    private static void signIn(int id, String nickname, String phone) {
        prefs().putStringIn(F, "nickname", nickname);
        prefs().putStringIn(F, "userName", nickname);
        prefs().putStringIn(F, "mobile", phone);
        prefs().putBooleanIn(F, "isBindingPhone", true);
        prefs().putIntIn(F, "id", id);
        prefs().putStringIn(F, "PCUserId", "501");
        prefs().putStringIn(F, "token", "jg-token-501");
    }

    /** MainActivity as the launcher opens it, once its home tab shows the server's courses, on a tab: 0 home, 1 publish, 2 messages, 3 me. */
    public static ActivityController<MainActivity> launcher(int tab) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        await(main.get(), "二级建造师 施工管理");
        ((TabLayout) main.get().findViewById(R.id.main_tab)).getTabAt(tab).select();
        ServerRule.waitUntil(() -> true);
        return main;
    }

    public static MainActivity launch(int tab) {
        return launcher(tab).get();
    }

    /** The user comes back to a screen from one it opened: it pauses and resumes. */
    public static void back(ActivityController<?> screen) {
        screen.pause().resume();
        ServerRule.waitUntil(() -> true);
    }

    /**
     * Taps a view as a user does, after a pause: CommonUtils.isFastDoubleClick drops a tap within a
     * second (of the wall clock) of the last one, ButterKnife one in the same pass of the main looper.
     */
    public static void tap(View view) {
        ServerRule.clearClickGuard();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("not tappable", view.performClick() || view instanceof CompoundButton);
        ServerRule.waitUntil(() -> true);
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps the row at an adapter position of a list, once the list holds it. */
    public static void tapRow(RecyclerView list, int position) {
        tapInRow(list, position, View.NO_ID);
    }

    /** Taps a view of the row at an adapter position of a list, laid out tall enough to hold it. */
    public static void tapInRow(RecyclerView list, int position, int id) {
        ServerRule.waitUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        tap(id == View.NO_ID ? row : row.findViewById(id));
    }

    /** Taps the view with this text in the dialog open last. */
    public static void tapInDialog(String text) {
        View view = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in the dialog", view);
        tap(view);
    }

    /** Taps a picker's row until its picker opens (its data may still be on the way), then confirms the row it shows. */
    public static void pick(View row) {
        Dialog before = ShadowDialog.getLatestDialog();
        ServerRule.waitUntil(() -> {
            tap(row);
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != before && dialog.isShowing();
        });
        tapInDialog("确定");
    }

    /** Picks a photo from the gallery (TakePhoto) through the screen's 相册, storage granted, and waits for its compressed copy (Tiny) to show. */
    public static void galleryPhoto(View button, ImageView shown) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Drawable before = shown.getDrawable();
        tap(button);
        tapInDialog("相册");
        ServerRule.waitUntil(() -> shown.getDrawable() != before);
    }

    /** Waits until Glide has put a picture it loaded into the view; a failed load (its error image) never counts. */
    public static void awaitPicture(ImageView view) {
        ServerRule.waitUntil(() -> view.getTag() instanceof Request && ((Request) view.getTag()).isComplete());
    }

    private static View find(View root, String text) {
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

    /** The intent the activity started last (once it did), checked to open cls. */
    public static Intent intent(Activity from, Class<?> cls) {
        try {
            ServerRule.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        } catch (AssertionError e) {
            throw new AssertionError("nothing started; the screen shows " + texts(from), e);
        }
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The activity the given one started last, checked, built and set up; its controller moves it through its lifecycle. */
    public static <T extends Activity> ActivityController<T> started(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, intent(from, cls)).setup();
    }

    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        return started(from, cls).get();
    }

    /** Checks that the activity started none, once the main looper ran. */
    public static void nothingStarted(Activity from) {
        ServerRule.waitUntil(() -> true);
        assertNull(shadowOf(from).getNextStartedActivity());
    }

    /** Hands a started picker's result back to the activity that started it. */
    public static void answer(Activity from, Activity picker) {
        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        assertNotNull(started);
        shadowOf(from).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The view of the activity's fragment of this class (child fragments too), once it has one. */
    public static View view(FragmentActivity activity, Class<? extends Fragment> cls) {
        ServerRule.waitUntil(() -> fragment(activity, cls) != null);
        return fragment(activity, cls).getView();
    }

    private static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> cls) {
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            if (cls.isInstance(f) && f.getView() != null) {
                return f;
            }
            all.addAll(f.getChildFragmentManager().getFragments());
        }
        return null;
    }

    /** Waits until the screen shows the text; a failure tells what it shows. */
    public static void await(Activity activity, String text) {
        await(activity.getWindow().getDecorView(), text);
    }

    public static void await(View root, String text) {
        try {
            ServerRule.waitUntil(() -> texts(root).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in " + texts(root), e);
        }
    }

    /** The texts shown (StartApp.texts), off the screen too: a pager's pages beside its current one, rows scrolled away. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View view) {
        return StartApp.texts(view, false);
    }
}
