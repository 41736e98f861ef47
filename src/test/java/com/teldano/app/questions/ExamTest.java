/*
 * Robolectric tests that drive the timed mock-exam flow against the fake server held by
 * ServerRule, then read back the rows it stored. started() is the shared entry point: it waits for
 * a details screen to load, taps start and returns the exam screen once its question count is
 * filled. The first test walks from the question bank through the list and details to the paper,
 * answers with the Q helpers, submits, checks the report and the stored answerHis row, opens the
 * analysis and rebuilds that screen from a parcelled state. The second test advances the main
 * looper clock to run out the 120 minutes and the automatic hand-in.
 */
package com.teldano.app.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.ui.home.education.question.QuestionBankActivity;
import com.teldano.app.ui.home.education.question.exam.ExamListActivity;
import com.teldano.app.ui.home.education.question.exam.deatils.ExamDetailsActivity;
import com.teldano.app.ui.home.education.question.exam.doexercise.ExamTestActivity;
import com.teldano.app.ui.home.education.question.exam.doexercise.ReportActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class ExamTest {

    /**
     * Holds the fake server whose tables the tests seed and read back through rule.server.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Tapping start is only meaningful once the details have loaded, so this waits for both the
     * button text and the "5道" count before the tap.
     */
    private static ExamTestActivity started(ExamDetailsActivity details) {
        ServerRule.waitUntil(() -> Ui.texts(details).contains("开始练习") && Ui.texts(details).contains("5道"));
        Ui.tap(details, R.id.startExercise);
        ExamTestActivity exam = Ui.next(details, ExamTestActivity.class);
        TextView total = exam.findViewById(R.id.totalCount);
        // The exam screen is returned only after totalCount has text, which callers take as the
        // sign that the questions are loaded.
        ServerRule.waitUntil(() -> total.getText().length() > 0);
        return exam;
    }

    /**
     * A mock exam from the list, its details, the timed paper with a case question answered
     * in text, the score on the report, and the analysis the report opens.
     */
    @Test
    public void mockExamIsScoredAndTheReportOpensItsAnalysis() {
        QuestionBankActivity bank = Q.bank("777");
        Ui.tap(bank, R.id.ll_moNiShiJuan);
        ExamListActivity list = Ui.next(bank, ExamListActivity.class);
        Ui.tapRow(list.findViewById(R.id.recyclerView), 0);
        ExamDetailsActivity details = Ui.next(list, ExamDetailsActivity.class);
        ExamTestActivity exam = started(details);
        // The details screen is still alive behind the exam, so its texts can be checked after the
        // paper has started.
        assertTrue(Ui.texts(details).containsAll(List.of("2026年一建经济模拟卷（一）", "模拟试卷", "100分", "120分钟")));
        // The "/5" total matches the "5道" count that started() waited for on the details screen.
        assertEquals("/5", ((TextView) exam.findViewById(R.id.totalCount)).getText().toString());
        // the 120 minutes count down
        String left = ((TextView) exam.findViewById(R.id.countDown)).getText().toString();
        // Either the full 02:00:00 or any second of the first minute is accepted, because a tick
        // may pass before the text is read.
        assertTrue(left, left.matches("02:00:00|01:59:\\d\\d"));

        // Q.answer takes the question number counted from 1 and option positions counted from 0,
        // so 0 is A and 1, 2 are B and C.
        Q.answer(exam, 1, 0);          // A, right
        Q.answer(exam, 2, 1, 2);       // B and C, right
        Q.answer(exam, 3, 1);          // B, wrong
        Q.write(exam, 3, "4.33");      // the case's first sub-question, right; the second left blank
        // Three answered choice questions plus the written case answer make the answered count 4.
        assertEquals("4", ((TextView) exam.findViewById(R.id.currentCount)).getText().toString());
        Q.submit(exam);

        ReportActivity report = Ui.next(exam, ReportActivity.class);
        assertEquals(List.of("返回", "成绩单", "60.0", "查看解析"), Ui.texts(report));
        JSONObject record = rule.server.row("answerHis", "userId", "777");
        // Choice answers are joined with ':' and the options of one question with ','; the text
        // answer is not in historyAnswer but in alAnswers under the sub-question id 1101.
        assertEquals("A:B,C:B", record.getString("historyAnswer"));
        assertEquals("4.33", record.getJSONObject("alAnswers").getString("1101"));

        Ui.tap(report, R.id.parsing);
        // Ui.started returns the controller, not just the activity, because the controller is
        // needed below to save the instance state.
        ActivityController<ExamTestActivity> shown = Ui.started(report, ExamTestActivity.class);
        ExamTestActivity analysis = shown.get();
        Ui.await(analysis, "回收期越短，资本周转越快，抗风险能力越强。");
        // Page 3 is the fourth page, the case sub-question, which shows the answer typed earlier
        // next to its analysis.
        assertTrue(Ui.texts(Q.page(analysis, 3)).containsAll(List.of("【案例分析题】", "4.33", "1+1000/300=4.33年。")));

        // the app killed in the background: the pages come back from the parcelled state with the answer
        Bundle state = new Bundle();
        // Writing the Bundle into a Parcel and reading it back makes every value go through real
        // parcelling, as after the process is killed, rather than being handed over in memory.
        shown.saveInstanceState(state);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // The parcel is rewound to its start so createFromParcel reads from the first byte
        // written.
        parcel.setDataPosition(0);
        ExamTestActivity restored = Robolectric.buildActivity(ExamTestActivity.class, analysis.getIntent())
                .setup(Bundle.CREATOR.createFromParcel(parcel)).get();
        Ui.await(restored, "回收期越短，资本周转越快，抗风险能力越强。");
        assertEquals("4.33", ((TextView) Q.page(restored, 3).findViewById(R.id.youAnswer)).getText().toString());
    }

    /** When the time is up a 10 s countdown dialog shows, then the paper is handed in by itself. */
    @Test
    public void paperIsHandedInWhenTheTimeIsUp() {
        // This test opens the details directly with the extras a list row would pass, instead of
        // going through the bank.
        Ui.signIn("777");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamDetailsActivity.class)
                .putExtra("id", 21).putExtra("type", 2).putExtra("examSubId", 101).putExtra("kindsId", 4);
        ExamTestActivity exam = started(Robolectric.buildActivity(ExamDetailsActivity.class, intent).setup().get());
        Q.answer(exam, 1, 0);
        // The paused main looper clock is moved on by the whole 120 minutes, which runs the
        // countdown's posted callbacks up to the time-up dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(120));
        assertTrue(Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .containsAll(List.of("温馨提示", "考试时间已到，10s后自动交卷", "提交")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Four seconds into the 10 s countdown the dialog reads 6s, so the text is updated as each
        // second passes.
        assertTrue(Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("考试时间已到，6s后自动交卷"));
        // Nothing has been stored before the countdown ends, so the later answerHis row comes from
        // the automatic hand-in.
        assertTrue(rule.server.rows("answerHis", h -> h.getString("userId").equals("777")).isEmpty());
        // Seven more seconds make 11 in all, past the 10 s countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        ServerRule.waitUntil(exam::isFinishing);
        // Only question 1 was answered, and the report shows 20.0.
        assertEquals("20.0", ((TextView) Ui.next(exam, ReportActivity.class).findViewById(R.id.score)).getText().toString());
        // the whole 120 minutes were used
        assertEquals("02:00:00", rule.server.row("answerHis", "userId", "777").getString("totalTime"));
    }
}
