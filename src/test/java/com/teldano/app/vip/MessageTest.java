/*
 * Exercises the messages tab of MainActivity: the recommended list, opening a message in
 * MessageWebActivity, and the read mark the server keeps per user. It also checks the second list
 * and loading past the last page. The first test ties these together: reading a message writes a
 * messageReads row, and a refresh of the list must then report that message as read.
 */
package com.teldano.app.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.ui.message.MessageFragment;
import com.teldano.app.ui.message.child.MessageChildFragment;
import com.teldano.app.ui.message.content.MessageWebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The messages tab, its two lists, and reading a message. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class MessageTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void openingAMessageShowsItAndMarksItReadForTheUser() {
        Ui.signIn();
        MainActivity main = Ui.launch(2);
        View recommended = Ui.view(main, MessageChildFragment.class);
        Ui.await(recommended, "造价师备考指南");
        // The recommended list must not hold '系统维护通知'; that message appears only in the second
        // list checked at the end.
        assertFalse(Ui.texts(recommended).contains("系统维护通知"));

        Ui.tapRow(recommended.findViewById(R.id.recyclerView), 0);
        // peekNextStartedActivity leaves the started intent in place, so it can still be read
        // afterwards.
        Intent intent = shadowOf(main.getApplication()).peekNextStartedActivity();
        // isRead is 0 because no messageReads row exists yet for this user and message; the -1
        // default tells a missing extra apart from unread.
        assertEquals(1, intent.getIntExtra("mId", 0));
        assertEquals(0, intent.getIntExtra("isRead", -1));
        MessageWebActivity web = Ui.next(main, MessageWebActivity.class);
        // The HTML reaches the web view after setup, so the test polls for
        // getLastLoadDataWithBaseURL instead of reading it at once.
        ServerRule.waitUntil(() -> shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("一建报名开始了") && html.contains("2027年一级建造师考试报名即将开始。"));
        // The key is user then message, as PushTest's "1:3" for message 3 also shows.
        assertNotNull(rule.server.row("messageReads", "key", "1:1"));

        // the list answers the read state of this user
        SmartRefreshLayout refresh = recommended.findViewById(R.id.smartLayout);
        // waitUntil on RefreshState.None makes sure the reload has finished before the first row
        // is read again.
        refresh.autoRefresh();
        ServerRule.waitUntil(() -> refresh.getState() == RefreshState.None);
        Ui.tapRow(recommended.findViewById(R.id.recyclerView), 0);
        // The same first row must now carry isRead 1, taken from the messageReads row written
        // above.
        assertEquals(1, Ui.intent(main, MessageWebActivity.class).getIntExtra("isRead", -1));

        // MessageFragment is found among the activity's fragments, and tab 1 of its own TabLayout
        // selects its second child list.
        Fragment messages = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageFragment).findFirst().get();
        ((TabLayout) messages.getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The second child of MessageFragment's child manager is the system list; it must hold
        // exactly one row.
        View system = messages.getChildFragmentManager().getFragments().get(1).getView();
        Ui.await(system, "系统维护通知");
        assertEquals(1, ((RecyclerView) system.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /**
     * The first page already holds every recommended message, so asking for more must answer with
     * '暂无更多数据' and keep the loaded rows.
     */
    @Test
    public void loadingMoreAfterTheLastPageSaysSo() {
        Ui.signIn();
        MainActivity main = Ui.launch(2);
        View recommended = Ui.view(main, MessageChildFragment.class);
        Ui.await(recommended, "造价师备考指南");
        ((SmartRefreshLayout) recommended.findViewById(R.id.smartLayout)).autoLoadMore();
        ServerRule.waitUntil(() -> ShadowToast.showedToast("暂无更多数据"));
        assertTrue(Ui.texts(recommended).contains("一建报名开始了"));
    }
}
