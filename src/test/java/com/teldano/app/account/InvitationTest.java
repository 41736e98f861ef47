/*
 * Drives the invitation screen against the server's seeded data in two ways. In the first, a user
 * who has no education login yet reaches the screen from the Me tab. The test checks the invited
 * users, the counts, the empty code and cash of a user without VIP, the VIP prompt that leads to
 * buying, and the rules page. In the second, the screen is opened directly for a user whose VIP
 * the test extends. The test checks the invite code and the cash, and that sharing to a friend
 * circle reports success.
 */
package com.teldano.app.account;

import static com.teldano.app.Ui.F;
import static com.teldano.app.Ui.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.ui.me.invitation.InvitationActivity;
import com.teldano.app.ui.vip.BuyVipActivity;
import com.teldano.app.ui.web.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Invite friends and earn VIP cash. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class InvitationTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** From the Me tab (through the education login): the invited users; a user without VIP is offered it before sharing. */
    @Test
    public void userSeesWhomTheyInvitedAndIsOfferedVipToShare() {
        // The user is signed in on the app server but has no education user id stored, so the
        // invitation entry has to get the education login first.
        Ui.signIn("");
        MainActivity main = Ui.launch(3);
        Ui.tap(main, R.id.ll_yaoQing);
        // The invitation screen starts only after that login stores education user 501, so the
        // test waits for it before it looks for the started intent.
        ServerRule.waitUntil(() -> "501".equals(prefs().getStringIn(F, "PCUserId", "")));
        InvitationActivity invitation = Ui.next(main, InvitationActivity.class);
        Ui.await(invitation, "小陈");
        assertTrue(Ui.texts(invitation).contains("小刘"));
        assertTrue(Ui.texts(invitation).contains("在路上"));
        // These counts and amounts are the values the server's seeded invitation data gives for
        // user 501.
        assertEquals("1", ((TextView) invitation.findViewById(R.id.successCount)).getText().toString());
        assertEquals("2", ((TextView) invitation.findViewById(R.id.loading)).getText().toString());
        assertEquals("30.0", ((TextView) invitation.findViewById(R.id.price)).getText().toString());
        // no VIP (it ran out): no invite code and no cash
        assertEquals("", ((TextView) invitation.findViewById(R.id.code)).getText().toString());
        assertEquals("0", ((TextView) invitation.findViewById(R.id.money)).getText().toString());

        Ui.tap(invitation, R.id.share);
        assertTrue(Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("此功能仅限VIP用户，请购买后邀请"));
        Ui.tapInDialog("开通VIP");
        // When it is opened from the invitation prompt, the VIP purchase screen gets type 1.
        assertEquals(1, Ui.intent(invitation, BuyVipActivity.class).getIntExtra("type", 0));

        Ui.tap(invitation, R.id.right_tv);
        assertEquals("活动规则", Ui.intent(invitation, WebViewActivity.class).getStringExtra("title"));
    }

    /** A VIP user sees their invite code and shares the invite link. */
    @Test
    public void vipUserSharesTheInviteLink() {
        Ui.signIn();
        // Setting the VIP end date far ahead makes user 501 a current VIP, so the screen shows the
        // code and the cash.
        rule.server.row("eduVips", "userId", "501").put("vipEndTime", "2099-12-31");
        InvitationActivity invitation = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        Ui.await(invitation, "我的邀请码：YQ501");
        assertEquals("30.0", ((TextView) invitation.findViewById(R.id.money)).getText().toString());

        Ui.tap(invitation, R.id.share);
        // The test polls until a dialog with the friend-circle target exists, because the share
        // dialog may open after the tap returns.
        ServerRule.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.friendsRound) != null);
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.friendsRound));
        ServerRule.waitUntil(() -> ShadowToast.showedToast("分享成功"));
    }
}
