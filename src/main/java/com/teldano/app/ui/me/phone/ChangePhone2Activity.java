/*
 * Runs the second step of changing the account phone number: the user requests a code for the new
 * number, then submits it together with the old number handed over in the launch extras. A Handler
 * drives a one-second countdown on the code label, and that label text also serves as the guard
 * against repeated code requests. Clicks go to ChangePhonePresenter, whose success callbacks come
 * back through ChangePhoneContract.ChangePhoneView, and the submit result arrives in
 * update2Success.
 */
package com.teldano.app.ui.me.phone;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldano.app.R;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.utils.CommonUtils;
import com.teldano.app.utils.SharedPrefsManager;

/**
 * 功能：修改手机号码
 */
public class ChangePhone2Activity extends MVPBaseActivity<ChangePhoneContract.ChangePhoneView, ChangePhonePresenter> implements ChangePhoneContract.ChangePhoneView {

    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_captcha)
    EditText mEtCaptcha;
    @BindView(R.id.tv_captcha)
    TextView mTvCaptcha;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * Old number from the extras; it stays null when no extras were passed and is empty when the
     * key is missing.
     */
    private String oldMobile;
    /**
     * Number captured when a code was requested, not the live field text, so edits made after the
     * request are not what gets submitted.
     */
    private String phone;
    private String captcha;
    private int userId;

    /**
     * Seconds left on the countdown; a code request sets it to 60 before the first tick.
     */
    private int total = 59;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is one tick: from total = 60 it shows 60S, then 59S a second later, down
            // to 1S; the tick that finds 0 sends message 2, which restores the label and so allows
            // a new request.
            switch (msg.what) {
                case 1:
                    if (total == 0) {
                        handler.sendEmptyMessage(2);
                    } else {
                        String s = total + "";
                        mTvCaptcha.setText("重新获取(" + s + "S)");
                        total--;
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
                case 2:
                    total = 59;
                    mTvCaptcha.setText("获取验证码");
                    break;


            }
        }
    };
    @Override
    protected void initParms(Bundle parms) {
        super.initParms(parms);
        if(parms != null){
            oldMobile = parms.getString("oldMobile", "");
        }
        // Account id read from shared preferences, 0 if absent.
        userId = SharedPrefsManager.getInstance().getIntIn("teldaNo", "id",0);

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initView() {
        mTvTitleTitle.setText("修改手机号码");
        mBtnSubmit.setVisibility(View.VISIBLE);
        mEtMobile.setHint("请输入新手机号码");
    }

    @OnClick({R.id.tv_captcha, R.id.ll_title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_captcha:
                // While counting down, the label reads something else, so repeat requests are
                // ignored until message 2 restores the text.
                if(!mTvCaptcha.getText().equals("获取验证码"))break;
                phone = mEtMobile.getText().toString().trim();

                // Whether the countdown and request start or the error toast shows depends on what
                // CommonUtils.validatePhoneNumber returns; phone is stored either way.
                if(!CommonUtils.validatePhoneNumber(this,phone)){
                    total = 60;
                    handler.sendEmptyMessage(1);
                    mPresenter.sendCaptcha(phone,"3");
                }else {
                    showToast("请输入正确的手机号码");
                }
                break;
            case R.id.ll_title_back:
                finish();
                break;
        }
    }

    @Override
    public void captchaSuccess(String body) {
        captcha = body;
    }

    @Override
    public void bindSuccess(String body) {
        showToast("绑定成功");
        finish();
    }

    @Override
    public void updateSuccess(String body) {
        finish();
    }

    @Override
    public void update2Success(String body) {
        showToast( "修改手机号码成功");
        finish();
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        String code = mEtCaptcha.getText().toString().trim();

        // phone is set only by a code request, so a submit without first requesting a code is
        // refused here.
        if(TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)){
            showToast("手机号或者验证码不能为空");
            return;
        }

        // Argument order is user id, new number, old number, code; success comes back through
        // update2Success.
        mPresenter.changePhoneWithCaptcha(userId,phone,oldMobile,code);
    }

    @Override
    protected void onDestroy() {
        // Drops the self-rescheduling tick so no delayed message updates the label after the
        // screen is gone.
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
