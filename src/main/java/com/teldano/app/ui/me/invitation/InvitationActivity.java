/*
 * Shows the invite-a-friend screen: the user's invitation counts, the VIP price and reward, and a
 * refreshable list of invited users, plus sharing of an invitation code. loadInvitationVip is
 * requested from initData, on every resume, on pull-to-refresh and on reload. Its result in
 * showReseultData sets isVip, which decides whether the share button requests the invite code or
 * shows the VIP purchase prompt. The code comes back in showYaoQingCode, which opens a bottom
 * share sheet wired to the PlatformActionListener built in initData.
 */
package com.teldano.app.ui.me.invitation;

import android.app.Dialog;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.teldano.app.R;
import com.teldano.app.adapter.education.InvitationVipAdapter;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.bean.education.InvitationVipBean;
import com.teldano.app.status.EmptyCallback;
import com.teldano.app.ui.vip.BuyVipActivity;
import com.teldano.app.ui.web.WebViewActivity;
import com.teldano.app.utils.CommonUtils;
import com.teldano.app.utils.NormalDialog;
import com.teldano.app.utils.SharedPrefsManager;
import com.teldano.app.utils.ShareHelper;
import com.teldano.app.utils.event.MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InvitationActivity extends MVPBaseActivity<InvitationContract.InvitationView, InvitationPresenter>
        implements View.OnClickListener, InvitationContract.InvitationView {

    @BindView(R.id.yuan)
    TextView yuan;
    @BindView(R.id.beload)
    RelativeLayout beload;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.share)
    TextView mShare;
    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    private InvitationVipAdapter mAdapter;
    private List<InvitationVipBean.ListBean> mList;
    /**
     * The user id is kept as a string read from preferences and is passed as-is to every presenter
     * request.
     */
    private String userId;
    /**
     * A single share listener, created in initData and reused by both share targets in
     * showYaoQingCode.
     */
    private PlatformActionListener callback;
    @BindView(R.id.successCount)
    TextView mSuccessCount;
    @BindView(R.id.loading)
    TextView mLoading;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.price)
    TextView mPrice;
    /**
     * False until the first successful showReseultData, so a share tap before that shows the VIP
     * prompt.
     */
    private boolean isVip;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation;
    }

    @Override
    @OnClick({R.id.ll_title_back, R.id.share, R.id.right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.share:
                // Only VIP users get an invite code: the loading view covers the screen until
                // showYaoQingCode or a failure arrives.
                if (isVip){
                    showLoadingView();
                    mPresenter.loadYaoQingCode(userId);
                }else {
                    showShouFeiPop();
                }
                break;
            case R.id.right_tv:
                Bundle bundle = new Bundle();
                // Opens the rules page in the in-app web view, together with its title.
                bundle.putString("url", "http://download.app.example/fxdz/rules.html");
                bundle.putString("title", "活动规则");
                openActivity(WebViewActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from BuyVipActivity refreshes isVip and the
        // counts.
        mPresenter.loadInvitationVip(userId);
    }

    @Override
    protected void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mTvTitleTitle.setText("邀请好友得现金");
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText("活动规则");
        mRightTv.setTextColor(getResources().getColor(R.color.white));
        // The id is stored under the key PCUserId. If it is absent, the empty default string is
        // still sent.
        userId = SharedPrefsManager.getInstance().getStringIn("teldaNo", "PCUserId", "");
        showLoadingView();
        registereLoadSir(mRecyclerView);
        // Load-more is off because each response carries the whole list, which showReseultData
        // replaces.
        mSmartLayout.setEnableLoadMore(false);
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadInvitationVip(userId);
            }
        });
    }

    @Override
    public void onReload(View v) {
        showLoadingView();
        mPresenter.loadInvitationVip(userId);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The share listener must exist before showYaoQingCode hands it to ShareHelper.
        initCallBack();
        mList = new ArrayList<>();
        mAdapter = new InvitationVipAdapter(R.layout.item_invitation_layout, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mPresenter.loadInvitationVip(userId);

    }

    private void initCallBack() {
        callback = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                showToast("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                showToast("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                showToast("分享取消");
            }
        };
    }

    @Override
    public void showReseultData(InvitationVipBean bean) {
        // Ends a pull-to-refresh if one is running. It is harmless when the load came from resume
        // or initData.
        mSmartLayout.finishRefresh();
        isVip = bean.isVip();
        mSuccessCount.setText(bean.getYcg()+"");
        mLoading.setText(bean.getZls()+"");
        mPrice.setText(bean.getVipmoney() + "");
        yuan.setText("元");
        // The invite code is shown only to VIP users and is cleared otherwise, so a lapsed VIP
        // loses it on the next load.
        if (isVip){
            code.setText("我的邀请码："+bean.getYqm());
        }else {
            code.setText("");
        }

        // The reward shows the VIP price only when the response's flag is set; otherwise it shows
        // 0.
        if (bean.isSfyfhvip()) {
            mMoney.setText(bean.getVipmoney() + "");
        } else {
            mMoney.setText("0");
        }
        // The list is replaced rather than appended. An empty list hides the stats block and
        // switches the load service to its empty view.
        mList.clear();
        mList.addAll(bean.getList());
        if (mList.size() == 0) {
            beload.setVisibility(View.GONE);
            mLoadService.showCallback(EmptyCallback.class);
        } else {
            beload.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showYaoQingCode(final String inviteCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.inputDialog);
        View shareLayout = LayoutInflater.from(getContext()).inflate(R.layout.share_layout, null);
        builder.setView(shareLayout);
        final AlertDialog dialog = builder.create();
        //dialogWindow是AlertDialog自己获取的
        Window dialogWindow = dialog.getWindow();
        //清除decorView默认的padding
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Integer division runs first, so the height is two thirds of the screen rounded down to a
        // multiple of 2. For example, a 1921-pixel display gives 640 * 2 = 1280.
        layoutParams.height = display.getHeight() / 3 * 2;
        dialog.getWindow().setAttributes(layoutParams);
        //指定布局的Gravity
        dialogWindow.setGravity(Gravity.BOTTOM);
        // The sheet is shown before its listeners are attached. They are set on views of the
        // already-inflated layout, so the order does not matter.
        dialog.show();
        LinearLayout friendsList = shareLayout.findViewById(R.id.friendsList);
        try {
            AssetManager am = getResources().getAssets();
            // The launcher image is decoded once from assets and captured by both click handlers
            // as the share thumbnail.
            InputStream in = am.open(
                    "my_ic_launcher.png");
            final Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            friendsList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares to the chosen platform with the same title, the invite code as text
                    // and the shared result listener, then closes the sheet.
                    ShareHelper.share(Wechat.NAME, bitmap, "邀请有好礼返回VIP现金", inviteCode,callback);
                    dialog.dismiss();
                }
            });
            LinearLayout friendsRound = shareLayout.findViewById(R.id.friendsRound);
            friendsRound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareHelper.share(WechatMoments.NAME, bitmap, "邀请有好礼返回VIP现金", inviteCode,callback);
                    dialog.dismiss();
                }
            });
        } catch (IOException e) {
            // If the asset cannot be opened, the sheet stays open but neither share option has a
            // click handler.
            e.printStackTrace();
        }

    }

    private void showShouFeiPop() {
        NormalDialog normalDialog = new NormalDialog();
        normalDialog.showNormalDialog(this, new NormalDialog.NormalDialogListener() {
            @Override
            public void bindViews(TextView titleTextView, TextView cancelTextView, TextView confirmTextView, TextView contentTextView) {
                titleTextView.setText("温馨提示");
                contentTextView.setText("此功能仅限VIP用户，请购买后邀请");
                cancelTextView.setText("取消");
                confirmTextView.setText("开通VIP");
            }

            @Override
            public void onCancel(Dialog mDialog) {
                // Cancel and confirm both post a MessageEvent with code 18 and an empty payload
                // before dismissing.
                EventBus.getDefault().post(new MessageEvent(18, ""));
                mDialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog mDialog) {
                // isFastDoubleClick keeps a rapid second tap from opening BuyVipActivity twice.
                // The event is posted and the dialog dismissed either way.
                if (!CommonUtils.isFastDoubleClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    openActivity(BuyVipActivity.class, bundle);
                }
                EventBus.getDefault().post(new MessageEvent(18, ""));
                mDialog.dismiss();
            }
        });
    }

    @Override
    public void showFailureView(int code, String reason) {
        super.showFailureView(code, reason);
        // Only an active pull-to-refresh is finished here; the other failure handling is left to
        // the base class.
        if (mSmartLayout.getState() == RefreshState.Refreshing) {
            mSmartLayout.finishRefresh();
        }

    }

}
