/*
 * Loads the invite records and the invite link for a user id and hands each result to the attached
 * InvitationView; failures reach showFailureView through BaseObserver.
 */
package com.teldano.app.ui.me.invitation;

import com.teldano.app.api.UserApi;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.base.BasePresenter;
import com.teldano.app.base.SchedulerTransformer;
import com.teldano.app.bean.education.InvitationVipBean;
import com.teldano.app.net.NetWorks;

/**
 * Both requests go to the jianGong backend with the PC user id string, as WodePresenter does for
 * the invite link.
 */
public class InvitationPresenter extends BasePresenter<InvitationContract.InvitationView> {

    /**
     * 获取邀请记录
     * @param userId
     */
    public void loadInvitationVip(String userId) {
        NetWorks.configRetrofit(UserApi.class, "https://api.service.example/app/")
                .getInvitationVip(userId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<InvitationVipBean>(getView(), this) {
                    @Override
                    public void onSuccess(InvitationVipBean bean) {
                        // BaseObserver.onReply returns before onNext when the view is detached, so
                        // getView() here is the attached view.
                        getView().showReseultData(bean);
                    }
                });
    }

    /**
     * 请求邀请链接
     * @param userId
     */
    public void loadYaoQingCode(String userId) {
        NetWorks.configRetrofit(UserApi.class, "https://api.service.example/app/")
                .getInviteCode(userId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new BaseObserver<String>(getView(), this) {
                    @Override
                    public void onSuccess(String inviteCode) {
                        // Declared as BaseObserver<String>, so a success reply with a null value
                        // still arrives here as "" and showYaoQingCode must accept an empty link.
                        getView().showYaoQingCode(inviteCode);
                    }
                });
    }
}
