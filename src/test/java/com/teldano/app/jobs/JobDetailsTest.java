/*
 * Checks the job details screen: the company block, related jobs that open in place, and how the
 * phone number is shown and used. For a signed-in user the full number is dialled through the
 * CALL_PHONE request flow. Without a sign-in, or for user 3, the number is masked, and dialogs
 * lead to login or to buying a package. openJob returns the controller rather than the activity,
 * so a test can bring the same screen back with Ui.back after leaving it.
 */
package com.teldano.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;

import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.ui.home.findjob.FindJobActivity;
import com.teldano.app.ui.home.findjob.details.JobDetailsActivity;
import com.teldano.app.ui.login.LoginActivity;
import com.teldano.app.ui.vip.meal.BuyMealActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class JobDetailsTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** Opens the job at a row of the job list (hot first: 41, 43, 42). */
    private static ActivityController<JobDetailsActivity> openJob(int row) {
        MainActivity main = Ui.launch(0);
        Ui.tapRow(main.findViewById(R.id.home_tab_recyclerView), 0);
        FindJobActivity jobs = Ui.next(main, FindJobActivity.class);
        // 项目安全员 is awaited as the sign that the list has loaded before a row index is tapped.
        Ui.await(jobs, "项目安全员");
        Ui.tapRow(jobs.findViewById(R.id.recyclerView), row);
        return Ui.started(jobs, JobDetailsActivity.class);
    }

    @Test
    public void jobShowsItsCompanyAndRelatedJobsAndTheFullNumberDials() {
        Ui.signIn();
        JobDetailsActivity details = openJob(0).get();
        Ui.await(details, "土建施工员");
        assertTrue(Ui.texts(details).containsAll(java.util.List.of("中原建设集团有限公司", "建筑施工", "施工员", "郑州市",
                "负责房建项目现场施工组织与进度管理，持施工员证优先。", "专注房屋建筑与市政工程施工二十年。")));
        // the related jobs of the same company, under the header; one opens in place
        Ui.await(details, "土建造价员");
        RecyclerView list = details.findViewById(R.id.recyclerView);
        // Row 2 of this list is a related job; the description awaited next is the one for 土建造价员.
        Ui.tapRow(list, 2);
        Ui.await(details, "负责工程量清单编制与结算审核，熟悉广联达。");

        // user 1 has package views left: the full number, dialled once CALL_PHONE is granted
        Ui.tap(details, R.id.tv_phone);
        ShadowActivity.PermissionsRequest request = shadowOf(details).getLastRequestedPermission();
        // The request code 122 read here is the one passed back to onRequestPermissionsResult.
        assertEquals(122, request.requestCode);
        // The permission is granted on the application shadow before the result is delivered, so
        // the activity finds CALL_PHONE granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        details.onRequestPermissionsResult(122, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the unmasked number as a tel: URI.
        assertEquals("tel:13900000002", dial.getDataString());
    }

    @Test
    public void aMaskedNumberOffersLoginOrAPackage() {
        // No sign-in in this test, so the number is expected to be masked as 1390000****.
        ActivityController<JobDetailsActivity> screen = openJob(0);
        JobDetailsActivity details = screen.get();
        Ui.await(details, "1390000****");
        Ui.tap(details, R.id.tv_phone);
        Ui.tapInDialog("前往登录");
        Ui.next(details, LoginActivity.class);
        // logged in there as user 1 (package views left): back here, the full number
        Ui.signIn();
        // Ui.back on the same controller brings the details screen back; the full number must then
        // show, so the number is loaded again after returning.
        Ui.back(screen);
        Ui.await(details, "13900000002");

        // User 3 still sees the number masked, and the eye icon offers a package instead of login.
        Ui.signInAs(rule.server, 3);
        details = openJob(1).get();
        Ui.await(details, "1390000****");
        Ui.tap(details, R.id.iv_yanjing);
        Ui.tapInDialog("开通套餐");
        Ui.next(details, BuyMealActivity.class);
    }
}
