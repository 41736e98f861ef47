/*
 * Shows the user's own page. On each visibility it reads the saved account data from the teldaNo
 * preference store and asks WodePresenter for user details, and for VIP status when a PCUserId is
 * saved; the presenter answers through the WodeView callbacks below. Clicks go through
 * onViewClicked, which sends users with no saved id to login. For six course and account rows it
 * first makes sure a PCUserId exists by running jianGongLogin and remembering the tapped row in
 * currentViewId. That login's success or failure callback later opens the remembered page through
 * gotoResultActivity. The invitation row instead fetches a link and shows a bottom share dialog
 * for WeChat friends or moments, reporting results through the listener built in initCallBack.
 */
package com.teldano.app.ui.me;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.teldano.app.R;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.bean.UserInfoBean;
import com.teldano.app.bean.education.JGLoginBean;
import com.teldano.app.bean.vip.BuyVipBean;
import com.teldano.app.ui.home.certificate.CertificateManagerActivity;
import com.teldano.app.ui.home.education.my.bought.BoughtCourseActivity;
import com.teldano.app.ui.home.education.my.collection.MyShouCangActivity;
import com.teldano.app.ui.home.education.my.order.MyOrderActivity;
import com.teldano.app.ui.home.education.my.see.HaveToSeeActivity;
import com.teldano.app.ui.login.LoginActivity;
import com.teldano.app.ui.me.detail.UserDetailActivity;
import com.teldano.app.ui.me.fabu.MyPublishActivity;
import com.teldano.app.ui.me.invitation.InvitationActivity;
import com.teldano.app.ui.me.meal.MyMealActivity;
import com.teldano.app.ui.me.shezhi.SheZhiActivity;
import com.teldano.app.ui.me.vip.MyVipActivity;
import com.teldano.app.utils.CommonUtils;
import com.teldano.app.utils.NormalDialog;
import com.teldano.app.utils.SharedPrefsManager;
import com.teldano.app.utils.ShareHelper;
import com.teldano.app.utils.view.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class WodeFragment extends MVPBaseFragment<WodeContract.WodeView, WodePresenter> implements WodeContract.WodeView{

    @BindView(R.id.civ_img)
    CircleImageView mCivImg;
    @BindView(R.id.tv_nick)
    TextView mTvNick;
    @BindView(R.id.iv_vip)
    ImageView mIvVip;
    @BindView(R.id.ll_touxiang)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    /**
     * Re-read from preferences on each visibleToUser; together with a nonzero id it decides
     * isLogin.
     */
    private boolean isBindingPhone = false;
    /**
     * True only when id is nonzero and the phone is bound; showUserInfo fills the header only in
     * that case.
     */
    private boolean isLogin = false;
    /**
     * Saved user id, 0 meaning no saved login; while it is 0, onViewClicked sends every row except
     * settings to LoginActivity.
     */
    private int id = 0;
    /**
     * Set while a jianGongLogin request started by onViewClicked is pending, so showFailureView
     * can tell its failures from other failures; jianGongLoginSuccess clears it.
     */
    private boolean isJanGongLogin = false;
    /**
     * Account id for the second service, kept as a string; empty means that login has not run yet.
     * It is parsed to an int for the VIP request and passed unchanged for the invitation link.
     */
    private String pcUserId;
    /**
     * The row tapped before a jianGongLogin request, so gotoResultActivity can open that row's
     * page once the request ends.
     */
    private int currentViewId;
    private String userName;
    /**
     * Share result listener, created once in initData and passed to both share buttons.
     */
    private PlatformActionListener callback;
    /**
     * Invitation link without its query part; starts empty and keeps its last value when a later
     * response is empty.
     */
    String resultNoCodeUrl ="";

    //布局资源id
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wode;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Must run before any share dialog is used, since both share buttons pass callback along.
        initCallBack();
    }

    /**
     * 页面展示
     */
    @Override
    protected void visibleToUser() {
        super.visibleToUser();
        // Re-read on every visibility so that logins and logouts done on other screens show up
        // when the user returns.
        id = SharedPrefsManager.getInstance().getIntIn("teldaNo", "id",0);
        pcUserId = SharedPrefsManager.getInstance().getStringIn("teldaNo", "PCUserId","");
        userName = SharedPrefsManager.getInstance().getStringIn("teldaNo", "userName", "");
        isBindingPhone = SharedPrefsManager.getInstance().
                getBooleanIn( "teldaNo", "isBindingPhone", false);
        Log.e("绑定手机号", "onResume: "+isBindingPhone);
        if (id!=0 && isBindingPhone) {
            //已登录
            isLogin = true;
        } else {
            //未登录
            isLogin = false;
        }
        // Requested even when isLogin is false; showUserInfo then leaves the header unchanged.
        mPresenter.loadUserInfo(id, userName);
        // VIP status comes from the second service and is only requested once its account id has
        // been saved.
        if(!TextUtils.isEmpty(pcUserId)) {
            mPresenter.loadVipStatus(Integer.parseInt(pcUserId));
        }
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.ll_touxiang, R.id.tv_login,R.id.ll_fabu, R.id.ll_certificate, R.id.ll_bought_course, R.id.ll_have_to_see,
            R.id.ll_shou_cang, R.id.ll_shezhi, R.id.ll_my_meal, R.id.ll_my_vip,R.id.ll_yaoQing, R.id.ll_my_order})
    public void onViewClicked(View view) {
        // Settings stays reachable without a login, but any other row with id 0 goes to the login
        // page. For example, id 0 and a tap on ll_my_vip opens LoginActivity.
        if(id == 0 && view.getId() != R.id.ll_shezhi) {
            openActivity(LoginActivity.class);
            return;
        }
        // Read fresh here rather than from the field, so an id saved since the last visibility is
        // counted.
        String pcUserId = SharedPrefsManager.getInstance().getStringIn("teldaNo", "PCUserId", "");
        // These six rows need the second-service account. The saved unionid, nickname and avatar
        // must all be non-empty, or the tap does nothing. If they are set but there is no
        // PCUserId, a login request runs and the page opens later from its callback.
        if(view.getId() == R.id.ll_bought_course||view.getId() == R.id.ll_have_to_see||view.getId() == R.id.ll_yaoQing ||
                view.getId() == R.id.ll_shou_cang || view.getId() == R.id.ll_my_vip || view.getId() == R.id.ll_my_order) {
            String mobile = SharedPrefsManager.getInstance().getStringIn("teldaNo", "mobile", "");
            String unionid = SharedPrefsManager.getInstance().getStringIn("teldaNo", "unionid", "");
            String nickname = SharedPrefsManager.getInstance().getStringIn("teldaNo", "nickname", "");
            String headimgurl = SharedPrefsManager.getInstance().getStringIn("teldaNo", "userIcon", "");
          if(!TextUtils.isEmpty(unionid) && !TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(headimgurl)) {
              // Stored before the request so gotoResultActivity knows which page to open.
              currentViewId = view.getId();
                if (TextUtils.isEmpty(pcUserId)) {
                    mPresenter.jianGongLogin(unionid, nickname, mobile, headimgurl);
                    isJanGongLogin = true;
                    // Stops here; navigation waits for jianGongLoginSuccess or showFailureView.
                    return;
                } else {
                    isJanGongLogin = false;
                }
            } else {
                return;
            }
        }
        switch (view.getId()) {
            case R.id.ll_touxiang://修改用户信息
                openActivity(UserDetailActivity.class);
                break;
            case R.id.tv_login://登录
                openActivity(LoginActivity.class);
                break;
            case R.id.ll_fabu://我的发布
                openActivity(MyPublishActivity.class);
                break;
            case R.id.ll_yaoQing://邀请
                // Ignores a rapid second tap so that only one request and one dialog follow.
                if(CommonUtils.isFastDoubleClick()) {
                    return;
                } else {
                    showLoadingView();
                    // Passes the pcUserId field set in visibleToUser; the reply arrives in
                    // showYaoQingCode.
                    mPresenter.loadYaoQingCode(this.pcUserId);
                }
                break;
            case R.id.ll_certificate://证书管理
                openActivity(CertificateManagerActivity.class);
                break;
            case R.id.ll_bought_course://我已购买的课程
                openActivity(BoughtCourseActivity.class);
                break;
            case R.id.ll_have_to_see://我看过的
                openActivity(HaveToSeeActivity.class);
                break;
            case R.id.ll_my_order://我的订单
                openActivity(MyOrderActivity.class);
                break;
            case R.id.ll_my_vip://我的会员vip
                openActivity(MyVipActivity.class);
                break;
            case R.id.ll_shou_cang://我收藏的
                openActivity(MyShouCangActivity.class);
                break;
            case R.id.ll_shezhi://设置
                openActivity(SheZhiActivity.class);
                break;
            case R.id.ll_my_meal://我的套餐
                openActivity(MyMealActivity.class);
                break;
            default:
                break;
        }
    }

    private void initCallBack() {
        //分享回调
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

    /**
     * 成功获取用户信息
     * @param result
     */
    @Override
    public void showUserInfo(UserInfoBean result) {
        // When not logged in, the header stays as laid out and nothing is saved.
        if (isLogin) {//已登录
            mLinearLayout.setVisibility(View.VISIBLE);
            mTvLogin.setVisibility(View.GONE);
            String headimg = result.getUsermessage().getHeadimg();
            String nickname = result.getUsermessage().getNickname();
            result.getUsermessage().getSex();
            // Saves the avatar and phone that onViewClicked later reads to start jianGongLogin.
            SharedPrefsManager.getInstance().putStringIn("teldaNo", "userIcon", headimg);
            SharedPrefsManager.getInstance().putStringIn("teldaNo", "mobile", result.getUsermessage().getPhone());
            // Skips both Glide caches so a new avatar at the same address is fetched again.
            Glide.with(getActivity()).load(headimg).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.loading_img)
                    .error(R.drawable.error_img)
                    .into(mCivImg);
            mTvNick.setText(nickname);
            // Registers the push tag and alias from the VIP status, parsed to an int, and the user
            // id.
            CommonUtils.setPushTagAlias(getContext(),Integer.parseInt(result.getUsermessage().getVip_status()),result.getUsermessage().getId());
            JPushInterface.getRegistrationID(getActivity().getApplicationContext());
        }
    }

    /**
     * 建工登录成功
     * @param bean
     */
    @Override
    public void jianGongLoginSuccess(JGLoginBean bean) {
        // Cleared first so that a later failure is not taken as this login's failure.
        isJanGongLogin = false;
        // With an empty id nothing is saved and no page opens.
        if(!TextUtils.isEmpty(bean.getId())) {
            SharedPrefsManager.getInstance().putStringIn("teldaNo", "PCUserId",bean.getId());
            SharedPrefsManager.getInstance().putStringIn("teldaNo", "token",bean.getToken());
            // Opens the page for the row that started the login; for the invitation row that page
            // is InvitationActivity, not the share dialog.
            gotoResultActivity();
        }
    }

    @Override
    public void showJgVipStatus(BuyVipBean bean) {
        // A null bean changes nothing. State "1" saves vipStatus 1 and shows the VIP badge; any
        // other state saves 2 and shows the non-VIP badge.
        if(bean!=null) {
            if("1".equals(bean.getState())) {
                SharedPrefsManager.getInstance().putIntIn("teldaNo", "vipStatus",1);
                mIvVip.setImageResource(R.drawable.vip_logo);
          } else {
              mIvVip.setImageResource(R.drawable.unvip_logo);
              SharedPrefsManager.getInstance().putIntIn("teldaNo", "vipStatus",2);
          }
        }
    }

    /**
     * 展示邀请分享对话框
     * @param result
     */
    @Override
    public void showYaoQingCode(String result) {
        if(!TextUtils.isEmpty(result)) {
            // 去掉链接中的参数部分
            int queryStart = result.indexOf("?");
            resultNoCodeUrl = queryStart >= 0 ? result.substring(0, queryStart) : result;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(),
                R.style.inputDialog);
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.share_layout,null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        // Drops the window's default padding so the layout is not inset.
        window.getDecorView().setPadding(0, 0, 0, 0);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Two thirds of the display height, divided first as integers: 1920 gives 640 times 2 =
        // 1280, and 1000 gives 333 times 2 = 666.
        lp.height = display.getHeight()/3*2;
        dialog.getWindow().setAttributes(lp);
        // Anchors the dialog to the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        // Shown before the click listeners are attached below.
        dialog.show();
        LinearLayout friendsList = view.findViewById(R.id.friendsList);
        try {
            // The app icon is decoded once and shared by both share buttons; the stream is closed
            // even if decoding fails.
            InputStream in = getResources().getAssets().open("my_ic_launcher.png");
            final Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            //分享到微信好友
            friendsList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the stripped link with the title text and icon, then closes the
                    // dialog; the outcome reaches callback.
                    ShareHelper.share(Wechat.NAME,bitmap,"邀请有好礼返回VIP现金",resultNoCodeUrl,callback);
                    dialog.dismiss();
                }
            });
            //分享到微信朋友圈
            LinearLayout friendsRound = view.findViewById(R.id.friendsRound);
            friendsRound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareHelper.share(WechatMoments.NAME,bitmap,"邀请有好礼返回VIP现金",resultNoCodeUrl,callback);
                    dialog.dismiss();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFailureView(int code, String msg) {
        // The base handling runs first, then the message-specific and code-specific steps below.
        super.showFailureView(code, msg);
        // Matched on the exact server text (user does not exist). Everything saved is cleared,
        // then times 1, id 0 and vipStatus 2 are written back. The header then shows the default
        // photo, the non-VIP badge and the login text.
        if("用户不存在".equals(msg)) {
            Glide.with(getActivity()).load(R.drawable.defaultphoto).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.loading_img)
                    .error(R.drawable.error_img)
                    .into(mCivImg);
            SharedPrefsManager.getInstance().clearAll();
            SharedPrefsManager.getInstance().putIntIn("teldaNo", "times", 1);
            SharedPrefsManager.getInstance().putIntIn("teldaNo", "id", 0);
            mIvVip.setImageResource(R.drawable.unvip_logo);
            SharedPrefsManager.getInstance().putIntIn("teldaNo", "vipStatus",2);
            mTvNick.setText("登录");
        }
        if("用户id不能为空".equals(msg)) {
            mIvVip.setImageResource(R.drawable.unvip_logo);
        }
        // Only failures while a jianGongLogin request is pending get here. Code 201 shows the
        // message and still opens the tapped page. Any other code clears the saved phone, the
        // binding flag and the id, so the next visibility treats the user as logged out.
        if(isJanGongLogin) {
            if(code == 201) {
                showBackDialog(msg);
            } else {
                SharedPrefsManager.getInstance().putStringIn("teldaNo", "mobile","");
                SharedPrefsManager.getInstance().putBooleanIn("teldaNo", "isBindingPhone", false);
                SharedPrefsManager.getInstance().putIntIn("teldaNo", "id", 0);
            }
        }
    }

    /**
     * 跳转到点击的页面
     */
    private void gotoResultActivity() {
        // Only the six rows that can start jianGongLogin have a page here; any other id opens
        // nothing.
        switch (currentViewId) {
            case R.id.ll_bought_course://我已购买的课程
                openActivity(BoughtCourseActivity.class);
                break;
            case R.id.ll_have_to_see://我看过的
                openActivity(HaveToSeeActivity.class);
                break;
            case R.id.ll_my_order://我的订单
                openActivity(MyOrderActivity.class);
                break;
            case R.id.ll_shou_cang://我收藏的
                openActivity(MyShouCangActivity.class);
                break;
            case R.id.ll_my_vip://我的会员vip
                openActivity(MyVipActivity.class);
                break;
            case R.id.ll_yaoQing://邀请
                openActivity(InvitationActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化对话框
     * @param message
     */
    private void showBackDialog(String message) {
        // Both buttons dismiss and then go on to the clicked page. The server message is the body,
        // and the cancel button has no text.
        new NormalDialog().showNormalDialog(getContext(), new NormalDialog.NormalDialogListener() {
            @Override
            public void bindViews(TextView textTitle, TextView buttonCancel, TextView buttonConfirm, TextView tvContent) {
                textTitle.setText("温馨提示");
                buttonCancel.setText("");
                buttonConfirm.setText("确定");
                tvContent.setText(message);
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
                gotoResultActivity();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                gotoResultActivity();
            }
        });
    }
}
