/*
 * Tests the home tab of MainActivity (Ui.launch(0)): the banner, the two grids and the recommended
 * course list. Tests edit server tables before launch to shape what is shown. Ui.signIn decides
 * whether a tap opens its target or LoginActivity. page() turns the banner's ViewPager to a
 * position and waits until that page is laid out on screen, so a tap lands on the page a test
 * names. The last test pages through the recommendations with 换一换 and with load-more.
 */
package com.teldano.app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.ui.home.certificate.CertificateManagerActivity;
import com.teldano.app.ui.home.communication.InteractiveActivity;
import com.teldano.app.ui.home.education.EducationActivity;
import com.teldano.app.ui.home.education.details.ClassDetailsActivity;
import com.teldano.app.ui.home.findjob.FindJobActivity;
import com.teldano.app.ui.home.findtalent.FindTalentActivity;
import com.teldano.app.ui.login.LoginActivity;
import com.teldano.app.ui.web.WebViewActivity;
import com.teldano.app.utils.SharedPrefsManager;
import com.youth.banner.Banner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The home tab's banner, grids and recommended courses, with their login checks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class HomeTabTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** Turns the banner to the page and returns the page on show. */
    private static View page(MainActivity activity, int position) {
        Banner banner = activity.findViewById(R.id.ban);
        // Auto-play is stopped so the banner cannot move off the chosen page between the jump and
        // the tap.
        banner.stopAutoPlay();
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        pager.setCurrentItem(position, false);
        // A one-element array lets the lambda below hand back the view, since a lambda may only
        // capture effectively final locals.
        View[] shown = new View[1];
        ServerRule.waitUntil(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                // The shown page is a laid-out child whose left edge equals the pager's scroll
                // offset. With pages W pixels wide and no margin, position 1 scrolls to x = W, so
                // the child at left = W is picked.
                if (child.getWidth() > 0 && child.getLeft() == pager.getScrollX()) {
                    shown[0] = child;
                }
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    @Test
    public void bannerShowsTheShownBannersAndOpensByType() {
        MainActivity activity = Ui.launch(0);
        ViewPager pager = (ViewPager) ((Banner) activity.findViewById(R.id.ban)).getChildAt(0);
        // banner 3 is not shown
        assertEquals(2, pager.getAdapter().getCount());

        // type 5: the web page with the banner's url
        Ui.tap(page(activity, 1));
        Intent web = Ui.intent(activity, WebViewActivity.class);
        assertEquals("http://web.example/signup.html", web.getStringExtra("url"));
        WebViewActivity webView = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals("http://web.example/signup.html",
                shadowOf((android.webkit.WebView) webView.findViewById(R.id.webView)).getLastLoadedUrl());
        // The screen title shows the title extra that the banner passed.
        assertEquals(web.getStringExtra("title"), ((TextView) webView.findViewById(R.id.tv_title_title)).getText().toString());

        // type 1 (a course) asks a new user to log in
        Ui.tap(page(activity, 0));
        // Without sign-in, the course banner starts LoginActivity instead of the course.
        Ui.intent(activity, LoginActivity.class);
    }

    @Test
    public void loggedInUserOpensCoursesAndCertificates() {
        Ui.signIn();
        MainActivity activity = Ui.launch(0);
        Ui.tap(page(activity, 0));
        Intent course = Ui.intent(activity, ClassDetailsActivity.class);
        // The course banner at position 0 opens course 11.
        assertEquals(11, course.getIntExtra("id", 0));

        // the second recommended course (after the header row)
        Ui.tapRow(activity.findViewById(R.id.recyclerView), 2);
        Intent second = Ui.intent(activity, ClassDetailsActivity.class);
        assertEquals(12, second.getIntExtra("id", 0));

        // and certificates
        Ui.tapRow(activity.findViewById(R.id.home_tab_recyclerView), 2);
        // Row 2 of the home_tab grid opens the certificates screen.
        Ui.intent(activity, CertificateManagerActivity.class);
    }

    @Test
    public void categoryGridLogsIntoCoursesFirstThenOpensTheCategory() {
        Ui.signIn("");
        MainActivity activity = Ui.launch(0);
        RecyclerView categories = activity.findViewById(R.id.home_bianmin_recyclerView);
        // 二级建造师: without a course login the tap logs in first
        Ui.tapRow(categories, 1);
        // The first tap runs the course login, which stores PCUserId 501 and updates the user's
        // headimg on the server, yet starts no screen. Only the second tap opens the category.
        ServerRule.waitUntil(() -> SharedPrefsManager.getInstance().getStringIn("teldaNo", "PCUserId", "").equals("501"));
        assertEquals("http://media.example/files/u1.png", rule.server.row("jgUsers", "unionId", "seed-unionid-0001").getString("headimg"));
        Ui.nothingStarted(activity);
        Ui.tapRow(categories, 1);
        Intent education = Ui.intent(activity, EducationActivity.class);
        // Category row 1 passes kindsId 5 and its name as jGTitle.
        assertEquals(5, education.getIntExtra("kindsId", 0));
        assertEquals("二级建造师", education.getStringExtra("jGTitle"));
    }

    @Test
    public void loginChecksBeforeCoursesAndUnknownBanners() {
        // A shown banner of type 2 is added, and it becomes the third banner page, at position 2.
        rule.server.table("banners").add(new JSONObject().fluentPut("id", 4).fluentPut("type", 2)
                .fluentPut("image", "banner4.png").fluentPut("isShow", 1));
        MainActivity activity = Ui.launch(0);
        // a new user: categories and recommended courses ask to log in
        Ui.tapRow(activity.findViewById(R.id.home_bianmin_recyclerView), 0);
        Ui.intent(activity, LoginActivity.class);
        Ui.tapRow(activity.findViewById(R.id.recyclerView), 1);
        Ui.intent(activity, LoginActivity.class);
        // a banner of another type is not open yet
        Ui.tap(page(activity, 2));
        assertEquals("暂未开通，敬请期待", ShadowToast.getTextOfLatestToast());
        Ui.nothingStarted(activity);

        // logged in without a bound phone: the course login is refused
        Ui.signIn("");
        // Clearing the stored mobile makes the course login stop with the bound-phone toast before
        // any screen starts.
        SharedPrefsManager.getInstance().putStringIn("teldaNo", "mobile", "");
        Ui.tapRow(activity.findViewById(R.id.home_bianmin_recyclerView), 0);
        assertEquals("绑定手机号不能为空", ShadowToast.getTextOfLatestToast());
        Ui.nothingStarted(activity);
    }

    @Test
    public void recommendedCoursesLoadMorePageByPage() {
        // Nine recommended courses are added, making eleven in all. Pages hold ten, so the first
        // page plus the header row gives 11 items, and the second page holds one course, giving 2.
        for (int i = 0; i < 9; i++) {
            rule.server.table("books").add(new JSONObject().fluentPut("courseId", 30 + i)
                    .fluentPut("courseName", "推荐课程 " + i).fluentPut("image", "x.png").fluentPut("isRecommend", 1));
        }
        MainActivity activity = Ui.launch(0);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // the header and the first ten of eleven
        assertEquals(11, list.getAdapter().getItemCount());
        // 换一换: the second page in place of the first, then after the last the first again
        Ui.tap(activity, R.id.tv_change);
        ServerRule.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // The lone course on page two is the last one added.
        Ui.await(activity, "推荐课程 8");
        Ui.tap(activity, R.id.tv_change);
        // 换一换 after the last page wraps back to the first page.
        ServerRule.waitUntil(() -> list.getAdapter().getItemCount() == 11);
        SmartRefreshLayout refresh = activity.findViewById(R.id.srl);
        refresh.autoLoadMore();
        // Load-more appends the one course of page two: 11 + 1 = 12.
        ServerRule.waitUntil(() -> list.getAdapter().getItemCount() == 12);
        refresh.autoLoadMore();
        // A further load-more finds nothing, shows the no-more toast and leaves the count at 12.
        ServerRule.waitUntil(() -> "没有更多相关推荐了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
