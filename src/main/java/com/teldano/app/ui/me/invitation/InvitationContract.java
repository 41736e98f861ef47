package com.teldano.app.ui.me.invitation;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.education.InvitationVipBean;

/**
 * Invite-friends screen: the invited users with the VIP cash they earned, and the invite link to
 * share.
 */
public interface InvitationContract {
    interface InvitationView extends BaseView {
        //展示邀请记录
        void showReseultData(InvitationVipBean bean);
        //展示邀请链接
        void showYaoQingCode(String inviteCode);
    }
}
