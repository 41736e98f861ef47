/*
 * Tests the category home screen of the education section. The first test enters it from the home
 * tab's category grid and checks the order of its texts. It then reads the Intent each entry
 * button starts; getNextStartedActivity removes that Intent, so each tap is checked on its own.
 * The second test empties the stored PCUserId so that the first grid tap signs the user up instead
 * of opening the screen. The third test opens the screen directly and pages past the category's
 * last course.
 */
package com.teldano.app.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.ui.home.education.EducationActivity;
import com.teldano.app.ui.home.education.details.ClassDetailsActivity;
import com.teldano.app.ui.home.education.more.MoreClassActivity;
import com.teldano.app.ui.home.education.question.QuestionBankActivity;
import com.teldano.app.utils.SharedPrefsManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The home tab's category grid opens the category's course home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class EducationTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void categoryGridOpensTheCategoryHomeAndItsEntries() {
        Ui.signIn();
        // Index 0 opens the main screen on its home tab, where the category grid is.
        MainActivity main = Ui.launch(0);
        Edu.tapRow(main.getWindow().getDecorView(), "一级建造师");
        EducationActivity edu = Ui.next(main, EducationActivity.class);
        ServerRule.waitUntil(() -> Ui.texts(edu).contains("一级建造师 工程法规速记"));
        List<String> texts = Ui.texts(edu);
        // the title, the hot course (most studied) on top, then the category's courses
        assertEquals("一级建造师", texts.get(texts.indexOf("返回") + 1));
        // indexOf finds the exact title, since course names are longer strings, so the hot course
        // must come right after the title.
        assertEquals("一级建造师 经济真题串讲", texts.get(texts.indexOf("一级建造师") + 1));
        assertTrue(texts.contains("一级建造师 建设工程经济"));
        // The list is filtered by category: a course of another category must not appear.
        assertTrue(!texts.contains("二级建造师 施工管理"));

        Ui.tap(edu, R.id.top_recommended);
        // The hot course's id goes out as the "id" extra; it is 15 here.
        assertEquals(15, shadowOf(edu).getNextStartedActivity().getIntExtra("id", 0));
        Edu.tapRow(edu.getWindow().getDecorView(), "一级建造师 建设工程经济");
        Intent details = shadowOf(edu).getNextStartedActivity();
        assertEquals(ClassDetailsActivity.class.getName(), details.getComponent().getClassName());
        // A course row opens the detail screen with that course's id.
        assertEquals(11, details.getIntExtra("id", 0));
        Ui.tap(edu, R.id.more_class);
        Intent more = shadowOf(edu).getNextStartedActivity();
        assertEquals(MoreClassActivity.class.getName(), more.getComponent().getClassName());
        // Both the more-courses entry and the question bank get the category's kindsId, 4 for this
        // category.
        assertEquals(4, more.getIntExtra("kindsId", 0));
        Ui.tap(edu, R.id.kj);
        // Only the target class is checked for this entry.
        assertEquals(MoreClassActivity.class.getName(), shadowOf(edu).getNextStartedActivity().getComponent().getClassName());
        Ui.tap(edu, R.id.tk);
        Intent bank = shadowOf(edu).getNextStartedActivity();
        assertEquals(QuestionBankActivity.class.getName(), bank.getComponent().getClassName());
        assertEquals(4, bank.getIntExtra("kindsId", 0));
    }

    @Test
    public void withoutAJianGongIdTheEducationLoginRunsFirst() {
        Ui.signIn();
        SharedPrefsManager prefs = SharedPrefsManager.getInstance();
        // An empty PCUserId is what makes the grid tap run the education login instead of opening
        // the category.
        prefs.putStringIn("teldaNo", "PCUserId", "");
        prefs.putStringIn("teldaNo", "unionid", "wx-new-user");
        prefs.putStringIn("teldaNo", "nickname", "李四");
        MainActivity main = Ui.launch(0);
        Edu.tapRow(main.getWindow().getDecorView(), "二级建造师");
        // The login stores the new id in the same preferences, so the wait ends once it is no
        // longer empty.
        ServerRule.waitUntil(() -> !prefs.getStringIn("teldaNo", "PCUserId", "").isEmpty());
        // The first tap only logs in and starts no screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        String pcUserId = prefs.getStringIn("teldaNo", "PCUserId", "");
        assertEquals("wx-new-user", rule.server.row("jgUsers", "id", pcUserId).getString("unionId"));

        // With a PCUserId now stored, the same tap opens the category's home.
        Edu.tapRow(main.getWindow().getDecorView(), "二级建造师");
        EducationActivity edu = Ui.next(main, EducationActivity.class);
        ServerRule.waitUntil(() -> Ui.texts(edu).contains("二级建造师 施工管理"));
    }

    @Test
    public void loadingMoreThanTheCategoryHoldsEndsTheList() {
        Ui.signIn();
        // as HomeFragment opens it for 一级建造师
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EducationActivity.class)
                .putExtra("kindsId", 4).putExtra("jGTitle", "一级建造师");
        // setup() takes the activity through create, start and resume, which starts loading the
        // first page.
        EducationActivity edu = Robolectric.buildActivity(EducationActivity.class, intent).setup().get();
        ServerRule.waitUntil(() -> Ui.texts(edu).contains("一级建造师 工程法规速记"));
        SmartRefreshLayout layout = edu.findViewById(R.id.smartLayout);
        // Asks for the next page; this category has no more courses than the first page holds.
        layout.autoLoadMore();
        ServerRule.waitUntil(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        // Reaching the end keeps the courses already loaded rather than clearing the list.
        assertTrue(Ui.texts(edu).contains("一级建造师 工程法规速记"));
    }
}
