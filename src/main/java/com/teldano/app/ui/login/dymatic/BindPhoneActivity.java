/*
 * Drives phone binding: the user enters a mobile number and requests an SMS code, which starts a
 * 60-second countdown on the code button, then submits the code. With from equal to 1 the code
 * binds the phone to userId, the binding is saved in the "teldaNo" preferences, and a second login
 * request follows with the stored unionid, nickname and icon plus the invite code. Otherwise the
 * code is only verified, and the phone goes back to the caller with result code 100. The phone
 * field is captured when a code is requested and reused by every later step, so a code request
 * must come before a submit, and showFailureView keeps or undoes the saved binding depending on
 * the login error code.
 */
package com.teldano.app.ui.login.dymatic;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldano.app.R;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.bean.education.JGLoginBean;
import com.teldano.app.utils.CommonUtils;
import com.teldano.app.utils.NormalDialog;
import com.teldano.app.utils.SharedPrefsManager;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends MVPBaseActivity<BindPhoneContract.BindPhoneView, BindPhonePresenter> implements BindPhoneContract.BindPhoneView {


    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_dymatic_code)
    EditText mEtDymaticCode;
    @BindView(R.id.tv_dymatic_code)
    TextView tv_dymatic_code;
    @BindView(R.id.tv_regist)
    TextView tv_regist;
    @BindView(R.id.et_dymatic_yaoQingCode)
    EditText mEtDymaticYaoQingCode;
    @BindView(R.id.yangQingCode)
    RelativeLayout mYangQingCode;
    /**
     * 1 selects binding mode; any other value, including the default 0 when no bundle is given,
     * selects verify-only mode.
     */
    private int from;
    /**
     * Sent with the code request: "3" in binding mode, "4" otherwise.
     */
    private String state;
    /**
     * Number captured at the last code request and not re-read on submit; it is what gets bound,
     * verified and returned.
     */
    private String phone;
    private int userId;
    /**
     * Set once the login request follows a successful bind, so that showFailureView treats later
     * errors as login failures and rolls back or keeps the stored binding.
     */
    private boolean isJanGongLogin = false;

    /**
     * Seconds left in the countdown; reset to 60 on each accepted code request.
     */
    private int totalSecond = 60;
    /**
     * Countdown loop: what 0 ticks once per second and what 1 restores the button label. Because
     * getDymaticCode only proceeds when the label equals that text, the label also blocks a second
     * request. Example: starting at 60, the first tick shows 59 at once and 58 a second later, and
     * the tick that reaches 0 sends what 1 instead of showing 0.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    totalSecond--;
                    if (totalSecond == 0) {
                        handler.sendEmptyMessage(1);
                    } else {
                        tv_dymatic_code.setText(totalSecond + "");
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
                case 1:
                    tv_dymatic_code.setText("获取验证码");
                    break;
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initParms(Bundle parms) {
        super.initParms(parms);
        if (parms != null) {
            from = parms.getInt("from", 0);
            userId = parms.getInt("userId", 0);
        }
        // The invite code row is shown only in binding mode, since only that path sends the invite
        // code with the login request.
        if (from == 1) {
            state = "3";
            mYangQingCode.setVisibility(View.VISIBLE);
        } else {
            state = "4";
            mYangQingCode.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        mTvTitleTitle.setText("绑定手机");
    }


    @OnClick({R.id.ll_title_back, R.id.tv_dymatic_code, R.id.tv_regist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.tv_dymatic_code:
                if (!CommonUtils.isFastDoubleClick()) {
                    getDymaticCode();
                }
                break;
            case R.id.tv_regist:
                if (!CommonUtils.isFastDoubleClick()) {
                    checkDymatic();

                }
                break;
            default:
                break;

        }

    }

    //验证动态验证码，或绑定手机
    private void checkDymatic() {
        // Submit is disabled first and is re-enabled only on an empty code, on a rejected code in
        // checkSuccess, or on any failure in showFailureView; after a successful bind it stays
        // disabled until the page closes.
        tv_regist.setClickable(false);
        String phoneCode = mEtDymaticCode.getText().toString().trim();
        if (TextUtils.isEmpty(phoneCode)) {
            showToast("验证码不能为空");
            tv_regist.setClickable(true);
            return;
        }
        // Binding sends userId from the launching bundle together with the captured phone;
        // verify-only sends just the phone and the code.
        if (from == 1) {  //绑定手机
            mPresenter.bindPhone(userId, phone, phoneCode); //绑定手机接口
        } else {
            mPresenter.checkCaptcha(phone, phoneCode);
        }
    }

    //获取验证码
    private void getDymaticCode() {
        // The number is stored before it is validated, so even a rejected entry replaces the phone
        // used by a later submit.
        phone = mEtMobile.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
            return;
        } else if (phone.length() != 11) {
            showToast("手机号码应为11位");
            return;
        } else if (CommonUtils.validatePhoneNumber(this, phone)) {
            showToast("请输入正确格式的手机号");
            return;
        } else if (!"获取验证码".equals(tv_dymatic_code.getText().toString())) {
            return;
        }
        // The countdown starts before the request is sent, and a failed request does not stop it.
        totalSecond = 60;
        handler.sendEmptyMessage(0);
        mPresenter.requestCaptcha(phone, state);
    }

    @Override
    public void captchaSuccess(String success) {
        showToast("动态验证码发送成功");
    }

    @Override
    public void bindSuccess(String success) {
        // The binding is recorded locally before the login request, so showFailureView can roll it
        // back if the login fails.
        SharedPrefsManager.getInstance().putStringIn("teldaNo", "mobile", phone);
        SharedPrefsManager.getInstance().putBooleanIn("teldaNo", "isBindingPhone", true);
        SharedPrefsManager.getInstance().putIntIn("teldaNo", "id", userId);

        String unionid = SharedPrefsManager.getInstance().getStringIn("teldaNo", "unionid", "");
        String nickname = SharedPrefsManager.getInstance().getStringIn("teldaNo", "nickname", "");
        String userIcon = SharedPrefsManager.getInstance().getStringIn("teldaNo", "userIcon", "");
        // The invite code is read only here; in verify-only mode its row is hidden and never used.
        String inviteCode = mEtDymaticYaoQingCode.getText().toString().trim();

        mPresenter.jianGongLogin(unionid, nickname, phone, userIcon, inviteCode);
        isJanGongLogin = true;
    }

    @Override
    public void checkSuccess(boolean success) {
        if (success) {
            showToast("验证成功");
            Intent intent = new Intent();
            intent.putExtra("phone", phone);
            // The caller receives result code 100 with a "phone" extra; a rejected code leaves the
            // page open for another try.
            setResult(100, intent);
            finish();
        } else {
            tv_regist.setClickable(true);
            showToast("验证码错误");
        }
    }


    @Override
    public void jianGongLoginSuccess(JGLoginBean jiangGongLogin) {
        // Login stores the returned id and token and closes the page, keeping the binding saved in
        // bindSuccess.
        SharedPrefsManager.getInstance().putStringIn("teldaNo", "PCUserId", jiangGongLogin.getId());
        SharedPrefsManager.getInstance().putStringIn("teldaNo", "token", jiangGongLogin.getToken());
        finish();
    }


    @Override
    protected void onDestroy() {
        // Pending countdown messages are dropped so the handler does not update views after the
        // page is gone.
        handler.removeCallbacksAndMessages(null);
        boolean binding = SharedPrefsManager.getInstance().getBoolean("isBindingPhone");
        if (!binding) {   //如果存的是flase,那么说明没有绑定
            SharedPrefsManager.getInstance().putIntIn("teldaNo", "id", 0);
        }
        super.onDestroy();
    }

    @Override
    public void showFailureView(int errorCode, String errorMsg) {
        super.showFailureView(errorCode, errorMsg);
        // Any failure re-enables submit, whether it came from the code request, the code check,
        // the bind or the login.
        tv_regist.setClickable(true);
        if (isJanGongLogin) {
            // Only login failures change stored data: 202 and 203 clear the binding but keep the
            // page open, 201 keeps the binding and shows the message in a dialog that closes the
            // page, and every other code clears the binding and closes the page at once.
            switch (errorCode) {
                case 202:
                case 203:
                    SharedPrefsManager.getInstance().putStringIn("teldaNo", "mobile", "");     //要置空
                    SharedPrefsManager.getInstance().putBooleanIn("teldaNo", "isBindingPhone", false);
                    SharedPrefsManager.getInstance().putIntIn("teldaNo", "id", 0);
                    break;
                case 201:
                    showBackDialog(errorMsg);
                    SharedPrefsManager.getInstance().putStringIn("teldaNo", "mobile", phone);
                    SharedPrefsManager.getInstance().putBooleanIn("teldaNo", "isBindingPhone", true);
                    SharedPrefsManager.getInstance().putIntIn("teldaNo", "id", userId);
                    break;
                default:
                    SharedPrefsManager.getInstance().putStringIn("teldaNo", "mobile", "");   //要置空
                    SharedPrefsManager.getInstance().putBooleanIn("teldaNo", "isBindingPhone", false);
                    SharedPrefsManager.getInstance().putIntIn("teldaNo", "id", 0);
                    finish();
                    break;
            }
        }
    }

    /**
     * Both buttons dismiss the dialog and close the page. The message is the content, and the
     * cancel button has no text.
     */
    private void showBackDialog(String message) {   //提示dialog，关闭后结束页面
        new NormalDialog().showNormalDialog(this, new NormalDialog.NormalDialogListener() {
            @Override
            public void bindViews(TextView tvTitle, TextView tvCancel, TextView tvConfirm, TextView tvContent) {
                tvTitle.setText("温馨提示");
                tvCancel.setText("");
                tvConfirm.setText("确定");
                tvContent.setText(message);
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                finish();
            }
        });
    }
}
