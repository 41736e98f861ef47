/*
 * A Robolectric test that opens the question bank from the education screen for user 501, whose
 * seeded records give known counts. It waits until the past-paper count has loaded, checks the
 * counts shown, then taps each of the eight entries in turn. For each tap it reads the started
 * intent and checks the target screen, the kindsId and the type or kinds extra from three parallel
 * arrays.
 */
package com.teldano.app.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.ui.home.education.EducationActivity;
import com.teldano.app.ui.home.education.question.QuestionBankActivity;
import com.teldano.app.ui.home.education.question.daily.DailyPracticeActivity;
import com.teldano.app.ui.home.education.question.exam.ExamListActivity;
import com.teldano.app.ui.home.education.question.random.RandomTestActivity;
import com.teldano.app.ui.home.education.record.RecordActivity;
import com.teldano.app.ui.home.education.record.collection.CollectionWrongActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class QuestionBankTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** 题库 of a category, opened from its course screen, shows the user's counts and opens each entry. */
    @Test
    public void bankShowsTheUsersCountsAndOpensEachEntry() {
        // User 501 is the one with the seeded past-paper record, which the counts below depend on.
        Ui.signIn("501");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EducationActivity.class)
                .putExtra("kindsId", 4).putExtra("jGTitle", "一级建造师");
        EducationActivity education = Robolectric.buildActivity(EducationActivity.class, intent).setup().get();
        Ui.tap(education, R.id.tk);
        QuestionBankActivity bank = Ui.next(education, QuestionBankActivity.class);
        TextView pastPapers = bank.findViewById(R.id.lnzt);
        // The counts load from the server after the screen opens, so "1/1" on the past-paper entry
        // is waited for before any text is read.
        ServerRule.waitUntil(() -> pastPapers.getText().toString().equals("1/1"));
        // the seeded past paper: 2 answered, 1 right; 2 daily sets and 1 mock exam not done yet
        List<String> texts = Ui.texts(bank);
        assertTrue(texts.toString(), texts.containsAll(List.of("一级建造师", "已做题数", "2", "正确率", "50%", "0/2", "0/1")));

        // entries, screens and kinds are parallel arrays: entry i must start screens[i] with
        // kinds[i] as its extra.
        int[] entries = {R.id.ll_meiRiYiLian, R.id.ll_zhangJieLianXi, R.id.ll_SuiJiLianXi, R.id.ll_moNiShiJuan,
                R.id.ll_LiNianZhenTi, R.id.ll_ShiTiShouCang, R.id.ll_cuoTiBen, R.id.ll_zuoTiJiLu};
        Class<?>[] screens = {DailyPracticeActivity.class, DailyPracticeActivity.class, RandomTestActivity.class,
                ExamListActivity.class, ExamListActivity.class, CollectionWrongActivity.class,
                CollectionWrongActivity.class, RecordActivity.class};
        int[] kinds = {0, 1, 0, 2, 3, 0, 1, 0};
        for (int i = 0; i < entries.length; i++) {
            Ui.tap(bank.findViewById(entries[i]));
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the screen its own tap started.
            Intent next = shadowOf(bank).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(4, next.getIntExtra("kindsId", 0));
            // CollectionWrongActivity reads its mode from the "kinds" extra and the other screens
            // from "type"; a missing extra reads as 0 here.
            assertEquals(kinds[i], next.getIntExtra(screens[i] == CollectionWrongActivity.class ? "kinds" : "type", 0));
        }
    }
}
