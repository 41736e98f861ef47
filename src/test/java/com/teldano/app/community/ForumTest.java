/*
 * Robolectric tests cover the forum against the rule's stub server. The forum list is reached from
 * the home grid and pages as it scrolls. Questions are posted from the publish tab, and post 101
 * takes comments and replies. The seed holds two posts, 101 and 102, and two comments on 101, and
 * several tests assert these counts are unchanged to show a refused action sent nothing. The write
 * helper drives the comment dialog shared by the post screen and the comment thread.
 */
package com.teldano.app.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.ui.home.communication.InteractiveActivity;
import com.teldano.app.ui.home.communication.add.AddInteractiveActivity;
import com.teldano.app.ui.home.communication.details.InteractiveDetailsActivity;
import com.teldano.app.ui.home.communication.details.comments.CommentsActivity;
import com.teldano.app.ui.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The forum list, posting a question, comments and replies. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class ForumTest {

    /**
     * A new rule comes with each test instance; its server field seeds and reads the forum tables.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /** The home grid lists the posts with their counts; back from a post its read count rises. */
    @Test
    public void homeGridListsPostsAndAReadPostCountsOnReturn() {
        MainActivity main = Ui.launch(0);
        Ui.tapRow(main.findViewById(R.id.home_tab_recyclerView), 3);
        InteractiveActivity forum = Ui.next(main, InteractiveActivity.class);
        // The first title appearing means the list reply has been applied. The sublist below skips
        // the first two texts on screen and takes five texts per post, in screen order.
        Ui.await(forum, "一建报考条件咨询");
        // newest first: post 102 (no comment, 12 reads), then 101 (2 comments, 35 reads)
        assertEquals(Arrays.asList(
                "安全员C证怎么考", "公司要求项目安全员持证上岗，C证在哪里报名？", "2026", "0", "12",
                "一建报考条件咨询", "本科毕业两年可以报考一级建造师吗？", "2026", "2", "35"), Ui.texts(forum).subList(2, 12));

        // Row 1 is post 101, the second in newest-first order.
        Ui.tapRow(forum.findViewById(R.id.recyclerView), 1);
        // The intent is kept so the forum can later be handed a result for it.
        Intent opened = Shadows.shadowOf(forum).peekNextStartedActivity();
        InteractiveDetailsActivity details = Ui.next(forum, InteractiveDetailsActivity.class);
        Ui.await(details, "可以先考二建。");
        // Even a canceled result makes the forum reload, which is how post 101's read count shows
        // 36 instead of 35 after its details were viewed.
        Shadows.shadowOf(forum).receiveResult(opened, Activity.RESULT_CANCELED, null);
        Ui.await(forum, "36");
    }

    /** The list pages by 10; posting from the forum needs a signed-in user. */
    @Test
    public void listPagesAndPostingNeedsSignIn() {
        // Nine posts join the two seeded ones, 11 in all. The first page holds 10, the second load
        // adds 1, and a third load brings the no-more toast.
        for (int i = 0; i < 9; i++) {
            rule.server.table("forums").add(new JSONObject().fluentPut("id", 900 + i).fluentPut("user_id", 2)
                    .fluentPut("title", "问题" + i).fluentPut("content", "内容").fluentPut("category", 0)
                    .fluentPut("hits_show", 0).fluentPut("delete_flag", 0).fluentPut("create_date", 1760000000000L + i));
        }
        InteractiveActivity forum = Robolectric.buildActivity(InteractiveActivity.class).setup().get();
        RecyclerView list = forum.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = forum.findViewById(R.id.smartLayout);
        ServerRule.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        refresh.autoLoadMore();
        ServerRule.waitUntil(() -> list.getAdapter().getItemCount() == 11);
        refresh.autoLoadMore();
        ServerRule.waitUntil(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, list.getAdapter().getItemCount());

        // This test never signs in, so the post button leads to the login screen.
        Ui.tap(forum, R.id.right_img);
        Ui.intent(forum, LoginActivity.class);
    }

    /** A question posted from the publish tab is stored and listed first in the forum. */
    @Test
    public void publishTabPostsAQuestionThatTheForumLists() {
        Ui.signIn();
        // Tab 1 of the main screen holds the entry that opens the posting form.
        MainActivity main = Ui.launch(1);
        Ui.tap(main, R.id.interchange_activity);
        AddInteractiveActivity add = Ui.next(main, AddInteractiveActivity.class);
        ((EditText) add.findViewById(R.id.et_title)).setText("二建延续注册");
        ((EditText) add.findViewById(R.id.et_content)).setText("证书快到期了，延续注册要准备什么？");
        Ui.tap(add, R.id.right_tv);
        ServerRule.waitUntil(add::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JSONObject post = rule.server.row("forums", "title", "二建延续注册");
        // The post is stored under user_id 1, the signed-in account.
        assertEquals(1, post.getIntValue("user_id"));

        InteractiveActivity forum = Robolectric.buildActivity(InteractiveActivity.class).setup().get();
        Ui.await(forum, "二建延续注册");
        // Index 2 is where the first post's title sits, as in the list test, so the new post is
        // listed first.
        assertEquals("二建延续注册", Ui.texts(forum).get(2));
    }

    /** Posting checks the title and the content before sending. */
    @Test
    public void emptyOrLongTitleAndEmptyContentAreRefused() {
        Ui.signIn();
        AddInteractiveActivity add = Robolectric.buildActivity(AddInteractiveActivity.class).setup().get();
        EditText title = add.findViewById(R.id.et_title);
        Ui.tap(add, R.id.right_tv);
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        // The title is 21 characters, one over the limit in the message.
        title.setText("一二三四五六七八九十一二三四五六七八九十一");
        Ui.tap(add, R.id.right_tv);
        assertEquals("标题不能超过20个字", ShadowToast.getTextOfLatestToast());
        // Spaces around the title pass its checks, while content made only of spaces counts as
        // empty.
        title.setText("  二建延续注册 ");
        ((EditText) add.findViewById(R.id.et_content)).setText("   ");
        Ui.tap(add, R.id.right_tv);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // Neither refusal reached the server: the table still holds its two seeded posts.
        assertEquals(2, rule.server.rows("forums", f -> true).size());
    }

    /** A comment on a post, then a reply to a comment, each shown with its count. */
    @Test
    public void commentOnAPostAndReplyToAComment() {
        Ui.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InteractiveDetailsActivity.class).putExtra("id", 101);
        InteractiveDetailsActivity details = Robolectric.buildActivity(InteractiveDetailsActivity.class, intent).setup().get();
        Ui.await(details, "可以先考二建。");
        // The dialog is returned so the test can check that it closes after a successful send.
        Dialog dialog = write(details, "注意看学历要求");
        Ui.await(details, "注意看学历要求");
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // The comment text is stored under the column commen.
        assertEquals(1, rule.server.rows("forumComments", c -> "注意看学历要求".equals(c.getString("commen"))).size());

        // rows: the post header, the new comment, 112, then 111 with its reply
        Ui.tapRow(details.findViewById(R.id.recyclerView), 3);
        // Row 3 is comment 111, which already has one reply.
        CommentsActivity comments = Ui.next(details, CommentsActivity.class);
        Ui.await(comments, "明白了，谢谢！");
        assertTrue(Ui.texts(comments).contains("工程类本科毕业满4年才能报考。"));
        assertTrue(Ui.texts(comments).contains("1条回复"));
        write(comments, "学历和年限都要看");
        Ui.await(comments, "学历和年限都要看");
        assertTrue(Ui.texts(comments).contains("2条回复"));
        JSONObject reply = rule.server.row("forumReplies", "commen", "学历和年限都要看");
        // The reply is tied to comment 111 and to user 2.
        assertEquals(111, reply.getIntValue("comments_id"));
        assertEquals(2, reply.getIntValue("reply_user_id"));
    }

    /** A comment needs a signed-in user and some text. */
    @Test
    public void commentNeedsSignInAndText() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InteractiveDetailsActivity.class).putExtra("id", 101);
        InteractiveDetailsActivity guest = Robolectric.buildActivity(InteractiveDetailsActivity.class, intent).setup().get();
        // The comment button becoming visible shows the post has loaded, so the tap is not lost.
        ServerRule.waitUntil(() -> guest.findViewById(R.id.tv_adjust).getVisibility() == View.VISIBLE);
        Ui.tap(guest, R.id.tv_adjust);
        // Signed out, the tap both shows the sign-in message and starts the login screen.
        assertEquals("登录之后才可以评论", ShadowToast.getTextOfLatestToast());
        Ui.intent(guest, LoginActivity.class);

        Ui.signIn();
        InteractiveDetailsActivity details = Robolectric.buildActivity(InteractiveDetailsActivity.class, intent).setup().get();
        ServerRule.waitUntil(() -> details.findViewById(R.id.tv_adjust).getVisibility() == View.VISIBLE);
        // Empty text is refused before sending: the dialog stays open and no comment row is added.
        Dialog dialog = write(details, "");
        assertEquals("感想内容不可为空", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(2, rule.server.rows("forumComments", c -> true).size());
    }

    /** Opens the comment box, types the text and taps 发布. */
    private static Dialog write(Activity screen, String text) {
        // The post screen and the comment thread open the same dialog from the same button id, so
        // one helper serves both.
        Ui.tap(screen, R.id.tv_adjust);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(text);
        Ui.tap(dialog.findViewById(R.id.tv_public));
        return dialog;
    }
}
