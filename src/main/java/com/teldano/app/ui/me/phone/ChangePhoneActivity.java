/*
 * Runs either binding a phone number or the first step of changing one, chosen by the stats extra:
 * 1 means bind, any other value means verify the current number. The user requests a code for the
 * typed number, with a Handler counting down on the code label, and then taps the right-hand title
 * text to submit. In change mode a successful verification opens ChangePhone2Activity with the
 * verified number as oldMobile and closes this screen; in bind mode success just closes it.
 */
package com.teldano.app.ui.me.phone;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldano.app.R;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.utils.CommonUtils;
import com.teldano.app.utils.SharedPrefsManager;

/**
 * 功能：修改/绑定手机号码
 */
public class ChangePhoneActivity extends MVPBaseActivity<ChangePhoneContract.ChangePhoneView, ChangePhonePresenter> implements ChangePhoneContract.ChangePhoneView {

    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_captcha)
    EditText mEtCaptcha;
    @BindView(R.id.tv_captcha)
    TextView mTvCaptcha;
    private String phone;
    private int userId;
    /**
     * Mode flag: 1 binds, other values verify the old number; it stays 0, which means change mode,
     * when no extras arrive, and defaults to 2 when the key is missing.
     */
    private int stats;

    /**
     * Countdown seconds, set to 60 on each code request before the first tick.
     */
    private int total = 59;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Tick: shows total, decrements and reschedules in one second until total reaches 0,
            // when message 2 resets the label text that the request guard checks.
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
        if (parms != null) {
            stats = parms.getInt("stats", 2);
        }

        // These bound views are used here, so this relies on view binding having run before
        // initParms.
        mRightTv.setVisibility(View.VISIBLE);
        if (stats == 1) {
            //手机号绑定
            mTvTitleTitle.setText("绑定手机号");
            mRightTv.setText("完成");
            mEtMobile.setHint("请输入手机号码");
        } else {
            mTvTitleTitle.setText("修改手机号");
            mRightTv.setText("下一步");
            mEtMobile.setHint("请输入旧手机号码");
        }
        // Account id from shared preferences, 0 if absent; it is sent with both bind and verify
        // requests.
        userId = SharedPrefsManager.getInstance().getIntIn("teldaNo", "id", 0);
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
    }

    @OnClick({R.id.tv_captcha, R.id.ll_title_back, R.id.right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_captcha:
                // Repeat taps during the countdown are ignored because the label text differs
                // until the reset.
                if (!mTvCaptcha.getText().equals("获取验证码")) break;
                // The number is captured at request time and is what later gets submitted, even if
                // the field is edited afterwards.
                phone = mEtMobile.getText().toString().trim();

                if (!CommonUtils.validatePhoneNumber(this, phone)) {
                    total = 60;
                    handler.sendEmptyMessage(1);
                    mPresenter.sendCaptcha(phone, "3");
                } else {
                    showToast("请输入正确的手机号码");
                }
                break;
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.right_tv:
                String code = mEtCaptcha.getText().toString().trim();
                // phone is set only by a code request, so a submit before any request is refused.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    showToast("手机号或者验证码不能为空");
                    return;
                }

                if (stats == 1) {
                    mPresenter.bindPhone(userId, phone, code);
                } else {
                    // In change mode the typed number is the old one being verified, not a new
                    // number.
                    mPresenter.changePhone(userId, phone, code);
                }
                break;
        }
    }


    @Override
    public void captchaSuccess(String body) {
        showToast("获取动态验证码成功");
    }

    @Override
    public void bindSuccess(String body) {
        showToast("绑定成功");
        finish();
    }

    @Override
    public void updateSuccess(String body) {
        Bundle parms = new Bundle();
        // The verified old number travels to the next step under the key ChangePhone2Activity
        // reads.
        parms.putString("oldMobile", phone);
        openActivity(ChangePhone2Activity.class, parms);
        finish();
    }

    @Override
    public void update2Success(String body) {
    }


    @Override
    protected void onDestroy() {
        // Removes the pending tick so it cannot touch the label after destruction.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
