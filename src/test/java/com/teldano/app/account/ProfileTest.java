/*
 * Robolectric tests drive the profile and business-licence screens against the stub server owned
 * by the rule. Each outcome is checked twice: on screen, through views and toasts, and in the
 * server's stored rows. Every step that talks to the server is followed by a polling wait on a
 * visible result, because replies arrive asynchronously and the next step depends on them. The
 * first two tests work as user 1. The read-only test stores id 2, whose seeded licence is already
 * approved.
 */
package com.teldano.app.account;

import static com.teldano.app.Ui.F;
import static com.teldano.app.Ui.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.ui.me.detail.UserDetailActivity;
import com.teldano.app.ui.me.license.BusinessLicenseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Seeing and editing my profile and its avatar, and the business licence. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class ProfileTest {

    /**
     * JUnit builds a new test instance, and with it a new rule, for each test method; every test
     * reads stored rows through its server field.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void userEditsTheProfileAndUploadsAnAvatar() {
        Ui.signIn();
        MainActivity main = Ui.launch(3);
        Ui.tap(main, R.id.ll_touxiang);
        UserDetailActivity detail = Ui.next(main, UserDetailActivity.class);
        // The phone number appearing means the profile reply has been applied, so the nickname and
        // sex read below hold server values rather than layout defaults.
        Ui.await(detail, "13800000001");
        EditText nick = detail.findViewById(R.id.et_nick);
        assertEquals("张三", nick.getText().toString());
        assertEquals("男", ((TextView) detail.findViewById(R.id.tv_sex)).getText().toString());

        nick.setText("老张");
        Ui.tap(detail, R.id.right_tv);
        ServerRule.waitUntil(() -> ShadowToast.showedToast("信息保存成功"));
        // The save changes the nickname alone; the real name in the same row keeps its seeded
        // value.
        JSONObject user = rule.server.row("users", "id", 1);
        assertEquals("老张", user.getString("nickname"));
        assertEquals("张三", user.getString("name"));
        // the one nickname key every screen reads
        assertEquals("老张", prefs().getStringIn(F, "nickname", ""));

        // The old avatar path is kept so the upload can be detected by change. The row was read
        // once above, so the wait only ends if the server updates that same row object in place.
        String before = user.getString("headimg");
        Ui.tap(detail, R.id.iv_touxiang_real);
        Ui.tapInDialog("相册");
        ServerRule.waitUntil(() -> !before.equals(user.getString("headimg")));
        // After the fixed prefix, the new path carries the id of user 1, whose row was edited.
        assertTrue(user.getString("headimg").startsWith("http://media.example/files/avatar-1-"));
        Ui.awaitPicture(detail.findViewById(R.id.iv_touxiang_real));
    }

    /** From the profile to the licence screen: the licence under review, a new photo (OCR, a stand-in, reads nothing), an emptied name, the upload. */
    @Test
    public void userUploadsABusinessLicence() {
        Ui.signIn();
        // The profile is built directly and its controller kept, so the test can return to it once
        // the licence screen finishes.
        ActivityController<UserDetailActivity> detailScreen = Robolectric.buildActivity(UserDetailActivity.class).setup();
        UserDetailActivity detail = detailScreen.get();
        Ui.await(detail, "13800000001");
        assertEquals("待审核", ((TextView) detail.findViewById(R.id.tv_state)).getText().toString());
        Ui.tap(detail, R.id.rl_certified);
        BusinessLicenseActivity licence = Ui.next(detail, BusinessLicenseActivity.class);
        // the seeded licence row arrives (its picture is requested): under review, with its name
        ServerRule.waitUntil(() -> licence.findViewById(R.id.iv_license).getTag() != null);
        assertEquals("待审核", ((TextView) licence.findViewById(R.id.tv_state)).getText().toString());
        EditText name = licence.findViewById(R.id.et_company_name);
        assertEquals("河南新建工程有限公司", name.getText().toString());

        Ui.tap(licence, R.id.right_tv);
        // Even with the seeded licence picture present, saving without a newly taken photo is
        // refused.
        assertTrue(ShadowToast.showedToast("请上传营业执照照片"));
        Ui.tap(licence, R.id.iv_license);
        Ui.tapInDialog("拍照");
        // The name is emptied only after the photo is taken, so the refusal that follows comes
        // from the name check alone.
        name.setText("");
        Ui.tap(licence, R.id.right_tv);
        assertTrue(ShadowToast.showedToast("请输入公司名称"));

        name.setText("示例建设有限公司");
        Ui.tap(licence, R.id.right_tv);
        ServerRule.waitUntil(licence::isFinishing);
        assertTrue(ShadowToast.showedToast("上传成功"));
        JSONObject row = rule.server.row("licenses", "user_id", "1");
        assertEquals("示例建设有限公司", row.getString("company_name"));
        assertEquals("1", row.getString("status"));
        // back on the profile, the uploaded licence shows
        Ui.back(detailScreen);
        Ui.awaitPicture(detail.findViewById(R.id.iv_zhizhao));
    }

    /** An approved licence is shown and can no longer be changed. */
    @Test
    public void approvedLicenceIsReadOnly() {
        // Storing id 2 with no sign-in step makes the screen load user 2's licence.
        prefs().putIntIn(F, "id", 2);
        Bundle extras = new Bundle();
        // With an empty companyName extra, the company name awaited below must come from the
        // server reply.
        extras.putString("companyName", "");
        extras.putString("curreentStateReal", "5");
        BusinessLicenseActivity licence = Robolectric.buildActivity(BusinessLicenseActivity.class,
                new android.content.Intent().putExtras(extras)).setup().get();
        Ui.await(licence, "中原建设集团有限公司");
        assertEquals("审核通过", ((TextView) licence.findViewById(R.id.tv_state)).getText().toString());
        // Once approved, the save action is hidden and the picture no longer accepts taps, so
        // nothing can be resubmitted.
        assertFalse(licence.findViewById(R.id.right_tv).isShown());
        assertFalse(licence.findViewById(R.id.iv_license).isEnabled());
    }
}
