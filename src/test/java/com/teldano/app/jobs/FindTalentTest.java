/*
 * Covers the talent list behind the second home grid cell: its cards, the ll_hot popup that
 * narrows by work type, and opening a talent's details. The second test reads the result code and
 * extras with which the category and city pickers finish, through the Robolectric shadows. It then
 * hands those results back with Ui.answer and waits for the list to change. openFindTalent waits
 * for 王芳 before it returns, so each test starts from a loaded list.
 */
package com.teldano.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.ui.city.AddressPickActivity;
import com.teldano.app.ui.home.findjob.jobcat.HomeJobCatActivity;
import com.teldano.app.ui.home.findtalent.FindTalentActivity;
import com.teldano.app.ui.home.findtalent.details.TalentDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class FindTalentTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private static FindTalentActivity openFindTalent() {
        MainActivity main = Ui.launch(0);
        Ui.tapRow(main.findViewById(R.id.home_tab_recyclerView), 1);
        FindTalentActivity talent = Ui.next(main, FindTalentActivity.class);
        Ui.await(talent, "王芳");
        return talent;
    }

    @Test
    public void homeGridListsTalentFilteredByWorkTypeAndOpensOne() {
        FindTalentActivity talent = openFindTalent();
        // Both seeded cards are expected: 王芳 with 造价员, 郑州市, 全职 and 6k-9k, and 赵强 with 施工员, 洛阳市, 兼职
        // and 面议.
        assertTrue(Ui.texts(talent).containsAll(List.of("造价员", "郑州市", "全职", "6k-9k", "赵强", "施工员", "洛阳市", "兼职", "面议")));

        Ui.tap(talent, R.id.ll_hot);
        // The popup is taken from the application shadow as the latest popup window; tapping
        // tv_half inside it narrows the list to 兼职, which drops 王芳.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Ui.tap(pop.getContentView().findViewById(R.id.tv_half));
        ServerRule.waitUntil(() -> !Ui.texts(talent).contains("王芳"));
        assertTrue(Ui.texts(talent).containsAll(List.of("兼职", "赵强")));
        // Choosing an option must also dismiss the popup.
        assertFalse(pop.isShowing());

        // After that filter, row 0 is 赵强; his details show the masked phone 136****0004 rather
        // than the full number.
        Ui.tapRow(talent.findViewById(R.id.recyclerView), 0);
        TalentDetailsActivity details = Ui.next(talent, TalentDetailsActivity.class);
        Ui.await(details, "三年房建施工现场管理经验，吃苦耐劳。");
        assertTrue(Ui.texts(details).containsAll(List.of("赵强", "男", "大专", "3年经验", "136****0004")));
    }

    @Test
    public void pickersHandTheirChoiceBackAsFindTalentReadsIt() {
        FindTalentActivity talent = openFindTalent();

        Ui.tap(talent, R.id.ll_job_catgory);
        HomeJobCatActivity cats = Ui.next(talent, HomeJobCatActivity.class);
        Ui.await(cats, "质量员");
        // Tapping left group 1 replaces the right list: 质量员 disappears and 造价员 and 预算员 appear.
        Ui.tapRow(cats.findViewById(R.id.rv_left), 1);
        ServerRule.waitUntil(() -> !Ui.texts(cats).contains("质量员"));
        assertTrue(Ui.texts(cats).containsAll(List.of("造价员", "预算员")));
        Ui.tapRow(cats.findViewById(R.id.rv_right), 0);
        assertTrue(cats.isFinishing());
        // HomeJobCatActivity finishes with result code 100 and puts the chosen category id into
        // the int extra "id": 171 for right row 0 here.
        assertEquals(100, shadowOf(cats).getResultCode());
        assertEquals(171, shadowOf(cats).getResultIntent().getIntExtra("id", 0));
        Ui.answer(talent, cats);
        // Category 171 keeps 王芳 and drops 赵强.
        ServerRule.waitUntil(() -> !Ui.texts(talent).contains("赵强"));
        assertTrue(Ui.texts(talent).contains("王芳"));

        Ui.tap(talent, R.id.ll_work_place);
        AddressPickActivity cities = Ui.next(talent, AddressPickActivity.class);
        Ui.await(cities, "河南省");
        Ui.tapRow(cities.findViewById(R.id.rv_left), 3);
        Ui.await(cities, "开封市");
        Ui.tapRow(cities.findViewById(R.id.rv_right), 2);
        // AddressPickActivity answers with result code 10 and puts the city code into the string
        // extra "data": 410300 for right row 2 of this province.
        assertEquals(10, shadowOf(cities).getResultCode());
        assertEquals("410300", shadowOf(cities).getResultIntent().getStringExtra("data"));
        Ui.answer(talent, cities);
        // 王芳 wants to work in 郑州
        ServerRule.waitUntil(() -> !Ui.texts(talent).contains("王芳"));
        // The two filter labels stay shown while the list itself no longer holds 王芳.
        assertTrue(Ui.texts(talent).containsAll(List.of("造价员", "洛阳市")));
    }
}
