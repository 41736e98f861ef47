/*
 * Walks the my-publications screen, reached through ll_fabu on main tab 3, across its tabs. For an
 * employer it covers job ads, which are listed, opened, edited and deleted. For user 3 it covers
 * the resume card and forum posts, which are listed, opened and deleted. Edits and deletions are
 * checked both on screen and in the rule's server tables. The second test also changes a table
 * before launch, so that forum post 102 belongs to user 3. On tab 1, user 2 has no resume and sees
 * the card hidden, while user 3 sees their own card.
 */
package com.teldano.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.ui.fabu.talent.PublishTalentActivity;
import com.teldano.app.ui.home.findjob.details.JobDetailsActivity;
import com.teldano.app.ui.home.communication.details.InteractiveDetailsActivity;
import com.teldano.app.ui.me.fabu.MyPublishActivity;
import com.teldano.app.ui.me.fabu.interactive.CommunicationFragment;
import com.teldano.app.ui.me.fabu.job.JobFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class MyPublishTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private ActivityController<MyPublishActivity> openMyPublications() {
        MainActivity main = Ui.launch(3);
        Ui.tap(main, R.id.ll_fabu);
        return Ui.started(main, MyPublishActivity.class);
    }

    @Test
    public void myJobAdsAreListedOpenedEditedAndDeleted() {
        Ui.signInAs(rule.server, 2);
        ActivityController<MyPublishActivity> screen = openMyPublications();
        MyPublishActivity mine = screen.get();
        // newest first: 42 安全员, 43 造价员, 41 施工员
        Ui.await(mine, "要求:负责施工现场安全巡查与安全教育，持安全员C证。");
        RecyclerView list = mine.findViewById(R.id.recyclerView);

        // Tapping the row itself opens the details, while tapInRow targets a control inside the
        // row.
        Ui.tapRow(list, 0);
        JobDetailsActivity details = Ui.next(mine, JobDetailsActivity.class);
        Ui.await(details, "项目安全员");

        // ll_modify opens PublishTalentActivity in edit mode, marked by the button label 确认修改.
        Ui.tapInRow(list, 0, R.id.ll_modify);
        PublishTalentActivity edit = Ui.next(mine, PublishTalentActivity.class);
        Ui.await(edit, "确认修改");
        // the company label (from the server) must be there before the save
        Ui.await(edit, "中原建设集团有限公司");
        // The fields come prefilled from job 42: its name, its category 安全员, its city 郑州市, and 已完成
        // for the description.
        assertEquals("项目安全员", ((EditText) edit.findViewById(R.id.issue_job_name_imput)).getText().toString());
        assertTrue(Ui.texts(edit).containsAll(java.util.Arrays.asList("安全员", "郑州市", "已完成")));
        ((EditText) edit.findViewById(R.id.issue_job_name_imput)).setText("项目安全主管");
        Ui.tap(edit, R.id.issue_job_button);
        ServerRule.waitUntil(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The edit is written back to row 42 rather than creating a new job.
        assertEquals("项目安全主管", rule.server.row("jobs", "id", 42).getString("name"));

        // Row 1 is job 43 (造价员); deletion asks for confirmation, and the positive button confirms
        // it.
        Ui.tapInRow(list, 1, R.id.tv_delete);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        Ui.tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        ServerRule.waitUntil(() -> rule.server.row("jobs", "id", 43) == null);
        // The row must leave both the server and the adapter, which goes from 3 to 2 items.
        ServerRule.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertFalse(Ui.texts(mine).contains("造价员"));

        // 找工作: no resume of mine, so none of the card shows
        ((TabLayout) mine.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Ui.view gives the root view of the JobFragment page; a head view set to GONE means the
        // resume card is hidden.
        View page = Ui.view(mine, JobFragment.class);
        ServerRule.waitUntil(() -> page.findViewById(R.id.head).getVisibility() == View.GONE);
        assertFalse(page.findViewById(R.id.iv_img).isShown());
        assertFalse(page.findViewById(R.id.tv_phone2).isShown());
    }

    @Test
    public void myResumeCardAndMyPostsAreListedAndAPostIsDeleted() {
        Ui.signInAs(rule.server, 3);
        // Post 102 is moved to user 3 before the screen opens, so it is listed among that user's
        // posts.
        rule.server.row("forums", "id", 102).put("user_id", 3);
        MyPublishActivity mine = openMyPublications().get();
        TabLayout tabs = mine.findViewById(R.id.tabLayout);

        // 找工作: the resume card of the signed-in user, with the full phone
        tabs.getTabAt(1).select();
        // On the user's own card the phone is shown in full, unlike the masked numbers elsewhere.
        Ui.await(mine, "13700000003");
        assertTrue(Ui.texts(mine).containsAll(java.util.List.of("王芳", "6k-9k", "造价员", "本科", "5年经验")));

        // 互动交流: my posts; one opens, one is deleted
        tabs.getTabAt(2).select();
        Ui.await(mine, "安全员C证怎么考");
        RecyclerView posts = null;
        // The post list is taken from whichever attached fragment is a CommunicationFragment,
        // since the activity also holds other pages.
        for (android.support.v4.app.Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommunicationFragment) {
                posts = f.getView().findViewById(R.id.recyclerView);
            }
        }
        Ui.tapRow(posts, 0);
        Ui.next(mine, InteractiveDetailsActivity.class);
        // After the details screen, the same row 0 is deleted through its ll_delete control and
        // the confirmation dialog.
        Ui.tapInRow(posts, 0, R.id.ll_delete);
        Ui.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        ServerRule.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The post must be gone from the forums table and from the screen.
        assertNull(rule.server.row("forums", "id", 102));
        assertFalse(Ui.texts(mine).contains("安全员C证怎么考"));
    }
}
