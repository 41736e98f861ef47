/*
 * Robolectric tests for AnnTubeActivity and the InfoDetailsActivity it starts, run on a tall
 * screen against the data that ServerRule serves. Each test opens the activity through open(),
 * switches bottom tabs with tab(), and reads titles, list texts and toasts from the page view that
 * tab() returns. Form tests set EditText values directly and turn NumberPicker dialogs with
 * pick(), which finds the picker by walking the dialog with find(); the latest toast shows which
 * validation rule fired. details() chains open, a tab, a row tap and Ui.next, so both details
 * tests start from the same InfoDetailsActivity a list row opens.
 */
package com.teldano.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.ui.anntube.AnnTubeActivity;
import com.teldano.app.ui.anntube.details.InfoDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Personnel and training sign-up (AnnTubeActivity, opened by the host), with the person details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class AnnTubeTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * setup() takes the activity through create, start and resume. The wait that follows has a
     * condition that already holds, so it ends on its first check, and callers read the screen
     * straight after.
     */
    private static AnnTubeActivity open() {
        AnnTubeActivity activity = Robolectric.buildActivity(AnnTubeActivity.class).setup().get();
        ServerRule.waitUntil(() -> true);
        return activity;
    }

    /** Checks a bottom tab and returns the page it shows. */
    private static View tab(AnnTubeActivity activity, int button) {
        Ui.tap(activity, button);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The page is the fragment the adapter gives for the pager's current index, so the tap
        // must already have switched the pager; a fragment whose view is not yet created gives
        // null here.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** Opens the list picker of a field, turns it to the row and confirms it. */
    private static void pick(View field, int row) {
        Ui.tap(field);
        // The picker is the first NumberPicker that a depth-first walk of the latest dialog's
        // decor view meets, so a dialog with several pickers only turns its first; row is the
        // value set on it.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).setValue(row);
        Ui.tapInDialog("确定");
    }

    /**
     * Depth-first, pre-order search: the view itself is tested before its children, and the first
     * match wins. It returns null when nothing matches, and callers use the result unchecked, so a
     * missing view fails as a NullPointerException in the test.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void personnelListOpensAPersonForUpdate() {
        AnnTubeActivity activity = open();
        // The title is checked before any tab is tapped, so the activity opens on this page.
        assertEquals("人员管理", ((TextView) activity.findViewById(R.id.tv_title_title)).getText().toString());
        assertTrue(Ui.texts(activity).contains("李四0"));
        // The row at adapter position 2 must carry id 2, and this list opens it as an update, as
        // the extras checked below show.
        Ui.tapRow(find(tab(activity, R.id.rb_management), RecyclerView.class), 2);
        Intent details = Ui.intent(activity, InfoDetailsActivity.class);
        assertEquals(2, details.getIntExtra("id", -1));
        assertEquals("update", details.getStringExtra("type"));
    }

    @Test
    public void addPersonTakesAPhotoAndChecksTheForm() {
        // Storage permissions are granted before the activity opens, because the photo step below
        // picks an image from the device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AnnTubeActivity activity = open();
        View manager = tab(activity, R.id.rb_management);
        ((TabLayout) manager.findViewById(R.id.tabLayout)).getTabAt(1).select();
        ServerRule.waitUntil(() -> true);
        ViewPager pages = manager.findViewById(R.id.viewPager);
        assertEquals(1, pages.getCurrentItem());
        // Page 1 of the inner pager is the add form that all the following fields belong to.
        View add = ((FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView();
        Ui.tap(add.findViewById(R.id.add));
        // Submitting the blank form fails on the photo first, so the photo rule runs before any
        // text field is checked.
        assertEquals("个人头像不能为空", ShadowToast.getTextOfLatestToast());

        // the photo, from the dialog's 相册 button
        ImageView photo = add.findViewById(R.id.photo);
        Ui.tap(photo);
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_normal_confirm));
        // Waits until the image view holds a BitmapDrawable, that is, until the picked image has
        // been set on it.
        ServerRule.waitUntil(() -> photo.getDrawable() instanceof BitmapDrawable);

        ((EditText) add.findViewById(R.id.name)).setText("王小二");
        // Row 1 of the sex picker and row 5 of the schooling picker give the labels asserted
        // below.
        pick(add.findViewById(R.id.rl_sex), 1);
        Ui.pick(add.findViewById(R.id.rl_brithday));
        ((EditText) add.findViewById(R.id.idCard)).setText("410100199001010011");
        pick(add.findViewById(R.id.rl_schooling), 5);
        ((EditText) add.findViewById(R.id.email)).setText("w@mail.example");
        assertEquals("女", ((TextView) add.findViewById(R.id.sex)).getText().toString());
        assertEquals("本科", ((TextView) add.findViewById(R.id.schooling)).getText().toString());
        assertEquals("2017-12-31", ((TextView) add.findViewById(R.id.brithday)).getText().toString());
        // a phone of ten digits is refused, then eleven pass every check
        ((EditText) add.findViewById(R.id.telPhone)).setText("1380000000");
        Ui.tap(add.findViewById(R.id.add));
        // Every other field is filled by now, so the ten-digit number is the only rule left that
        // can fail.
        assertEquals("手机号码必须为11位", ShadowToast.getTextOfLatestToast());
        // Clears the recorded toasts. The null check after the next submit then means that submit
        // showed no toast at all, instead of reading this one again.
        ShadowToast.reset();
        ((EditText) add.findViewById(R.id.telPhone)).setText("13800000000");
        Ui.tap(add.findViewById(R.id.add));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signUpCheckScoreAndInfoTabs() {
        AnnTubeActivity activity = open();
        View signUp = tab(activity, R.id.rb_sign_up);
        assertEquals("培训报名", ((TextView) activity.findViewById(R.id.tv_title_title)).getText().toString());
        assertTrue(Ui.texts(signUp).contains("138000000005"));
        Ui.tap(signUp.findViewById(R.id.baoMing));
        assertEquals("报名", ShadowToast.getTextOfLatestToast());

        View check = tab(activity, R.id.rb_check);
        assertEquals("待审核信息", ((TextView) activity.findViewById(R.id.tv_title_title)).getText().toString());
        assertTrue(Ui.texts(check).contains("张三0"));
        assertTrue(Ui.texts(check).contains("待缴费"));

        View score = tab(activity, R.id.rb_score);
        assertEquals("成绩查询", ((TextView) activity.findViewById(R.id.tv_title_title)).getText().toString());
        assertTrue(Ui.texts(score).contains("王五1"));
        // Rows of the score list open the details with type "details", which
        // scoreDetailsAreReadOnly depends on.
        Ui.tapRow(find(score, RecyclerView.class), 1);
        Intent details = Ui.intent(activity, InfoDetailsActivity.class);
        assertEquals("details", details.getStringExtra("type"));

        View info = tab(activity, R.id.rb_info);
        assertEquals("基本信息", ((TextView) activity.findViewById(R.id.tv_title_title)).getText().toString());
        assertTrue(Ui.texts(info).contains("示例工程服务集团"));
    }

    /** Opens the person details as the list row does. */
    private static InfoDetailsActivity details(int tabButton, int row) {
        AnnTubeActivity tube = open();
        View page = tab(tube, tabButton);
        Ui.tapRow(find(page, RecyclerView.class), row);
        return Ui.next(tube, InfoDetailsActivity.class);
    }

    @Test
    public void personDetailsTakeANewPhotoAndSave() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        InfoDetailsActivity activity = details(R.id.rb_management, 1);
        assertEquals("人员信息详情", ((TextView) activity.findViewById(R.id.tv_title_title)).getText().toString());
        // the photo from the dialog's 拍照 button
        ImageView photo = activity.findViewById(R.id.photo);
        Ui.tap(photo);
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_normal_cancel));
        // As in the add form, the new image counts as taken once the view holds a BitmapDrawable.
        ServerRule.waitUntil(() -> photo.getDrawable() instanceof BitmapDrawable);
        ((EditText) activity.findViewById(R.id.name)).setText("李四一");
        Ui.tap(activity, R.id.right_tv);
        // With the photo and name set but no schooling, the save stops at the schooling rule.
        assertEquals("请选择学历", ShadowToast.getTextOfLatestToast());
        pick(activity.findViewById(R.id.rl_schooling), 4);
        assertEquals("大专", ((TextView) activity.findViewById(R.id.schooling)).getText().toString());
        Ui.tap(activity, R.id.right_tv);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // A successful update closes the details screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scoreDetailsAreReadOnly() {
        InfoDetailsActivity activity = details(R.id.rb_score, 1);
        assertFalse(activity.findViewById(R.id.name).isFocusable());
        assertFalse(activity.findViewById(R.id.telPhone).isFocusable());
        // The latest dialog is kept, so the equality below shows that neither the sex row nor the
        // save button opened a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        Ui.tap(activity, R.id.rl_sex);
        Ui.tap(activity, R.id.right_tv);
        assertEquals(before, ShadowDialog.getLatestDialog());
        // The save did not close the screen either; only the back button does.
        assertFalse(activity.isFinishing());
        Ui.tap(activity, R.id.ll_title_back);
        assertTrue(activity.isFinishing());
    }
}
