/*
 * Builds a resume from scratch for user 1: its name, head photo, personal info and job intention.
 * It then saves and previews the resume and finds it in the talent list. Each sub-screen saves to
 * the server, and the test reads the resumes row of user 1 and the jobIntensions row that it
 * points to. The ResumeActivity controller is resumed with Ui.back after sub-screens, so the
 * resume screen shows what was saved. The self-introduction is put straight into the stored row.
 */
package com.teldano.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.TabLayout;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.ui.city.AddressPickActivity;
import com.teldano.app.ui.fabu.job.ResumeActivity;
import com.teldano.app.ui.fabu.job.jobintention.JobIntentionActivity;
import com.teldano.app.ui.fabu.job.meinfo.PersonalInfoActivity;
import com.teldano.app.ui.home.findjob.jobcat.HomeJobCatActivity;
import com.teldano.app.ui.home.findtalent.FindTalentActivity;
import com.teldano.app.ui.home.findtalent.details.TalentDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class ResumeTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void jobSeekerFillsInAResumeAndPreviewsIt() {
        Ui.signIn();
        MainActivity main = Ui.launch(1);
        Ui.tap(main, R.id.lay_fabu_gongzuo);
        ActivityController<ResumeActivity> screen = Ui.started(main, ResumeActivity.class);
        ResumeActivity resume = screen.get();
        // 待完善 marks sections that still need filling in.
        Ui.await(resume, "待完善");
        Ui.tap(resume, R.id.right_tv);
        // The save checks the resume name first and the personal info second, each with its own
        // toast.
        assertEquals("请填写简历名称", ShadowToast.getTextOfLatestToast());
        ((EditText) resume.findViewById(R.id.issue_job_resumeName)).setText("施工员求职");
        Ui.tap(resume, R.id.right_tv);
        assertEquals("请完善个人信息", ShadowToast.getTextOfLatestToast());
        // stored is read again later, for example in the portrait wait and after info is saved, so
        // the app's writes are expected to show through this object; self_evaluate is also put
        // into it directly.
        JSONObject stored = rule.server.row("resumes", "user_id", 1);

        // the head photo, through TakePhoto (crop) and the upload
        Ui.tap(resume, R.id.issue_job_head);
        // Choosing 相册 runs the photo path, and the upload fills portrait, which is awaited to be
        // non-empty.
        Ui.tapInDialog("相册");
        ServerRule.waitUntil(() -> !stored.getString("portrait").isEmpty());

        // personal info with the pickers; the phone comes from the account
        Ui.tap(resume, R.id.issue_me_info_text_choose);
        PersonalInfoActivity info = Ui.next(resume, PersonalInfoActivity.class);
        // The phone is prefilled from the account, 13800000001 for user 1.
        Ui.await(info, "13800000001");
        Ui.tap(info, R.id.right_tv);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) info.findViewById(R.id.issue_me_info_name)).setText("张三");
        // Each chooser is picked with its default entry: sex is stored as "1" and shown as 男,
        // degree as "0" and shown in the preview as 初中.
        Ui.pick(info.findViewById(R.id.issue_me_info_sex_choose));
        Ui.pick(info.findViewById(R.id.issue_me_info_time_choose));
        Ui.pick(info.findViewById(R.id.issue_me_info_enducation_choose));
        ((EditText) info.findViewById(R.id.issue_me_info_workYear)).setText("3");
        Ui.tap(info, R.id.right_tv);
        ServerRule.waitUntil(info::isFinishing);
        assertEquals("张三", stored.getString("name"));
        assertEquals("1", stored.getString("sex"));
        assertEquals("0", stored.getString("degree"));
        assertEquals("3", stored.getString("worked"));
        Ui.back(screen);
        // The summary line combines sex and work years: 男  |  3年工作经验.
        Ui.await(resume, "男  |  3年工作经验");
        // the reloaded resume shows the uploaded head photo
        Ui.awaitPicture(resume.findViewById(R.id.issue_job_head));

        // job intention: city, territory, category, work type
        Ui.tap(resume, R.id.issue_job_intention_text_choose);
        JobIntentionActivity intention = Ui.next(resume, JobIntentionActivity.class);
        // 面议 is the salary shown before a range is chosen.
        Ui.await(intention, "面议");
        Ui.tap(intention, R.id.right_tv);
        assertEquals("请选择工作地点", ShadowToast.getTextOfLatestToast());
        Ui.tap(intention, R.id.issue_job_intention_site_choose);
        AddressPickActivity cities = Ui.next(intention, AddressPickActivity.class);
        Ui.await(cities, "北京市");
        // Right row 0, with 北京市 awaited, gives workplace_number 110100.
        Ui.tapRow(cities.findViewById(R.id.rv_right), 0);
        Ui.answer(intention, cities);
        Ui.tap(intention, R.id.issue_job_intention_territoy_choose);
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        // Row 1 of the bottom sheet is stored as position_territory_ids "2".
        Ui.tapRow(sheet.findViewById(R.id.rv_pop), 1);
        Ui.tap(intention, R.id.issue_job_intention_job_chooose);
        HomeJobCatActivity cats = Ui.next(intention, HomeJobCatActivity.class);
        Ui.await(cats, "施工员");
        Ui.tapRow(cats.findViewById(R.id.rv_right), 0);
        Ui.answer(intention, cats);
        Ui.tap(intention, R.id.issue_job_intention_nature_choose);
        // issue_job_intention_part chooses part-time, stored as work_type "2" and shown in the
        // preview as 兼职.
        Ui.tap(intention, R.id.issue_job_intention_part);
        Ui.tap(intention, R.id.issue_job_intention_money_choose);
        ((EditText) intention.findViewById(R.id.issue_job_want_money_min)).setText("8000");
        ((EditText) intention.findViewById(R.id.issue_job_want_money_max)).setText("5000");
        Ui.tap(intention, R.id.right_tv);
        // A minimum of 8000 above a maximum of 5000 is refused.
        assertEquals("请输入正常范围值", ShadowToast.getTextOfLatestToast());
        // more than an int holds
        ((EditText) intention.findViewById(R.id.issue_job_want_money_max)).setText("12000000000");
        // The toast record is reset so that the next assertion sees a new toast and not the one
        // from the previous tap.
        ShadowToast.reset();
        Ui.tap(intention, R.id.right_tv);
        assertEquals("请输入正常范围值", ShadowToast.getTextOfLatestToast());
        ((EditText) intention.findViewById(R.id.issue_job_want_money_max)).setText("12000");
        Ui.tap(intention, R.id.right_tv);
        ServerRule.waitUntil(intention::isFinishing);
        // The intention is found through the job_intension_id stored on the resume row.
        JSONObject wanted = rule.server.row("jobIntensions", "id", stored.getIntValue("job_intension_id"));
        assertEquals("110100", wanted.getString("workplace_number"));
        assertEquals("2", wanted.getString("position_territory_ids"));
        assertEquals(161, wanted.getIntValue("position_type_id"));
        assertEquals("2", wanted.getString("work_type"));
        assertEquals("8000", wanted.getString("want_salary_start"));

        // the self-introduction (DescribeTest writes it through the app)
        stored.put("self_evaluate", "三年施工经验");
        Ui.back(screen);
        // Back on the resume, 待完善 must disappear once every section is filled in.
        ServerRule.waitUntil(() -> !Ui.texts(resume).contains("待完善"));
        Ui.tap(resume, R.id.right_tv);
        // Saving writes resume_name to the row and then opens the preview, TalentDetailsActivity.
        ServerRule.waitUntil(() -> "施工员求职".equals(stored.getString("resume_name")));
        TalentDetailsActivity preview = Ui.next(resume, TalentDetailsActivity.class);
        Ui.await(preview, "三年施工经验");
        // Like the user's own card, the preview shows the full phone number.
        assertTrue(Ui.texts(preview).containsAll(Arrays.asList("张三", "8k-12k", "施工员", "兼职", "北京市", "初中", "3年经验", "13800000001")));

        // the named resume is in the talent list of the home tab
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(0).select();
        // Row 1 of the home grid opens the talent list, where the new resume appears under 张三.
        Ui.tapRow(main.findViewById(R.id.home_tab_recyclerView), 1);
        FindTalentActivity talent = Ui.next(main, FindTalentActivity.class);
        Ui.await(talent, "张三");
    }
}
