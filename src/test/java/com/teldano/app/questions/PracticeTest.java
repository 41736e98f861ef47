/*
 * Robolectric tests of daily and random practice, run against the fake server held by ServerRule.
 * Each test opens the question bank for user 777 through Q.bank, reaches a practice screen,
 * answers and submits with the Q helpers, then checks the analysis screen and the rows the server
 * stored. opened() waits until a practice screen's question total is filled before handing it on.
 * The subject filter test instead checks that picking a subject in the popup shrinks the list of
 * daily sets.
 */
package com.teldano.app.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.ui.home.education.question.QuestionBankActivity;
import com.teldano.app.ui.home.education.question.daily.DailyPracticeActivity;
import com.teldano.app.ui.home.education.question.daily.doexercise.DailyTestActivity;
import com.teldano.app.ui.home.education.question.random.RandomTestActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class PracticeTest {

    /**
     * The fake server whose tables are read back through rule.server after each submit.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * A DailyTestActivity is returned only after its totalCount has text, which is taken as the
     * sign that its questions have loaded.
     */
    private static DailyTestActivity opened(DailyTestActivity test) {
        TextView total = test.findViewById(R.id.totalCount);
        ServerRule.waitUntil(() -> total.getText().length() > 0);
        return test;
    }

    /**
     * A daily practice is answered (one question collected on the way), shown on the answer
     * card, scored on submit, kept as a record with its wrong answer in the wrong-answer book, and
     * its analysis opens.
     */
    @Test
    public void dailyPracticeIsScoredAndOpensItsAnalysis() {
        QuestionBankActivity bank = Q.bank("777");
        Ui.tap(bank, R.id.ll_meiRiYiLian);
        DailyPracticeActivity daily = Ui.next(bank, DailyPracticeActivity.class);
        // the sets come newest first: 2026-06-11, then 2026-06-10 with 3 questions
        Ui.tapInRow(daily.findViewById(R.id.recyclerView), 1, R.id.doExercise);
        DailyTestActivity test = opened(Ui.next(daily, DailyTestActivity.class));
        assertTrue(Ui.texts(test).contains("2026-06-10 每日一练"));
        assertEquals("/3", ((TextView) test.findViewById(R.id.totalCount)).getText().toString());

        // Question 1 is collected before it is answered; the quesCollects row checked at the end
        // comes from this tap.
        Ui.tap(test, R.id.rl_shouchang);
        Q.answer(test, 1, 1);      // B, right
        Q.answer(test, 2, 0);      // A of A,B,D: wrong
        Q.answer(test, 3, 0);      // A, right
        // currentCount counts answered questions, so after three answers it reads 3.
        assertEquals("3", ((TextView) test.findViewById(R.id.currentCount)).getText().toString());
        Ui.tap(test, R.id.daTiKa);
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(Ui.texts(card.getWindow().getDecorView()).containsAll(List.of("已答题", "单选题", "多选题", "判断题", "1", "2", "3")));
        // tapping number 1 on the card turns back to the first question
        RecyclerView groups = card.findViewById(R.id.daTiRecyclerView);
        // The card's first child is the first question-type group, and the first child of that
        // group's radioRecyclerView is the number 1.
        Ui.tap(((RecyclerView) groups.getChildAt(0).findViewById(R.id.radioRecyclerView)).getChildAt(0));
        // The card closes on the tap; the pager is checked only after that, and must be back on
        // index 0.
        ServerRule.waitUntil(() -> !card.isShowing());
        assertEquals(0, ((ViewPager) test.findViewById(R.id.viewPager)).getCurrentItem());

        Q.submit(test);
        // The analysis opens as a new DailyTestActivity started by the finishing practice screen.
        DailyTestActivity analysis = Ui.next(test, DailyTestActivity.class);
        // The condition is always true, so this call serves only for the waiting
        // ServerRule.waitUntil does before it returns.
        ServerRule.waitUntil(() -> true);
        List<String> texts = Ui.texts(analysis);
        assertTrue(texts.toString(), texts.containsAll(List.of("试题解析", "单利：100×(1+10%×3)=130万元。", "A,B,D")));

        JSONObject record = rule.server.row("answerHis", "userId", "777");
        assertEquals(1, record.getIntValue("typeId"));
        // The three single answers are joined with ':' in question order.
        assertEquals("B:A:A", record.getString("historyAnswer"));
        // Two of three answers right give 66.7, compared within 0.01.
        assertEquals(66.7, record.getDoubleValue("score"), 0.01);
        // Question 2 is the one answered wrong, so it is the row put into the wrong-answer book.
        assertEquals(2, rule.server.row("quesErrors", "userId", "777").getIntValue("quesId"));
        assertEquals(1, rule.server.row("quesCollects", "userId", "777").getIntValue("quesId"));
    }

    /** The subject filter narrows the sets to the picked subject (its grid shows in the popup). */
    @Test
    public void subjectFilterNarrowsTheSets() {
        QuestionBankActivity bank = Q.bank("777");
        Ui.tap(bank, R.id.ll_meiRiYiLian);
        DailyPracticeActivity daily = Ui.next(bank, DailyPracticeActivity.class);
        RecyclerView sets = daily.findViewById(R.id.recyclerView);
        // Both sets must be listed before the filter is used, so the later count of 1 shows a
        // narrowing and not a list still loading.
        ServerRule.waitUntil(() -> sets.getChildCount() == 2);
        Ui.tap(daily, R.id.right_img);
        // The popup is not reachable from the activity's views, so it is taken as the latest popup
        // window shown by the application.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView subjects = popup.getContentView().findViewById(R.id.classRecyclerView);
        ServerRule.waitUntil(() -> subjects.getChildCount() == 2);
        assertEquals(List.of("建设工程经济", "建设工程法规"), Ui.texts(subjects));
        Ui.tap(subjects.getChildAt(0));
        // Picking the first subject leaves one set, the 2026-06-10 one, which is the whole screen
        // text checked next.
        ServerRule.waitUntil(() -> sets.getChildCount() == 1);
        assertEquals(List.of("返回", "建设工程经济", "2026-06-10 每日一练", "3道", "0人已做", "做题"), Ui.texts(daily));
    }

    /** Random practice of a subject is committed as "id:answer;..." and scored against those questions. */
    @Test
    public void randomPracticeIsScored() {
        QuestionBankActivity bank = Q.bank("777");
        Ui.tap(bank, R.id.ll_SuiJiLianXi);
        RandomTestActivity random = Ui.next(bank, RandomTestActivity.class);
        // Row 1 is the second subject, whose practice has two questions.
        Ui.tapRow(random.findViewById(R.id.recyclerView), 1);   // 建设工程法规, 共2道题
        DailyTestActivity test = opened(Ui.next(random, DailyTestActivity.class));
        Q.answer(test, 1, 0);     // A, right
        Q.answer(test, 2, 1);     // B, wrong
        Q.submit(test);
        DailyTestActivity analysis = Ui.next(test, DailyTestActivity.class);
        ServerRule.waitUntil(() -> true);
        assertTrue(Ui.texts(analysis).contains("《民法典》规定建设工程合同应当采用书面形式。"));
        JSONObject record = rule.server.row("answerHis", "userId", "777");
        assertEquals("建设工程法规随机练习", record.getString("examName"));
        // Random practice is stored with typeId 6, and one right of two gives 50.0.
        assertEquals(6, record.getIntValue("typeId"));
        assertEquals(50.0, record.getDoubleValue("score"), 0.01);
    }
}
