/*
 * Lets a user publish a new forum post. The header shows a publish text button; tapping it sends
 * the trimmed title and content, the stored user id and a fixed 0 to AddInteractivePresenter.
 * Validation and the network request happen in the presenter. On success, this screen shows the
 * message and closes.
 */
package com.teldano.app.ui.home.communication.add;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldano.app.R;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.utils.SharedPrefsManager;

/**
 * 描   述：发布互动交流
 */
public class AddInteractiveActivity extends MVPBaseActivity<AddInteractiveContract.AddInteractiveView, AddInteractivePresenter> implements
        AddInteractiveContract.AddInteractiveView {
    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_content)
    EditText mEtContent;
    private int userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_interactive;
    }

    @Override
    protected void initView() {
        mTvTitleTitle.setText("互动交流");
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText("发布");
        // Read once during view setup; InteractiveActivity opens this screen only when this id is
        // non-zero.
        userId = SharedPrefsManager.getInstance().getIntIn("teldaNo", "id", 0);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @OnClick({R.id.ll_title_back, R.id.right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.right_tv:
                // Trimming first means a title or content made only of spaces fails the
                // presenter's empty checks.
                mPresenter.publishInteractive(userId, mEtTitle.getText().toString().trim(), mEtContent.getText().toString().trim(), 0);
                break;
        }
    }

    @Override
    public void showSuccessView(String t, String msg) {
        super.showSuccessView(t, msg);
        showToast(msg);
        finish();
    }
}
