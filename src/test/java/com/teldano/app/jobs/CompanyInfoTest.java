/*
 * Tests CompanyInfoActivity, reached from PublishTalentActivity on MainActivity's second tab. In
 * the first test a user without a company fills in the form, meets its rules one at a time and
 * saves; the test then checks the saved row in the server's companies table. The screen is then
 * reopened to check that the stored photo is reused and a missing type is refused. In the second
 * test user 2, who has a verified company, gets a locked name and saves under the existing id; the
 * uploaded picture then shows on that company's jobs. type() sets an EditText directly, and
 * pickLicence() fills the licence photo.
 */
package com.teldano.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.request.Request;
import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.ui.fabu.talent.PublishTalentActivity;
import com.teldano.app.ui.fabu.talent.company.CompanyInfoActivity;
import com.teldano.app.ui.home.findjob.FindJobActivity;
import com.teldano.app.ui.home.findjob.details.JobDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class CompanyInfoTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private static void type(CompanyInfoActivity company, int id, String text) {
        ((EditText) company.findViewById(id)).setText(text);
    }

    /** Picks the licence photo from the gallery. */
    private static void pickLicence(CompanyInfoActivity company) {
        Ui.galleryPhoto(company.findViewById(R.id.issue_issue_uploading), company.findViewById(R.id.issue_issue_uploading));
    }

    /** In the start's graphics mode, where the picked photo's decode (Tiny) reads the file's descriptor. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNewCompanyIsFilledInWithALicencePhotoAndStored() {
        Ui.signIn();
        MainActivity main = Ui.launch(1);
        Ui.tap(main, R.id.lay_fabu_rencai);
        // The controller is kept so that Ui.back can return to this screen later in the test.
        ActivityController<PublishTalentActivity> publishScreen = Ui.started(main, PublishTalentActivity.class);
        PublishTalentActivity publish = publishScreen.get();
        Ui.await(publish, "去完善公司信息");
        Ui.tap(publish, R.id.issue_job_button);
        // Publishing before the company is filled in is refused with a toast.
        assertEquals("请完善公司信息", ShadowToast.getTextOfLatestToast());
        Ui.tap(publish, R.id.issue_company_info_text_input);
        CompanyInfoActivity company = Ui.next(publish, CompanyInfoActivity.class);
        // "02": no company yet, the licence record only (user 1's licence is under review), its name filled in
        Ui.await(company, "请选择企业类型");
        assertTrue(Ui.texts(company).containsAll(List.of("企业认证审核中", "河南新建工程有限公司")));

        Ui.tap(company, R.id.issue_issue_type_check);
        Ui.tapRow(company.findViewById(R.id.issue_issue_type_rv), 1);
        // Picking a type closes the type list; row 1 is the type later stored as categoryid 52.
        assertEquals(View.GONE, company.findViewById(R.id.issue_issue_type_rv).getVisibility());
        type(company, R.id.issue_issue_phone, "13800000001");
        type(company, R.id.issue_issue_company_site, "文化路8号");
        type(company, R.id.issue_issue_ZZLX, "房建三级");
        type(company, R.id.issue_issue_synopsis, "房建施工");
        Ui.tap(company, R.id.issue_job_checksite_text);
        // Confirming the address dialog without turning it gives the province-city-district text
        // checked next.
        Ui.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(Ui.texts(company).contains("河南省-郑州市-金水区"));

        Ui.tap(company, R.id.right_tv);
        // With the other fields filled, the save stops first at the missing photo and then at the
        // missing contact name.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        pickLicence(company);
        Ui.tap(company, R.id.right_tv);
        assertEquals("请填写联系人", ShadowToast.getTextOfLatestToast());
        type(company, R.id.issue_issue_contacts_name, "张三");
        Ui.tap(company, R.id.right_tv);
        // Waits for the screen to close before reading the toast and the stored row.
        ServerRule.waitUntil(company::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        JSONObject stored = rule.server.row("companies", "user_id", "1");
        assertEquals("河南新建工程有限公司", stored.getString("enterprise_name"));
        assertEquals("52", stored.getString("categoryid"));
        // The stored address is the picker text and the street joined by a hyphen.
        assertEquals("河南省-郑州市-金水区-文化路8号", stored.getString("address"));
        assertFalse(stored.getString("picture_url").isEmpty());
        // back on the job ad, the company label is the new company
        Ui.back(publishScreen);
        Ui.await(publish, "河南新建工程有限公司");
        // the company screen shows the stored licence photo, which is sent again when saved
        // without picking one; a stored company without a type is refused until one is picked
        stored.put("categoryid", "");
        Ui.tap(publish, R.id.issue_company_info_text_input);
        CompanyInfoActivity again = Ui.next(publish, CompanyInfoActivity.class);
        Ui.awaitPicture(again.findViewById(R.id.issue_issue_uploading));
        Ui.await(again, "请选择企业类型");
        // The tap is repeated until it yields the type toast, so the check does not depend on when
        // the stored company finishes loading.
        ServerRule.waitUntil(() -> {
            Ui.tap(again, R.id.right_tv);
            return "请选择企业类型".equals(ShadowToast.getTextOfLatestToast());
        });
        Ui.tap(again, R.id.issue_issue_type_check);
        Ui.tapRow(again.findViewById(R.id.issue_issue_type_rv), 1);
        Ui.tap(again, R.id.right_tv);
        ServerRule.waitUntil(again::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The second save stores the type that was picked again.
        assertEquals("52", rule.server.row("companies", "user_id", "1").getString("categoryid"));
    }

    @Test
    public void anExistingVerifiedCompanyLoadsLockedAndIsSavedUnderItsId() {
        Ui.signInAs(rule.server, 2);
        MainActivity main = Ui.launch(1);
        Ui.tap(main, R.id.lay_fabu_rencai);
        PublishTalentActivity publish = Ui.next(main, PublishTalentActivity.class);
        Ui.tap(publish, R.id.issue_company_info_text_input);
        CompanyInfoActivity company = Ui.next(publish, CompanyInfoActivity.class);
        // "01": the stored company; its address splits into the picker text and the street
        Ui.await(company, "中原建设集团有限公司");
        List<String> shown = Ui.texts(company);
        assertTrue(shown.containsAll(List.of("施工总承包", "河南省-郑州市-金水区", "花园路1号", "李明", "13900000002", "发布")));
        assertFalse(shown.contains("企业认证审核中"));
        // The company name cannot be edited for a verified company.
        assertFalse(company.findViewById(R.id.issue_issue_company_name).isFocusable());
        // the stored picture fails to load first (the stub server has no such file), so it can't
        // replace the picked licence afterwards
        ImageView upload = company.findViewById(R.id.issue_issue_uploading);
        ServerRule.waitUntil(() -> ((Request) upload.getTag()).isFailed());

        pickLicence(company);
        type(company, R.id.issue_issue_contacts_name, "王五");
        Ui.tap(company, R.id.right_tv);
        ServerRule.waitUntil(company::isFinishing);
        // Only one company row exists for user 2 afterwards, so the save updated the existing row
        // instead of adding another.
        assertEquals(1, rule.server.rows("companies", c -> "2".equals(c.getString("user_id"))).size());
        JSONObject stored = rule.server.row("companies", "id", "21");
        assertEquals("王五", stored.getString("contacts"));
        assertEquals("河南省-郑州市-金水区-花园路1号", stored.getString("address"));

        // the uploaded picture heads the company's jobs, in the list and in the details
        MainActivity home = Ui.launch(0);
        // Row 0 of the home_tab grid opens the job list.
        Ui.tapRow(home.findViewById(R.id.home_tab_recyclerView), 0);
        FindJobActivity jobs = Ui.next(home, FindJobActivity.class);
        Ui.await(jobs, "土建施工员");
        RecyclerView list = jobs.findViewById(R.id.recyclerView);
        // The first job's head image must load, and that image is the picture just uploaded for
        // the company.
        Ui.awaitPicture(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.civ_head));
        Ui.tapRow(list, 0);
        JobDetailsActivity details = Ui.next(jobs, JobDetailsActivity.class);
        Ui.await(details, "中原建设集团有限公司");
        Ui.awaitPicture(details.findViewById(R.id.iv_img));
    }
}
