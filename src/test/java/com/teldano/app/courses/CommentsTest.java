/*
 * Drives a course's detail screen through its comments tab against the rule's server. It waits for
 * the list to load, then checks the order of the comments and their total. It praises one comment
 * and checks the stored contentReview count. Last, it sends an empty comment and then a written
 * one through the dialog, and reads the stored row. The steps must run in this order: the same
 * total view is read as 2, then as 3, and each check depends on the server state left by the one
 * before.
 */
package com.teldano.app.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.ui.home.education.details.ClassDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A course's comments tab: the list, praising a comment, adding one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class CommentsTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void commentsAreListedPraisedAndAdded() {
        // The comments tab is a tab of course 11's detail screen, as opened by openCourse11.
        ClassDetailsActivity details = ClassDetailsTest.openCourse11();
        TabLayout tabs = details.findViewById(R.id.tabLayout);
        // Index 2 is the third tab; selecting it is what makes the screen show the comments list.
        tabs.getTabAt(2).select();
        ServerRule.waitUntil(() -> Ui.texts(details).contains("第二章再多几道例题就好了。"));
        List<String> texts = Ui.texts(details);
        // newest first
        assertTrue(texts.indexOf("第二章再多几道例题就好了。") < texts.indexOf("讲得很清楚，例题很实用。"));
        TextView total = details.findViewById(R.id.totalCount);
        // The total counts every comment of the course, not only the rows shown: the two seeded
        // comments give "2".
        assertEquals("2", total.getText().toString());

        // praise the first comment (8002, no praise yet)
        View row = rowOf(details, "第二章再多几道例题就好了。");
        Ui.tap(row.findViewById(R.id.relativeLayoutDianZan));
        // Each poll looks up the row again from its text, so the check reads whichever view shows
        // that comment at that moment.
        ServerRule.waitUntil(() -> "1".equals(((TextView) rowOf(details, "第二章再多几道例题就好了。").findViewById(R.id.count)).getText().toString()));
        // The praise count goes from 0 to 1, so a single tap must add exactly one praise to
        // comment 8002's row.
        assertEquals(1, rule.server.row("eduComments", "commentsId", 8002).getIntValue("contentReview"));

        // an empty comment is refused by the screen, a written one is stored and shown
        Ui.tap(details, R.id.tv_adjust);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Ui.tap(dialog.findViewById(R.id.tv_public));
        // The refusal comes from the screen as a toast, before any request, so the total stays at
        // 2.
        assertEquals("感想内容不可为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_content)).setText("资金时间价值讲得透彻");
        Ui.tap(dialog.findViewById(R.id.tv_public));
        ServerRule.waitUntil(() -> Ui.texts(details).contains("资金时间价值讲得透彻"));
        // The same total view read earlier now shows "3": the new comment is added to both the
        // list and the count.
        assertEquals("3", total.getText().toString());
        JSONObject stored = rule.server.row("eduComments", "commentsContent", "资金时间价值讲得透彻");
        assertEquals(11, stored.getIntValue("kcId"));
        assertEquals("501", stored.getString("userId"));
        assertEquals("张三", stored.getString("userName"));
    }

    /**
     * Walks up from the shown text to the list's direct child, which is the whole row holding its
     * buttons. The text must be shown, or find returns null and the loop throws.
     */
    private static View rowOf(ClassDetailsActivity details, String text) {
        View view = Edu.find(details.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
