/*
 * Walks the Me tab's three course lists for user 501 in one test: bought, watched and collected.
 * The bought list shows only paid orders and opens a course's details. Before the watched list is
 * checked, every stored join is set to an old updateDate and course 11 is opened again, which
 * makes the latest-first order checkable. The collected list deletes its one course through a
 * confirm dialog, and the test then checks that the server holds no collect for the user.
 */
package com.teldano.app.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.ui.home.education.details.ClassDetailsActivity;
import com.teldano.app.ui.home.education.my.bought.BoughtCourseActivity;
import com.teldano.app.ui.home.education.my.collection.MyShouCangActivity;
import com.teldano.app.ui.home.education.my.see.HaveToSeeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** My bought, watched and collected courses, from the Me tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class MyCoursesTest {

    /**
     * Each test gets a fresh ServerRule, so the joins and collects changed here do not carry over
     * to other tests.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void boughtWatchedAndCollectedCoursesFromTheMeTab() {
        Ui.signIn();
        MainActivity main = Ui.launch(0);
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(3).select();
        ServerRule.waitUntil(() -> true);

        // bought: the paid order of course 13
        Ui.tap(main, R.id.ll_bought_course);
        BoughtCourseActivity bought = Ui.next(main, BoughtCourseActivity.class);
        // Course 13's order is paid, so it is listed.
        ServerRule.waitUntil(() -> Ui.texts(bought).contains("造价工程师 案例分析"));
        assertTrue(Ui.texts(bought).containsAll(java.util.List.of("订单编号：JG202605200001", "¥299.0", "2026-05-20")));
        assertFalse(Ui.texts(bought).contains("一级建造师 建设工程经济"));  // its order is unpaid
        // A bought row opens that course's detail screen.
        Edu.tapRow(bought.getWindow().getDecorView(), "造价工程师 案例分析");
        ClassDetailsActivity details = Ui.next(bought, ClassDetailsActivity.class);
        ServerRule.waitUntil(() -> Ui.texts(details).contains("第一章 案例精讲"));

        // watched: course 13 (seen long ago), and course 11 once its chapters are opened
        rule.server.rows("eduJoins", j -> true).forEach(j -> j.put("updateDate", "2020-01-01 00:00:00"));
        // All joins were just set to an old time, so opening course 11 here gives it the newest
        // join. That is why it must be listed before course 13.
        ClassDetailsTest.openCourse11();
        Ui.tap(main, R.id.ll_have_to_see);
        HaveToSeeActivity seen = Ui.next(main, HaveToSeeActivity.class);
        ServerRule.waitUntil(() -> Ui.texts(seen).contains("造价工程师 案例分析") && Ui.texts(seen).contains("一级建造师 建设工程经济"));
        // latest first
        assertTrue(Ui.texts(seen).indexOf("一级建造师 建设工程经济") < Ui.texts(seen).indexOf("造价工程师 案例分析"));

        // collected: course 12 from the seed, uncollected from the list
        Ui.tap(main, R.id.ll_shou_cang);
        MyShouCangActivity collected = Ui.next(main, MyShouCangActivity.class);
        ServerRule.waitUntil(() -> Ui.texts(collected).contains("二级建造师 施工管理"));
        // Walks up from the course name to the list's direct child, the row that holds the delete
        // button.
        View row = Edu.find(collected.getWindow().getDecorView(), "二级建造师 施工管理");
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        Ui.tap(row.findViewById(R.id.delete));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Deleting first asks for confirmation; nothing is removed until "确定" is tapped.
        assertTrue(Ui.texts(dialog.getWindow().getDecorView()).contains("确定删除该收藏吗？"));
        Ui.tapInDialog("确定");
        ServerRule.waitUntil(() -> !Ui.texts(collected).contains("二级建造师 施工管理"));
        // Checks all collects of user 501, not one row, so no other collect of this user may
        // remain either.
        assertTrue(rule.server.rows("eduCollects", c -> c.getString("userId").equals("501")).isEmpty());
    }
}
