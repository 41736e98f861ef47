package com.teldano.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.ui.home.guess.ResumeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The resume list of ui/home/guess (opened by the host): its header over the list, and back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class GuessResumeTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void resumeListShowsItsHeaderAndGoesBack() {
        ResumeActivity activity = Robolectric.buildActivity(ResumeActivity.class).setup().get();
        ServerRule.waitUntil(() -> true);
        // the bound list is the one on the screen, with the header row
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(list.isShown());
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(Ui.texts(activity).contains("相关推荐"));
        assertEquals("简历", ((TextView) activity.findViewById(R.id.tv_title_title)).getText().toString());
        Ui.tap(activity, R.id.ll_title_back);
        assertTrue(activity.isFinishing());
    }
}
