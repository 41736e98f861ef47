package com.teldano.app.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.aliyun.player.IPlayer;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.app.MyApp;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.ui.home.education.EducationActivity;
import com.teldano.app.ui.home.education.details.ClassDetailsActivity;
import com.teldano.app.ui.home.education.details.RecordActivity;
import com.teldano.app.ui.home.education.details.play.PlayViewActivity;
import com.teldano.app.ui.vip.BuyVipActivity;
import com.teldano.app.utils.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A course's chapters play video and audio in PlayViewActivity, handouts open as PDFs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class PlayTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void aTrialVideoPlaysAndItsHandoutOpens() {
        ClassDetailsActivity details = ClassDetailsTest.openCourse11();
        // the handout of 1.1, downloaded from the server and shown by the PDF view
        Dialog pdf = handoutOpens(details, "1.1 利息的计算");
        pdf.findViewById(R.id.close).performClick();

        Edu.tapRow(details.getWindow().getDecorView(), "1.1 利息的计算");
        ServerRule.waitUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent intent = shadowOf(details).peekNextStartedActivity();
        assertEquals(11, intent.getIntExtra("bookId", 0));
        assertEquals(110101, intent.getIntExtra("videoId", 0));
        assertEquals("http://pc-api.example/study/video/11/1-1.mp4", intent.getStringExtra("url"));
        assertEquals("1", intent.getStringExtra("fileType"));
        // the current course, kept for the floating play button
        assertEquals("11", AppPreferences.getCurrentBookId());
        assertEquals("1.1 利息的计算", AppPreferences.getCurrentTitle());
        assertEquals(110101, AppPreferences.getCurrentVideoId());

        PlayViewActivity play = Ui.next(details, PlayViewActivity.class);
        AliyunVodPlayerView player = play.findViewById(R.id.aliPlayerView);
        ServerRule.waitUntil(() -> player.getPlayerState() == IPlayer.started);
        ServerRule.waitUntil(() -> Ui.texts(play).contains("2.1 评价指标体系"));
        // the playing section is marked in the player's chapter list
        assertEquals(View.VISIBLE, row(play, "1.1 利息的计算").findViewById(R.id.video).getVisibility());
        assertEquals(View.INVISIBLE, row(play, "1.2 资金等值计算").findViewById(R.id.video).getVisibility());
        // the trial section is marked as such
        assertEquals(View.VISIBLE, row(play, "1.1 利息的计算").findViewById(R.id.startTime).getVisibility());
        assertEquals(View.GONE, row(play, "1.2 资金等值计算").findViewById(R.id.startTime).getVisibility());
        // the player's chapter list opens the handout too
        handoutOpens(play, "1.1 利息的计算");
        // a paid section of a course not bought asks for VIP in the player too
        Edu.tapRow(play.getWindow().getDecorView(), "1.2 资金等值计算");
        assertTrue(Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该视频为收费视频，请购买后观看"));
    }

    @Test
    public void everySectionOfAFreeOrABoughtCoursePlaysWithItsHandout() {
        // course 12 is free: a new user plays its section 1.2 from the directory
        Ui.signIn("9001");
        MainActivity main = Ui.launch(0);
        Edu.tapRow(main.getWindow().getDecorView(), "二级建造师 施工管理");
        ClassDetailsActivity free = Ui.next(main, ClassDetailsActivity.class);
        ServerRule.waitUntil(() -> Ui.texts(free).contains("1.2 施工组织设计"));
        Edu.tapRow(free.getWindow().getDecorView(), "1.2 施工组织设计");
        assertEquals(120102, Ui.intent(free, PlayViewActivity.class).getIntExtra("videoId", 0));

        // course 13 is bought by user 501: inside the player its section 1.2 plays and its handout opens
        Ui.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EducationActivity.class)
                .putExtra("kindsId", 8).putExtra("jGTitle", "造价工程师");
        EducationActivity edu = Robolectric.buildActivity(EducationActivity.class, intent).setup().get();
        ServerRule.waitUntil(() -> Ui.texts(edu).contains("造价工程师 案例分析"));
        Ui.tap(edu, R.id.top_recommended);  // the category's hot course
        ClassDetailsActivity bought = Ui.next(edu, ClassDetailsActivity.class);
        ServerRule.waitUntil(() -> Ui.texts(bought).contains("1.1 案例一 投资估算"));
        Edu.tapRow(bought.getWindow().getDecorView(), "1.1 案例一 投资估算");
        PlayViewActivity play = Ui.next(bought, PlayViewActivity.class);
        ServerRule.waitUntil(() -> Ui.texts(play).contains("1.2 案例二 工程计量"));
        Edu.tapRow(play.getWindow().getDecorView(), "1.2 案例二 工程计量");
        ServerRule.waitUntil(() -> AppPreferences.getCurrentVideoId() == 130102);
        handoutOpens(play, "1.2 案例二 工程计量");
    }

    @Test
    public void audioPlaysOnTheSharedPlayerAndTheFloatingButtonResumesIt() {
        Ui.signIn();
        MainActivity main = Ui.launch(0);
        Edu.tapRow(main.getWindow().getDecorView(), "二级建造师 施工管理");
        ClassDetailsActivity details = Ui.next(main, ClassDetailsActivity.class);
        ServerRule.waitUntil(() -> Ui.texts(details).contains("1.1 施工管理概述"));
        Edu.tapRow(details.getWindow().getDecorView(), "1.1 施工管理概述");
        ServerRule.waitUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        PlayViewActivity play = Ui.next(details, PlayViewActivity.class);
        ServerRule.waitUntil(() -> MyApp.playerState == IPlayer.started);
        assertEquals(View.VISIBLE, play.findViewById(R.id.dialogAudio).getVisibility());
        ServerRule.waitUntil(() -> "00:02".equals(((TextView) play.findViewById(R.id.progress)).getText().toString()));
        assertEquals("/01:00", ((TextView) play.findViewById(R.id.totalProgress)).getText().toString());

        // the floating play button on another screen reopens the current course's player
        Ui.tap(details.ivProgress);
        Intent resume = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayViewActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals(2, resume.getIntExtra("type", 0));
        assertEquals(12, resume.getIntExtra("bookId", 0));
        assertEquals("2", resume.getStringExtra("fileType"));
        assertEquals("1.1 施工管理概述", resume.getStringExtra("title"));
        // the same book's audio goes on where it was; its panel pauses it
        play.finish();
        PlayViewActivity again = Robolectric.buildActivity(PlayViewActivity.class, resume).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.dialogAudio).getVisibility());
        assertEquals(IPlayer.started, MyApp.playerState);
        ServerRule.waitUntil(() -> "00:04".equals(((TextView) again.findViewById(R.id.progress)).getText().toString()));
        Ui.tap(again, R.id.controlImage);
        ServerRule.waitUntil(() -> MyApp.playerState == IPlayer.paused);
    }

    @Test
    public void withNothingPlayedTheFloatingButtonOpensThePlayHistory() {
        Ui.signIn();
        MainActivity main = Ui.launch(0);
        Ui.tap(main.ivProgress);
        RecordActivity record = Ui.next(main, RecordActivity.class);
        assertTrue(Ui.texts(record).containsAll(java.util.List.of("播放记录", "暂无播放记录")));
    }

    @Test
    public void aPaidVideoAsksForVipUntilTheUserIsVip() {
        // user 501's VIP ended in 2020: the video of the VIP course is paid
        ClassDetailsActivity details = ClassDetailsTest.openCourse11();
        Edu.tapRow(details.getWindow().getDecorView(), "1.2 资金等值计算");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Ui.texts(dialog.getWindow().getDecorView()).contains("该视频为收费视频，请购买后观看"));
        Ui.tapInDialog("开通VIP");
        Intent buy = shadowOf(details).getNextStartedActivity();
        assertEquals(BuyVipActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(1, buy.getIntExtra("type", 0));

        // a VIP plays the VIP course's videos
        rule.server.row("eduVips", "userId", "501").put("vipEndTime", "2099-12-31");
        ClassDetailsActivity vip = ClassDetailsTest.openCourse11();
        Edu.tapRow(vip.getWindow().getDecorView(), "1.2 资金等值计算");
        ServerRule.waitUntil(() -> shadowOf(vip).peekNextStartedActivity() != null);
        assertEquals(110102, shadowOf(vip).peekNextStartedActivity().getIntExtra("videoId", 0));
        // and inside the player, with their handouts
        PlayViewActivity play = Ui.next(vip, PlayViewActivity.class);
        ServerRule.waitUntil(() -> Ui.texts(play).contains("2.1 评价指标体系"));
        Edu.tapRow(play.getWindow().getDecorView(), "2.1 评价指标体系");
        ServerRule.waitUntil(() -> AppPreferences.getCurrentVideoId() == 110201);
        handoutOpens(play, "2.1 评价指标体系");
    }

    /** A video switched to audio takes up the video's position once; a paused audio then resumes where it paused. */
    @Test
    public void audioSwitchedFromAVideoResumesWhereItPaused() {
        ClassDetailsActivity details = ClassDetailsTest.openCourse11();
        Edu.tapRow(details.getWindow().getDecorView(), "1.1 利息的计算");
        ServerRule.waitUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        PlayViewActivity play = Ui.next(details, PlayViewActivity.class);
        AliyunVodPlayerView player = play.findViewById(R.id.aliPlayerView);
        ServerRule.waitUntil(() -> player.getPlayerState() == IPlayer.started);
        TextView progress = play.findViewById(R.id.progress);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Ui.tap(play, R.id.changeAudio);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:07", progress.getText().toString());
        // back to the paused video (at 00:05) and to the audio again: its play button takes up 00:05
        Ui.tap(play, R.id.audio);
        Ui.tap(play, R.id.changeAudio);
        Ui.tap(play, R.id.controlImage);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:07", progress.getText().toString());
        // paused and resumed, it goes on from there
        Ui.tap(play, R.id.controlImage);
        Ui.tap(play, R.id.controlImage);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:09", progress.getText().toString());
    }

    /** Storage is asked for once a tap; a handout opens once it is granted, and a failed download is reported and not kept. */
    @Test
    public void aHandoutWaitsForStorageAndAFailedDownloadIsNotKept() {
        ClassDetailsActivity details = ClassDetailsTest.openCourse11();
        Edu.tapRow(details.getWindow().getDecorView(), "1.1 利息的计算");
        ServerRule.waitUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        ActivityController<PlayViewActivity> play = Ui.started(details, PlayViewActivity.class);
        ServerRule.waitUntil(() -> Ui.texts(play.get()).contains("2.1 评价指标体系"));
        handoutWaitsForStorage(play.get(), "/media/pdf/11/1-1.pdf");
        play.pause().stop().destroy();  // drops its copy of the handout
        handoutWaitsForStorage(details, "/study/pdf/11/1-1.pdf");
    }

    private void handoutWaitsForStorage(android.app.Activity screen, String file) {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        Ui.tap(row(screen, "1.1 利息的计算").findViewById(R.id.jiangYi));
        answerStorage(screen, PackageManager.PERMISSION_DENIED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ShadowActivity.IntentForResult next = shadowOf(screen).peekNextStartedActivityForResult();
        assertTrue("asked again", next == null || !REQUEST_PERMISSIONS.equals(next.intent.getAction()));

        // granted at the next tap while the server lacks the file: the handout's dialog reports it
        byte[] pdf = rule.server.rawReplies.remove(file);
        List<Dialog> before = new ArrayList<>(ShadowDialog.getShownDialogs());
        int toasts = ShadowToast.shownToastCount();
        Ui.tap(row(screen, "1.1 利息的计算").findViewById(R.id.jiangYi));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        answerStorage(screen, PackageManager.PERMISSION_GRANTED);
        ServerRule.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("讲义下载失败", ShadowToast.getTextOfLatestToast());
        Dialog pdfDialog = pdfDialogSince(before);
        assertFalse("still loading", ShadowDialog.getLatestDialog().isShowing());
        pdfDialog.findViewById(R.id.close).performClick();
        // the error reply was not kept as the handout: it is downloaded again
        rule.server.rawReplies.put(file, pdf);
        handoutOpens(screen, "1.1 利息的计算");
    }

    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /** Answers the system's storage request as the user does. */
    private static void answerStorage(android.app.Activity screen, int result) {
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(REQUEST_PERMISSIONS, request.getAction());
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", STORAGE)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result, result});
        shadowOf(screen).receiveResult(request, android.app.Activity.RESULT_OK, answer);
        ServerRule.waitUntil(() -> true);
    }

    /** Taps the handout of a section's row and waits until the PDF view shows page 1 of 2; returns its dialog. */
    private static Dialog handoutOpens(android.app.Activity screen, String section) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        List<Dialog> before = new ArrayList<>(ShadowDialog.getShownDialogs());
        Ui.tap(row(screen, section).findViewById(R.id.jiangYi));
        Dialog pdf = pdfDialogSince(before);
        ServerRule.waitUntil(() -> "1/2".equals(((TextView) pdf.findViewById(R.id.tvPage)).getText().toString()));
        return pdf;
    }

    /** The handout dialog shown since the dialogs of before. */
    private static Dialog pdfDialogSince(List<Dialog> before) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> !before.contains(d) && d.findViewById(R.id.tvPage) != null).findFirst().get();
    }

    private static View row(android.app.Activity details, String text) {
        View view = Edu.find(details.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
