/*
 * Runs a two-step login started by the WeChat button. Authorization stores the WeChat unionid,
 * nickname and icon in the "teldaNo" preferences and calls presenter.login. showLoginData then
 * saves the returned account, and one of two paths follows. With no phone, the screen clears the
 * stored binding state, opens BindPhoneActivity and closes. With a phone, it sends jianGongLogin
 * to the education service; jianGongLoginSuccess stores the phone, id and that service's id and
 * token, then closes. isJanGongLogin tells showFailureView whether a failure belongs to the second
 * step; only those failures change the screen.
 */
package com.teldano.app.ui.login;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;

import com.teldano.app.R;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.bean.education.JGLoginBean;
import com.teldano.app.bean.login.AuthorizationBean;
import com.teldano.app.bean.login.UserBean;
import com.teldano.app.ui.login.dymatic.BindPhoneActivity;
import com.teldano.app.utils.CommonUtils;
import com.teldano.app.utils.NormalDialog;
import com.teldano.app.utils.SharedPrefsManager;
import com.teldano.app.utils.share.PlatformAuthorizer;
import com.teldano.app.utils.share.ShareLoginListener;

public class LoginActivity extends MVPBaseActivity<LoginContract.LoginView, LoginPresenter> implements LoginContract.LoginView {
    /**
     * User id from the first login, kept so jianGongLoginSuccess can store it after the second
     * request.
     */
    private int id;
    /**
     * Phone from the first login, saved to preferences only once the second login succeeds.
     */
    private String phone;
    /**
     * True only while the second login is in flight; failures of the first login leave the screen
     * open because this is false.
     */
    private boolean isJanGongLogin;
    @BindView(R.id.iv_loading)
    ImageView mIvLoading;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        Window window = getWindow();
        // Translucent status lets the layout draw beneath the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * 请求结果回调
     */
    @Override
    public void showLoginData(UserBean bean) {
        SharedPrefsManager.getInstance().putBooleanIn("teldaNo",
                "isOtherLogin", true);

        //是否设置过密码
        SharedPrefsManager.getInstance().putStringIn("teldaNo",
                "isPassword", bean.getIsPassword());
        // On the phone path this token is later replaced by the education service's token in
        // jianGongLoginSuccess.
        SharedPrefsManager.getInstance().putStringIn("teldaNo",
                "token", bean.getLogin_token());
        SharedPrefsManager.getInstance().putStringIn("teldaNo",
                "nickname", bean.getNickname());


        SharedPrefsManager.getInstance().putStringIn("teldaNo",
                "vipWebName", bean.getWebname());
        SharedPrefsManager.getInstance().putStringIn("teldaNo",
                "vipWebid", bean.getVip_webid());
        // "0" stores isOtherFirst as true and "1" as false; any other value, null included, leaves
        // the stored flag as it was.
        if ("0".equals(bean.getBol())){
            SharedPrefsManager.getInstance().putBooleanIn("teldaNo",
                    "isOtherFirst", true);
        } else if ("1".equals(bean.getBol())){
            SharedPrefsManager.getInstance().putBooleanIn("teldaNo",
                    "isOtherFirst", false);
        }

        id = bean.getId();
        CommonUtils.setPushTagAlias(this, bean.getVip_status(), id);

        phone = bean.getPhone();
        // TextUtils.isEmpty treats null and "" alike, so an account with no phone takes the
        // binding path.
        if (TextUtils.isEmpty(phone)){
            SharedPrefsManager.getInstance().putStringIn("teldaNo",
                    "mobile", "");
            SharedPrefsManager.getInstance().putBooleanIn("teldaNo",
                    "isBindingPhone", false);
            SharedPrefsManager.getInstance().putIntIn("teldaNo",
                    "id",0);

            // from=1 and the user id go to BindPhoneActivity, and this screen closes right after
            // starting it.
            Bundle bundle = new Bundle();
            bundle.putInt("from",1);
            bundle.putInt("userId",id);
            openActivity(BindPhoneActivity.class,bundle);
            isJanGongLogin = false;
            finish();
        } else {
            // These values were written by the authorization callback before presenter.login ran;
            // "" is used if either is absent.
            String unionid = SharedPrefsManager.getInstance().getStringIn("teldaNo",
                    "unionid", "");
            String userIcon = SharedPrefsManager.getInstance().getStringIn("teldaNo",
                    "userIcon", "");
            //执行建工课程登录
            showLoadingView();
            // Set before the request so any failure it reports is handled by the code switch in
            // showFailureView.
            isJanGongLogin = true;
            mPresenter.jianGongLogin(unionid,bean.getNickname(),
                    phone,userIcon);
        }
    }

