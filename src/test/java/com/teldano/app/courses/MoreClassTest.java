/*
 * Tests the more-courses screen of one category, reached by the kj button of the category home.
 * open() returns only after both a subject label and a course have loaded, so each test starts
 * from the unfiltered list. One test narrows the list by subject and then by type through the sort
 * popup. The other pages past the last page and then applies a type filter. Each filter replaces
 * the list instead of adding to it.
 */
package com.teldano.app.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.ui.home.education.EducationActivity;
import com.teldano.app.ui.home.education.more.MoreClassActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** More courses of a category, by subject and type, through the sort popup, paged. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class MoreClassTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * The user must be signed in before the category home is built, because that screen's loading
     * is done under the user's session.
     */
    private MoreClassActivity open() {
        Ui.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EducationActivity.class)
                .putExtra("kindsId", 4).putExtra("jGTitle", "一级建造师");
        EducationActivity edu = Robolectric.buildActivity(EducationActivity.class, intent).setup().get();
        Ui.tap(edu, R.id.kj);
        MoreClassActivity more = Ui.next(edu, MoreClassActivity.class);
        ServerRule.waitUntil(() -> Ui.texts(more).contains("建设工程法规") && Ui.texts(more).contains("一级建造师 工程法规速记"));
        return more;
    }

    @Test
    public void subjectsAndTheSortPopupFilterTheCourses() {
        MoreClassActivity more = open();
        List<String> texts = Ui.texts(more);
        // Unfiltered, the list shows the subject and type choices and courses of more than one
        // subject.
        assertTrue(texts.containsAll(List.of("建设工程经济", "视频", "音频", "一级建造师 建设工程经济", "一级建造师 经济真题串讲")));

        Edu.tapRow(more.getWindow().getDecorView(), "建设工程法规");
        // Waiting for a course of another subject to disappear confirms that the list was
        // replaced, not appended to.
        ServerRule.waitUntil(() -> !Ui.texts(more).contains("一级建造师 建设工程经济"));
        assertTrue(Ui.texts(more).contains("一级建造师 工程法规速记"));
        // Choosing a subject also sets the screen title to that subject.
        assertEquals("建设工程法规", ((android.widget.TextView) more.findViewById(R.id.tv_title_title)).getText().toString());

        // the sort bar opens the same screening rows in a popup under the title
        Ui.tap(more, R.id.sort);
        // The sort bar shows its choices in a PopupWindow; Robolectric's shadow application keeps
        // the latest one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        Edu.tapRow(popup.getContentView(), "视频");
        // Picking a row closes the popup at once.
        assertFalse(popup.isShowing());
        ServerRule.waitUntil(() -> !Ui.texts(more).contains("一级建造师 工程法规速记"));
        // After the video type is picked, no course remains, and the list shows its empty-data
        // text instead.
        assertTrue(Ui.texts(more).contains("暂无数据"));
    }

    @Test
    public void loadingPastTheLastPageEndsTheListAndAFilterStartsOver() {
        MoreClassActivity more = open();
        SmartRefreshLayout layout = more.findViewById(R.id.smartLayout);
        // Pages beyond the loaded courses until the screen reports that no more data is left.
        layout.autoLoadMore();
        ServerRule.waitUntil(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        // The adapter counts one item more than the courses: 4 items mean 3 courses.
        assertEquals(3, ((RecyclerView) more.findViewById(R.id.recyclerView)).getAdapter().getItemCount() - 1);

        Edu.tapRow(more.getWindow().getDecorView(), "音频");
        ServerRule.waitUntil(() -> !Ui.texts(more).contains("一级建造师 建设工程经济"));
        // After the end of the list was reached, a type filter still loads a fresh first page, so
        // courses show again.
        assertTrue(Ui.texts(more).contains("一级建造师 工程法规速记"));
    }
}
