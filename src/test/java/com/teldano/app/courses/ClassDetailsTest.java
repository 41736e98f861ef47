/*
 * A Robolectric test opens course 11 from its category screen, the way a user reaches it, against
 * the rule's stub server. It checks the course details, toggles the collected star twice and reads
 * the intro tab. The star state is read from the drawable resource its image was created from.
 * After each toggle, the collect rows in the server table are checked too. openCourse11 is static
 * and package-visible, and returns the details screen once its chapter list has loaded.
 */
package com.teldano.app.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.ImageView;

import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.ui.home.education.EducationActivity;
import com.teldano.app.ui.home.education.details.ClassDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A course's details, its intro tab, collecting and uncollecting it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class ClassDetailsTest {

    /**
     * A new rule comes with each test instance; its server field reads the collect rows.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /** Opens course 11 from its category home, as a user taps it. */
    static ClassDetailsActivity openCourse11() {
        Ui.signIn();
        // The category screen takes the kindsId and jGTitle extras; kind 4 lists the course
        // awaited below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EducationActivity.class)
                .putExtra("kindsId", 4).putExtra("jGTitle", "一级建造师");
        EducationActivity edu = Robolectric.buildActivity(EducationActivity.class, intent).setup().get();
        ServerRule.waitUntil(() -> Ui.texts(edu).contains("一级建造师 建设工程经济"));
        // The course row is found by its title text in the whole window rather than by position.
        Edu.tapRow(edu.getWindow().getDecorView(), "一级建造师 建设工程经济");
        ClassDetailsActivity details = Ui.next(edu, ClassDetailsActivity.class);
        // A chapter title appearing means the chapter list has loaded.
        ServerRule.waitUntil(() -> Ui.texts(details).contains("第一章 资金时间价值"));
        return details;
    }

    @Test
    public void aCourseShowsItsDetailsAndIntroAndIsCollectedAndUncollected() {
        ClassDetailsActivity details = openCourse11();
        // opening the chapters counts the user as a learner
        ServerRule.waitUntil(() -> Ui.texts(details).contains("学习人数：321"));
        assertTrue(Ui.texts(details).containsAll(java.util.List.of("一级建造师 建设工程经济", "讲师：李老师", "课件类型：视频")));

        ImageView star = details.findViewById(R.id.image_shouCang);
        Ui.tap(star);
        // The drawable object cannot be matched to a resource directly, so the star is compared by
        // the resource it was created from.
        ServerRule.waitUntil(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.collection);
        // The collect row is matched by userId as a string and bookId as a number, the forms in
        // which the server stores them.
        assertNotNull(rule.server.rows("eduCollects", c -> c.getString("userId").equals("501") && c.getIntValue("bookId") == 11)
                .stream().findFirst().orElse(null));
        Ui.tap(star);
        ServerRule.waitUntil(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.whitexingxing);
        // A second tap removes the collect row, so none is left for this user and course.
        assertNull(rule.server.rows("eduCollects", c -> c.getString("userId").equals("501") && c.getIntValue("bookId") == 11)
                .stream().findFirst().orElse(null));

        TabLayout tabs = details.findViewById(R.id.tabLayout);
        // Tab 1 is the intro tab.
        tabs.getTabAt(1).select();
        ServerRule.waitUntil(() -> Ui.texts(details).stream().anyMatch(t -> t.trim().equals("建设工程经济精讲")));  // Html.fromHtml ends it in blank lines
        assertTrue(Ui.texts(details).containsAll(java.util.List.of("讲师：李老师", "课时：24")));
    }
}
