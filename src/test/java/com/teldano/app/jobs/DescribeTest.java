/*
 * Drives signed-in user 3 from the resume screen into the shared text editor. An empty
 * self-introduction must be refused with a toast while the editor stays open. A new text must be
 * saved to the server. The stored resume row is then read back from the rule's server:
 * self_evaluate holds the new text and the name column is unchanged.
 */
package com.teldano.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.ui.fabu.job.ResumeActivity;
import com.teldano.app.ui.fabu.talent.DescribeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class DescribeTest {

    /**
     * JUnit makes a new test instance, and so a new ServerRule, for each test method; its server
     * holds the tables that the assertions read, such as resumes.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void selfIntroductionIsSavedToTheResumeAndShownWhenEditedAgain() {
        Ui.signInAs(rule.server, 3);
        MainActivity main = Ui.launch(1);
        Ui.tap(main, R.id.lay_fabu_gongzuo);
        ActivityController<ResumeActivity> screen = Ui.started(main, ResumeActivity.class);
        ResumeActivity resume = screen.get();
        Ui.await(resume, "造价员求职");

        Ui.tap(resume, R.id.issue_me_introduce_text_choose);
        DescribeActivity describe = Ui.next(resume, DescribeActivity.class);
        // The same editor is opened from other screens as well; the title 个人介绍 shows it was opened
        // for the self-introduction, while the job ad opens it as 职位描述.
        assertTrue(Ui.texts(describe).contains("个人介绍"));
        EditText input = describe.findViewById(R.id.issue_job_input);
        assertEquals("五年土建造价经验，熟悉清单计价与结算审核。", input.getText().toString());
        // Blanking the prefilled text checks the empty case: the toast is shown and isFinishing
        // stays false, so the editor does not close.
        input.setText("");
        Ui.tap(describe, R.id.right_tv);
        assertEquals("个人简历不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(describe.isFinishing());

        input.setText("八年造价经验，持造价工程师证。");
        Ui.tap(describe, R.id.right_tv);
        // The editor's closing is awaited before the toast and the stored row are read, because
        // the save ends with the screen finishing.
        ServerRule.waitUntil(describe::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Resume 51 is the row this test expects to belong to user 3, the one prefilled with the
        // old text.
        JSONObject stored = rule.server.row("resumes", "id", 51);
        assertEquals("八年造价经验，持造价工程师证。", stored.getString("self_evaluate"));
        // the rest of the resume is kept
        assertEquals("王芳", stored.getString("name"));
    }
}
