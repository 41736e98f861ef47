package com.teldano.app.questions;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.ui.home.education.question.QuestionBankActivity;
import com.teldano.app.utils.CommonUtils;
import com.teldano.app.utils.SharedPrefsManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Small helpers shared by the question bank tests. */
final class Q {

    private Q() {
    }

    /** Signs in the way BindPhoneActivity stores a user with its education-server id. */
    static void login(String pcUserId) {
        SharedPrefsManager prefs = SharedPrefsManager.getInstance();
        prefs.putIntIn("teldaNo", "id", 1);
        prefs.putBooleanIn("teldaNo", "isBindingPhone", true);
        prefs.putStringIn("teldaNo", "PCUserId", pcUserId);
        prefs.putStringIn("teldaNo", "token", "jg-token-" + pcUserId);
    }

    /** The question bank of 一级建造师 (kindsId 4), with the extras EducationActivity puts. */
    static QuestionBankActivity bank(String pcUserId) {
        login(pcUserId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionBankActivity.class)
                .putExtra("title", "一级建造师").putExtra("kindsId", 4);
        return Robolectric.buildActivity(QuestionBankActivity.class, intent).setup().get();
    }

    /** Builds the activity that from started last. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        return started(from, cls).get();
    }

    /** The same, keeping its controller to move it through its lifecycle. */
    static <T extends Activity> ActivityController<T> started(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " but started " + intent);
        }
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Taps a view of the row at position of a list (a child click of the adapter). */
    static void tapRow(Activity activity, int position, int viewId) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        ServerRule.waitUntil(() -> list.getChildCount() > position);
        View row = list.getChildAt(position);
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
    }

    /** Turns the question pager to position and returns the page shown. */
    static View page(FragmentActivity activity, int position) {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(position);
        ServerRule.waitUntil(() -> true);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + position);
    }

    /**
     * Hands the paper in and waits for the screen to close. CommonUtils.isFastDoubleClick keeps its
     * last tap in a static field while Robolectric's clock starts over in each test, so a tap of an
     * earlier test is cleared first.
     */
    static void submit(Activity activity) {
        try {
            Field last = CommonUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        activity.findViewById(R.id.submitShiJuan).performClick();
        ServerRule.waitUntil(activity::isFinishing);
    }

    /** Taps the options at the given positions of question num. */
    static void answer(FragmentActivity activity, int num, int... options) {
        RecyclerView list = page(activity, num - 1).findViewById(R.id.questionRecyclerView);
        for (int position : options) {
            list.getChildAt(position).findViewById(R.id.answer).performClick();
            ServerRule.waitUntil(() -> true);
        }
    }

    /** Types the answer of the case sub-question shown at position. */
    static void write(FragmentActivity activity, int position, String text) {
        ((EditText) page(activity, position).findViewById(R.id.etAnswer)).setText(text);
        ServerRule.waitUntil(() -> true);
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
