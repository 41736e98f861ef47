package com.teldano.app.vip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.utils.SharedPrefsManager;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The seeded user 张三 (app user 1, education user 501), signed in as LoginActivity leaves the prefs. */
final class Signed {

    private Signed() {
    }

    static void in() {
        SharedPrefsManager p = SharedPrefsManager.getInstance();
        p.putStringIn("teldaNo", "unionid", "seed-unionid-0001");
        p.putStringIn("teldaNo", "nickname", "张三");
        p.putStringIn("teldaNo", "userName", "张三");
        p.putStringIn("teldaNo", "userIcon", "http://media.example/files/u1.png");
        p.putStringIn("teldaNo", "phone", "13800000001");
        p.putBooleanIn("teldaNo", "isBindingPhone", true);
        p.putIntIn("teldaNo", "id", 1);
        p.putStringIn("teldaNo", "PCUserId", "501");
        p.putStringIn("teldaNo", "token", "jg-token-501");
    }

    /** MainActivity on the given tab (0 home, 2 messages, 3 me). */
    static MainActivity main(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(tab).select();
        ServerRule.waitUntil(() -> true);
        return main;
    }

    /** Clicks a view, then lets the main looper run (ButterKnife drops a second click in the same frame). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view of the activity and builds the activity it starts, with the intent it put. */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A open(Activity from, View view) {
        tap(view);
        return next(from);
    }

    @SuppressWarnings("unchecked")
    static <A extends Activity> A next(Activity from) {
        Intent intent = shadowOf(from.getApplication()).getNextStartedActivity();
        try {
            Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The root view of the activity's fragment of the given class. */
    static View page(FragmentActivity activity, Class<? extends Fragment> cls) {
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            if (cls.isInstance(f)) {
                return f.getView();
            }
            all.addAll(f.getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Taps the row of a list. */
    static void tapRow(View root, int position) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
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
