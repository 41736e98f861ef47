/*
 * Robolectric tests of the screens that reuse what practice leaves behind: favourites, the
 * wrong-answer book and the answer history. leave() seeds a quesCollects or quesErrors row for
 * user 777, and collected() queries quesCollects, so tests can check collecting and uncollecting
 * on the server. shown() waits until a screen has enough text to count as loaded. Each test opens
 * the bank through Q.bank, reaches a list, redoes or analyses a row, and checks both the screens
 * and the rows the server stored.
 */
package com.teldano.app.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.ui.home.education.question.QuestionBankActivity;
import com.teldano.app.ui.home.education.question.daily.doexercise.DailyTestActivity;
import com.teldano.app.ui.home.education.question.exam.deatils.ExamDetailsActivity;
import com.teldano.app.ui.home.education.question.exam.doexercise.ExamTestActivity;
import com.teldano.app.ui.home.education.record.RecordActivity;
import com.teldano.app.ui.home.education.record.collection.CollectionWrongActivity;
import com.teldano.app.ui.home.education.record.shoucang.QuestionShouCangActivity;
import com.teldano.app.ui.home.education.record.shoucang.QuestionShouCangActivity2;
import com.teldano.app.ui.home.education.record.wrong.WrongTopicDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class RecordsTest {

    /**
     * The fake server whose tables leave() seeds and collected() queries.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /** What a practice leaves for user 777 (PracticeTest shows the practice storing these rows). */
    private void leave(String table, int quesId) {
        // Ids above 1000 are marked as case sub-questions through isAl, so 1101 gets 1 and 5 gets
        // 0; every row stores "B" as the user's answer.
        rule.server.table(table).add(new JSONObject().fluentPut("userId", "777").fluentPut("quesId", quesId)
                .fluentPut("isAl", quesId > 1000 ? 1 : 0).fluentPut("userAnswer", "B"));
    }

    private boolean collected(int quesId) {
        // True while any quesCollects row of user 777 holds this question id.
        return !rule.server.rows("quesCollects", c -> c.getString("userId").equals("777") && c.getIntValue("quesId") == quesId).isEmpty();
    }

    private static <T extends Activity> T shown(T activity) {
        // More than 8 texts is taken as the sign that the screen's questions have loaded and not
        // just its title bar.
        ServerRule.waitUntil(() -> Ui.texts(activity).size() > 8);
        return activity;
    }

    /** Favourites by question type; redoing them is scored; an uncollected question is gone from the list. */
    @Test
    public void favouritesAreRedoneAndUncollected() {
        // Two favourites of different types are seeded, 5 and the case sub-question 1101, so the
        // list has two groups.
        leave("quesCollects", 5);
        leave("quesCollects", 1101);
        QuestionBankActivity bank = Q.bank("777");
        Ui.tap(bank, R.id.ll_ShiTiShouCang);
        // The controller is kept so the list can be paused and resumed later to make it reload.
        ActivityController<CollectionWrongActivity> screen = Ui.started(bank, CollectionWrongActivity.class);
        CollectionWrongActivity favourites = screen.get();
        // Row 0 is the group of question 5, the judgment question, whose redo screen is
        // QuestionShouCangActivity.
        Ui.tapInRow(favourites.findViewById(R.id.recyclerView), 0, R.id.doAgain);
        assertTrue(Ui.texts(favourites).containsAll(List.of("试题收藏", "已收藏题数：", "判断题", "1", "案例分析题")));

        QuestionShouCangActivity redo = shown(Ui.next(favourites, QuestionShouCangActivity.class));
        assertTrue(Ui.texts(redo).contains("1.建设工程合同应当采用书面形式。"));
        Q.answer(redo, 1, 1);                     // B, wrong
        Q.submit(redo);
        QuestionShouCangActivity analysis = shown(Ui.next(redo, QuestionShouCangActivity.class));
        assertTrue(Ui.texts(analysis).containsAll(List.of("试题解析", "B", "A", "《民法典》规定建设工程合同应当采用书面形式。")));
        // The wrong redo answer puts question 5 into the wrong-answer book.
        assertEquals(5, rule.server.row("quesErrors", "userId", "777").getIntValue("quesId"));

        // Tapping the collect button on the analysis uncollects question 5 on the server.
        Ui.tap(analysis, R.id.rl_shouchang);
        ServerRule.waitUntil(() -> !collected(5));
        // With question 5 uncollected the analysis has nothing left to show.
        Ui.await(analysis, "暂无数据");
        // Pausing and resuming the favourites screen makes it reload, after which only the case
        // group remains.
        screen.pause().resume();
        ServerRule.waitUntil(() -> !Ui.texts(favourites).contains("判断题") && Ui.texts(favourites).contains("案例分析题"));
    }

    /** A collected case sub-question is answered in text and its analysis shows; uncollecting removes it. */
    @Test
    public void caseFavouritesAreAnsweredInText() {
        // Only 1101 is seeded here, so row 0 is the case group and opens
        // QuestionShouCangActivity2.
        leave("quesCollects", 1101);
        QuestionBankActivity bank = Q.bank("777");
        Ui.tap(bank, R.id.ll_ShiTiShouCang);
        CollectionWrongActivity favourites = Ui.next(bank, CollectionWrongActivity.class);
        Ui.tapInRow(favourites.findViewById(R.id.recyclerView), 0, R.id.doAgain);
        QuestionShouCangActivity2 redo = shown(Ui.next(favourites, QuestionShouCangActivity2.class));
        Q.write(redo, 0, "4.33");
        // A typed case answer counts as answered, so currentCount reads 1.
        assertEquals("1", ((TextView) redo.findViewById(R.id.currentCount)).getText().toString());
        Q.submit(redo);
        QuestionShouCangActivity2 analysis = shown(Ui.next(redo, QuestionShouCangActivity2.class));
        assertTrue(Ui.texts(analysis).containsAll(List.of("试题解析", "【案例分析题】", "计算静态投资回收期（年，保留两位小数）。", "1+1000/300=4.33年。")));
        // The user's answer block holds exactly its label and the typed text.
        assertEquals(List.of("我的答案", "4.33"), Ui.texts(Q.page(analysis, 0).findViewById(R.id.userAnswer)));
        Ui.tap(analysis, R.id.rl_shouchang);
        ServerRule.waitUntil(() -> !collected(1101));
    }

    /**
     * The wrong-answer book: a wrong question is answered again (collected and uncollected on the way) and kept as a
     * record, listed above the older (seeded) one; the book's analysis shows the stored answer.
     */
    @Test
    public void wrongBookIsAnsweredAgain() {
        // Question 4 is put into the wrong book, and seeded record 6001 is given to user 777 so
        // the history has an older record to compare with.
        leave("quesErrors", 4);
        rule.server.row("answerHis", "answerId", 6001).put("userId", "777");
        QuestionBankActivity bank = Q.bank("777");
        Ui.tap(bank, R.id.ll_cuoTiBen);
        CollectionWrongActivity book = Ui.next(bank, CollectionWrongActivity.class);
        Ui.tapInRow(book.findViewById(R.id.recyclerView), 0, R.id.doAgain);
        assertTrue(Ui.texts(book).containsAll(List.of("错题本", "已保存错题：", "单选题", "1")));

        WrongTopicDetailsActivity redo = shown(Ui.next(book, WrongTopicDetailsActivity.class));
        // Collect and uncollect are each waited on at the server before the next tap, so the
        // second tap acts on a collected question.
        Ui.tap(redo, R.id.rl_shouchang);
        ServerRule.waitUntil(() -> collected(4));
        Ui.tap(redo, R.id.rl_shouchang);
        ServerRule.waitUntil(() -> !collected(4));
        Q.answer(redo, 1, 0);                     // A, right
        Q.submit(redo);
        WrongTopicDetailsActivity analysis = shown(Ui.next(redo, WrongTopicDetailsActivity.class));
        assertTrue(Ui.texts(analysis).containsAll(List.of("试题解析", "宪法具有最高法律效力。")));
        // The redo from the wrong book is stored with typeId 7, and its one right answer scores
        // 100.0.
        JSONObject record = rule.server.row("answerHis", "typeId", 7);
        assertEquals("错题本-每日一练单选题", record.getString("examName"));
        assertEquals(100.0, record.getDoubleValue("score"), 0.01);

        // The analyse button shows the answer stored in the wrong book, "B" from leave(), not the
        // "A" just given in the redo.
        Ui.tapInRow(book.findViewById(R.id.recyclerView), 0, R.id.analyze);
        WrongTopicDetailsActivity report = shown(Ui.next(book, WrongTopicDetailsActivity.class));
        assertEquals("B", ((TextView) Q.page(report, 0).findViewById(R.id.youAnswer)).getText().toString());
        assertEquals("我的答案", ((TextView) Q.page(report, 0).findViewById(R.id.tv)).getText().toString());
        // The bank is still open under the other screens, so its history entry can be tapped
        // directly.
        Ui.tap(bank, R.id.ll_zuoTiJiLu);
        RecordActivity history = Ui.next(bank, RecordActivity.class);
        Ui.await(history, "错题本-每日一练单选题");
        List<String> texts = Ui.texts(history);
        // The new record is listed before the seeded one, by index in the screen texts.
        assertTrue(texts.toString(), texts.indexOf("错题本-每日一练单选题") < texts.indexOf("2025年一建经济真题"));
    }

    /** The answer history by subject; a past paper record opens its analysis and its redo. */
    @Test
    public void historyOpensTheScreenOfTheRecord() {
        // User 501 has the seeded past-paper record, row 0 of the history.
        QuestionBankActivity bank = Q.bank("501");
        Ui.tap(bank, R.id.ll_zuoTiJiLu);
        RecordActivity history = Ui.next(bank, RecordActivity.class);
        Ui.tapInRow(history.findViewById(R.id.recyclerView), 0, R.id.analyze);
        assertTrue(Ui.texts(history).containsAll(List.of("做题记录", "2025年一建经济真题", "答题进度：2/2道", "用时：00:12:30")));
        ExamTestActivity analysis = shown(Ui.next(history, ExamTestActivity.class));
        assertTrue(Ui.texts(analysis).containsAll(List.of("1.价值工程的核心是（ ）。", "B", "D", "价值工程的核心是对产品进行功能分析。")));
        // doAgain on the same record opens that paper's details, ready to start again.
        Ui.tapInRow(history.findViewById(R.id.recyclerView), 0, R.id.doAgain);
        ExamDetailsActivity details = Ui.next(history, ExamDetailsActivity.class);
        ServerRule.waitUntil(() -> Ui.texts(details).containsAll(List.of("2025年一建经济真题", "历年真题", "开始练习")));

        Ui.tap(history, R.id.right_img);
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView subjects = popup.getContentView().findViewById(R.id.classRecyclerView);
        ServerRule.waitUntil(() -> subjects.getChildCount() == 2);
        // The second subject has no records, so the list shows the empty text.
        Ui.tap(subjects.getChildAt(1));    // 建设工程法规: no records
        Ui.await(history, "暂无数据");
        assertTrue(Ui.texts(history).contains("建设工程法规"));
    }

    /** A random practice record opens its own analysis, not the result cached by the last submit. */
    @Test
    public void randomRecordOpensItsOwnAnalysis() {
        // A random-practice record of its own is seeded with quesIds 4 and 5 and answers A and B,
        // so its analysis must be built from this record.
        rule.server.table("answerHis").add(JSON.parseObject("{answerId: 7001, userId: '777', typeId: 6, examName: '建设工程法规随机练习',"
                + " examId: 102, classifyId: 4, subId: 102, score: 50.0, examDate: '2026/06/12 09:00:00', totalTime: '00:01:10',"
                + " historyAnswer: 'A:B', isDone: 1, totalCount: 2, answerCount: 2, rightCount: 1, quesIds: [4, 5], answers: ['A', 'B'], alAnswers: {}}"));
        QuestionBankActivity bank = Q.bank("777");
        Ui.tap(bank, R.id.ll_zuoTiJiLu);
        RecordActivity history = Ui.next(bank, RecordActivity.class);
        Ui.tapInRow(history.findViewById(R.id.recyclerView), 0, R.id.analyze);
        DailyTestActivity analysis = shown(Ui.next(history, DailyTestActivity.class));
        List<String> texts = Ui.texts(analysis);
        assertTrue(texts.toString(), texts.containsAll(List.of("试题解析", "1.下列法律效力最高的是（ ）。", "宪法具有最高法律效力。")));
        // The failure text must not show, so the analysis loaded this record's questions.
        assertFalse(texts.contains("获取数据失败"));
    }
}
