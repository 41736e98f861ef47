package com.teldano.app.questions;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.ui.home.education.question.QuestionBankActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Small helpers shared by the question bank tests. */
final class Q {

    private Q() {
    }

    /** The question bank of 一级建造师 (kindsId 4), with the extras EducationActivity puts, for a signed-in education user. */
    static QuestionBankActivity bank(String pcUserId) {
        Ui.signIn(pcUserId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionBankActivity.class)
                .putExtra("title", "一级建造师").putExtra("kindsId", 4);
        return Robolectric.buildActivity(QuestionBankActivity.class, intent).setup().get();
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

    /** Hands the paper in and waits for the screen to close. */
    static void submit(Activity activity) {
        Ui.tap(activity, R.id.submitShiJuan);
        ServerRule.waitUntil(activity::isFinishing);
    }

    /** Taps the options at the given positions of question num. */
    static void answer(FragmentActivity activity, int num, int... options) {
        RecyclerView list = page(activity, num - 1).findViewById(R.id.questionRecyclerView);
        for (int position : options) {
            Ui.tap(list.getChildAt(position).findViewById(R.id.answer));
        }
    }

    /** Types the answer of the case sub-question shown at position. */
    static void write(FragmentActivity activity, int position, String text) {
        ((EditText) page(activity, position).findViewById(R.id.etAnswer)).setText(text);
        ServerRule.waitUntil(() -> true);
    }
}