    @OnClick({R.id.back, R.id.login_by_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.login_by_wx:
                // Besides the binding's debouncing, this guard drops a second tap that arrives
                // soon after the first, so only one authorization starts.
                if (!CommonUtils.isFastDoubleClick()) {
                    PlatformAuthorizer.authorize(Wechat.NAME, new ShareLoginListener(new ShareLoginListener.LoginCallback() {
                        @Override
                        public void onSuccess(AuthorizationBean bean) {
                            // Stored before the login request, because showLoginData reads unionid
                            // and userIcon back from these preferences for the second login.
                            SharedPrefsManager.getInstance().putStringIn("teldaNo",
                                    "unionid", bean.getUnionid());
                            SharedPrefsManager.getInstance().putStringIn("teldaNo",
                                    "nickname", bean.getNickname());
                            SharedPrefsManager.getInstance().putStringIn("teldaNo",
                                    "userName", bean.getNickname());
                            SharedPrefsManager.getInstance().putStringIn("teldaNo",
                                    "userIcon", bean.getUserIcon());
                            Log.e("AAA", "completeData: 授权到的微信头像  " + bean.getUserIcon());
                            mPresenter.login(bean.getUnionid(), bean.getUserName(),
                                    bean.getUserIcon(), bean.getType());
                        }

                        @Override
                        public void onCancel2() {

                        }

                        @Override
                        public void onError2(String msg) {

                        }
                    }));

                }
                break;
        }
    }

    @Override
    public void jianGongLoginSuccess(JGLoginBean bean) {
        SharedPrefsManager.getInstance().putStringIn("teldaNo",
                "mobile", phone);
        SharedPrefsManager.getInstance().putBooleanIn("teldaNo",
                "isBindingPhone", true);
        SharedPrefsManager.getInstance().putIntIn("teldaNo",
                "id",id);
        SharedPrefsManager.getInstance().putStringIn("teldaNo",
                "PCUserId",bean.getId());
        SharedPrefsManager.getInstance().putStringIn("teldaNo",
                "token",bean.getToken());
        finish();
    }

    /**
     * 请求错误回调
     */
    @Override
    public void showFailureView(int type, String msg) {
        super.showFailureView(type, msg);
        if (isJanGongLogin){
            // Only second-step failures get here. 201 shows a notice whose buttons both close the
            // screen, 202 and any unlisted code close at once, and 203 clears the flag and keeps
            // the screen open so the user can tap again. For example, code 203 leaves the WeChat
            // button usable.
            switch (type){
                case 201:
                    showBackDialog(msg);
                    break;
                case 202:
                    finish();
                    break;
                case 203:
                    isJanGongLogin = false;
                    break;
                default:
                    finish();
                    break;
            }
        }
    }

    /**
     * Shows the failure message with a fixed title; whichever button is pressed dismisses the
     * dialog and closes the activity.
     */
    private void showBackDialog(String msg){
        new NormalDialog().showNormalDialog(this, new NormalDialog.NormalDialogListener() {
            @Override
            public void bindViews(TextView title, TextView cancel, TextView confirm, TextView content) {
                title.setText("温馨提示");
                // The cancel label is set to empty, leaving confirm as the only labelled button.
                cancel.setText("");
                confirm.setText("确定");
                content.setText(msg);
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
                LoginActivity.this.finish();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                LoginActivity.this.finish();
            }
        });
    }
}
