/*
 * Publishes a job ad as employer user 2 through lay_fabu_rencai on main tab 1. Before any field is
 * filled, the publish button raises one toast per missing field, in a fixed order: category, name,
 * site, description. The fields are filled through HomeJobCatActivity with Ui.answer, a site
 * dialog and DescribeActivity. The stored row is then checked for its company, category, site and
 * description. Finally the test checks that the ad shows in the home job list.
 */
package com.teldano.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.support.design.widget.TabLayout;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.ui.fabu.talent.DescribeActivity;
import com.teldano.app.ui.fabu.talent.PublishTalentActivity;
import com.teldano.app.ui.home.findjob.FindJobActivity;
import com.teldano.app.ui.home.findjob.jobcat.HomeJobCatActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class PublishJobTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void employerPublishesAJobAdFromThePublishTab() {
        Ui.signInAs(rule.server, 2);
        MainActivity main = Ui.launch(1);
        Ui.tap(main, R.id.lay_fabu_rencai);
        ActivityController<PublishTalentActivity> screen = Ui.started(main, PublishTalentActivity.class);
        PublishTalentActivity publish = screen.get();
        // The company label comes from the server and is awaited before the first tap.
        Ui.await(publish, "中原建设集团有限公司");

        Ui.tap(publish, R.id.issue_job_button);
        assertEquals("请选择职位类型", ShadowToast.getTextOfLatestToast());

        Ui.tap(publish, R.id.issue_job_type_text_choose);
        HomeJobCatActivity cats = Ui.next(publish, HomeJobCatActivity.class);
        Ui.await(cats, "安全员");
        // Right row 1 under the default group is 安全员, which is later stored as position_id 162.
        Ui.tapRow(cats.findViewById(R.id.rv_right), 1);
        Ui.answer(publish, cats);
        Ui.tap(publish, R.id.issue_job_button);
        assertEquals("请输入职位名称", ShadowToast.getTextOfLatestToast());

        ((EditText) publish.findViewById(R.id.issue_job_name_imput)).setText("安全主管");
        Ui.tap(publish, R.id.issue_job_button);
        assertEquals("请选择工作地点", ShadowToast.getTextOfLatestToast());
        Ui.tap(publish, R.id.issue_job_site_text_choose);
        // The site dialog is confirmed as it opens, keeping its default choice, which is stored as
        // 410100.
        Ui.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        Ui.tap(publish, R.id.issue_job_button);
        assertEquals("请填写职位描述", ShadowToast.getTextOfLatestToast());

        Ui.tap(publish, R.id.issue_job_info_imput);
        DescribeActivity describe = Ui.next(publish, DescribeActivity.class);
        assertTrue(Ui.texts(describe).contains("职位描述"));
        ((EditText) describe.findViewById(R.id.issue_job_input)).setText("负责项目安全管理");
        Ui.tap(describe, R.id.right_tv);
        // Here the editor finishes as soon as the text is confirmed; Ui.back then resumes the
        // publish screen, which marks the description as 已完成.
        assertTrue(describe.isFinishing());
        Ui.back(screen);
        Ui.await(publish, "已完成");

        Ui.tap(publish, R.id.issue_job_button);
        ServerRule.waitUntil(publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The rows are filtered by the new name, and exactly one match shows the ad was stored
        // once.
        List<JSONObject> jobs = rule.server.rows("jobs", j -> "安全主管".equals(j.getString("name")));
        assertEquals(1, jobs.size());
        // enterprise_id 21 is the company of user 2, shown earlier as 中原建设集团有限公司.
        assertEquals(21, jobs.get(0).getIntValue("enterprise_id"));
        assertEquals(162, jobs.get(0).getIntValue("position_id"));
        assertEquals("410100", jobs.get(0).getString("job_site"));
        assertEquals("负责项目安全管理", jobs.get(0).getString("work_describe"));

        // the new ad is in the job list of the home tab
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(0).select();
        Ui.tapRow(main.findViewById(R.id.home_tab_recyclerView), 0);
        FindJobActivity list = Ui.next(main, FindJobActivity.class);
        Ui.await(list, "安全主管");
    }
}
