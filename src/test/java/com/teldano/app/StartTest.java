/*
 * Launches the app in a tall window with the server rule active and checks the launcher screen:
 * the application class, the blue status bar, no initialisation-failure toast, and which of the
 * server's courses the home tab recommends. It then selects each of the four tabs in turn and
 * checks that the pager follows. On the messages tab it also waits for one of the server's
 * messages to appear.
 */
package com.teldano.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.teldano.app.app.MyApp;
import com.teldano.app.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class StartTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void launcherShowsTheHomeTabFromTheServerAndEachTabOpens() {
        MainActivity activity = StartApp.launch();
        assertTrue(activity.getApplication() instanceof MyApp);
        // the status bar takes the app's blue
        assertEquals(activity.getResources().getColor(R.color.blue2), activity.getWindow().getStatusBarColor());
        // MyApp's UMConfigure.init finds the asms library
        assertFalse(ShadowToast.showedToast("SDK 初始化失败，请检查是否集成umeng-asms-1.2.X.aar库。"));
        List<String> texts = StartApp.texts(activity.getWindow().getDecorView());
        assertTrue(texts.contains("一级建造师 建设工程经济"));
        // course 13 is not recommended
        assertTrue(!texts.contains("造价工程师 案例分析"));

        ViewPager pager = activity.findViewById(R.id.main_viewpager);
        TabLayout tabs = activity.findViewById(R.id.main_tab);
        // Tabs 0 to 3 are checked, and selecting tab i must leave the pager on page i. The
        // always-true wait is the same settling step Ui uses after each tap, so the pager is read
        // only after the selection has run.
        for (int i = 0; i < 4; i++) {
            tabs.getTabAt(i).select();
            ServerRule.waitUntil(() -> true);
            assertEquals(i, pager.getCurrentItem());
            // The messages list is read from the server, so the test polls for the text instead of
            // asserting it at once.
            if (i == 2) {
                // the messages tab lists the recommended messages of the server
                ServerRule.waitUntil(() -> StartApp.texts(activity.getWindow().getDecorView()).contains("一建报名开始了"));
            }
        }
    }
}
