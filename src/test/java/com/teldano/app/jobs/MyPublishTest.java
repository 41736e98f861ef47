package com.teldano.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.ui.fabu.talent.PublishTalentActivity;
import com.teldano.app.ui.home.findjob.details.JobDetailsActivity;
import com.teldano.app.ui.me.fabu.MyPublishActivity;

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
        MainActivity main = Ui.launchTab(3);
        Ui.tap(main, R.id.ll_fabu);
        return Ui.start(main, MyPublishActivity.class);
    }

    @Test
    public void myJobAdsAreListedOpenedEditedAndDeleted() {
        Ui.signInAs(rule.server, 2);
        ActivityController<MyPublishActivity> screen = openMyPublications();
        MyPublishActivity mine = screen.get();
        // newest first: 42 安全员, 43 造价员, 41 施工员
        Ui.await(mine, "要求:负责施工现场安全巡查与安全教育，持安全员C证。");
        RecyclerView list = mine.findViewById(R.id.recyclerView);

        Ui.tapRow(list, 0);
        JobDetailsActivity details = Ui.next(mine, JobDetailsActivity.class);
        Ui.await(details, "项目安全员");

        Ui.tapInRow(list, 0, R.id.ll_modify);
        PublishTalentActivity edit = Ui.next(mine, PublishTalentActivity.class);
        Ui.await(edit, "确认修改");
        assertEquals("项目安全员", ((EditText) edit.findViewById(R.id.issue_job_name_imput)).getText().toString());
        assertTrue(Ui.texts(edit).containsAll(java.util.Arrays.asList("安全员", "郑州市", "已完成")));
        ((EditText) edit.findViewById(R.id.issue_job_name_imput)).setText("项目安全主管");
        Ui.tap(edit, R.id.issue_job_button);
        ServerRule.waitUntil(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("项目安全主管", rule.server.row("jobs", "id", 42).getString("name"));

        Ui.tapInRow(list, 1, R.id.tv_delete);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        Ui.tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        ServerRule.waitUntil(() -> rule.server.row("jobs", "id", 43) == null);
        ServerRule.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertFalse(Ui.texts(mine).contains("造价员"));
    }
}
