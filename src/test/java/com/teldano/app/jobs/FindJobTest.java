/*
 * Exercises the job list behind the first home grid cell: its default order, the ll_hot toggle,
 * and narrowing by a category from HomeJobCatActivity and a city from AddressPickActivity. It also
 * checks opening a job's details and paging. Each picker's choice is handed back with Ui.answer,
 * and the list is then awaited until its contents change. The paging test grows the jobs table
 * before the screen opens, so the first page, the second page and the end of data can each be
 * counted.
 */
package com.teldano.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.ui.city.AddressPickActivity;
import com.teldano.app.ui.home.findjob.FindJobActivity;
import com.teldano.app.ui.home.findjob.details.JobDetailsActivity;
import com.teldano.app.ui.home.findjob.jobcat.HomeJobCatActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class FindJobTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Row 0 of the home tab's grid leads to FindJobActivity; the returned activity may still be
     * loading, so callers await a known job name.
     */
    private static FindJobActivity openFindJob() {
        MainActivity main = Ui.launch(0);
        Ui.tapRow(main.findViewById(R.id.home_tab_recyclerView), 0);
        return Ui.next(main, FindJobActivity.class);
    }

    @Test
    public void homeGridListsJobsFilteredByCategoryAndCityAndOpensOne() {
        FindJobActivity jobs = openFindJob();
        Ui.await(jobs, "土建造价员");
        // hot first: most viewed on top
        List<String> shown = Ui.texts(jobs);
        // With the default order, 土建施工员 comes before 土建造价员, which comes before 项目安全员.
        assertTrue(shown.indexOf("土建施工员") < shown.indexOf("土建造价员"));
        assertTrue(shown.indexOf("土建造价员") < shown.indexOf("项目安全员"));
        // a tap on ll_hot lists the newest first
        Ui.tap(jobs, R.id.ll_hot);
        // After the toggle, 项目安全员 must come before 土建造价员; this is awaited because the list reloads
        // after the tap.
        ServerRule.waitUntil(() -> Ui.texts(jobs).indexOf("项目安全员") < Ui.texts(jobs).indexOf("土建造价员"));

        Ui.tap(jobs, R.id.ll_job_catgory);
        HomeJobCatActivity cats = Ui.next(jobs, HomeJobCatActivity.class);
        Ui.await(cats, "施工员");
        // Row 0 on the right under the default left group is 施工员; the filtered list then keeps
        // 土建施工员 and drops both other seeded jobs.
        Ui.tapRow(cats.findViewById(R.id.rv_right), 0);
        Ui.answer(jobs, cats);
        ServerRule.waitUntil(() -> !Ui.texts(jobs).contains("土建造价员"));
        assertTrue(Ui.texts(jobs).contains("土建施工员"));
        assertFalse(Ui.texts(jobs).contains("项目安全员"));

        Ui.tap(jobs, R.id.ll_work_place);
        AddressPickActivity cities = Ui.next(jobs, AddressPickActivity.class);
        Ui.await(cities, "河南省");
        // Left row 3 is the province whose cities include 洛阳市, and right row 2 picks that city.
        Ui.tapRow(cities.findViewById(R.id.rv_left), 3);
        Ui.await(cities, "洛阳市");
        Ui.tapRow(cities.findViewById(R.id.rv_right), 2);
        Ui.answer(jobs, cities);
        // no 施工员 job in 洛阳
        ServerRule.waitUntil(() -> !Ui.texts(jobs).contains("土建施工员"));
        // Both filter labels stay on screen: the category 施工员 and the city 洛阳市.
        assertTrue(Ui.texts(jobs).containsAll(List.of("施工员", "洛阳市")));

        Ui.tap(jobs, R.id.ll_job_catgory);
        HomeJobCatActivity cats2 = Ui.next(jobs, HomeJobCatActivity.class);
        Ui.await(cats2, "工程造价");
        // Picking left group 1 (工程造价) and its first item 预算员 replaces the category, after which
        // 土建造价员 is listed again.
        Ui.tapRow(cats2.findViewById(R.id.rv_left), 1);
        Ui.await(cats2, "预算员");
        Ui.tapRow(cats2.findViewById(R.id.rv_right), 0);
        Ui.answer(jobs, cats2);
        Ui.await(jobs, "土建造价员");

        // Row 0 of the list filtered this way opens JobDetailsActivity, which shows that job's
        // description.
        Ui.tapRow(jobs.findViewById(R.id.recyclerView), 0);
        JobDetailsActivity details = Ui.next(jobs, JobDetailsActivity.class);
        Ui.await(details, "负责工程量清单编制与结算审核，熟悉广联达。");
    }

    @Test
    public void moreJobsLoadPageByPageUntilNoneAreLeft() {
        // Nine copies of job 41, with ids 900 to 908 and names 施工员0 to 施工员8, are added; with the
        // seeded jobs the list is expected to reach 12 rows.
        for (int i = 0; i < 9; i++) {
            // The row is cloned so that changing id and name leaves job 41 itself as it was.
            JSONObject job = (JSONObject) rule.server.row("jobs", "id", 41).clone();
            job.put("id", 900 + i);
            job.put("name", "施工员" + i);
            rule.server.table("jobs").add(job);
        }
        FindJobActivity jobs = openFindJob();
        RecyclerView list = jobs.findViewById(R.id.recyclerView);
        // The first page holds 10 of the 12 rows.
        ServerRule.waitUntil(() -> list.getAdapter().getItemCount() == 10);

        SmartRefreshLayout layout = jobs.findViewById(R.id.smartLayout);
        layout.autoLoadMore();
        // The second page adds the remaining 2, so 10 + 2 = 12.
        ServerRule.waitUntil(() -> list.getAdapter().getItemCount() == 12);
        layout.autoLoadMore();
        // A third load finds nothing: the end-of-data toast is shown and the count stays at 12.
        ServerRule.waitUntil(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, list.getAdapter().getItemCount());

        // a refresh starts again from the first page
        layout.autoRefresh();
        // The refresh must show 10 again, not 12 + 10, so it replaces the list with page one.
        ServerRule.waitUntil(() -> list.getAdapter().getItemCount() == 10);
    }
}
