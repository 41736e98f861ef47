/*
 * Lets the user write a job description or a personal introduction, with the mode taken from the
 * "type" extra. In mode 1 the text is kept only in shared preferences under "describe", which
 * PublishTalentActivity reads when it resumes. In mode 2 the editor is prefilled from the
 * "personal" preference, and saving sends the text and the "id" extra through DescribePresenter.
 * The screen closes only when the presenter calls showResult.
 */
package com.teldano.app.ui.fabu.talent;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldano.app.R;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.utils.SharedPrefsManager;

/**
 * 功能描述:描述界面（工作描述或者个人简介）。
 */
public class DescribeActivity extends MVPBaseActivity<DescribeContract.DescribeView, DescribePresenter> implements DescribeContract.DescribeView {
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.issue_job_input)
    EditText mIssueJobInput;
    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;

    /**
     * 1 selects job description and 2 selects personal introduction; 1 is kept when there is no
     * bundle or no "type" key. Any other value leaves the title unset, and Save then does nothing.
     */
    private int type = 1;//1-工作描述，2-个人简历
    /**
     * Stays 0 when the "id" extra is missing; a 0 makes the mode 2 save stop before any request is
     * sent.
     */
    private int id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_describe;
    }

    @Override
    protected void initParms(Bundle parms) {
        super.initParms(parms);
        if (parms != null) {
            type = parms.getInt("type", 1);
            id = parms.getInt("id", 0);
        }
    }

    @Override
    protected void initView() {
        // The shared title bar's right-hand text view is reused here as the Save button.
        mRightTv.setText("保存");
        mRightTv.setVisibility(View.VISIBLE);
        switch (type) {
            case 1:
                mTvTitleTitle.setText("职位描述");
                break;
            case 2:
                mTvTitleTitle.setText("个人介绍");
                break;
        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Both stored texts are read whatever the mode, but only the one matching type is used
        // below.
        String describe = SharedPrefsManager.getInstance().getStringIn("teldaNo", "describe", "");
        String personal = SharedPrefsManager.getInstance().getStringIn("teldaNo", "personal", "");
        switch (type) {
            case 1:
                // An empty stored value shows a hint rather than setting an empty text, so the
                // placeholder stays visible.
                if (TextUtils.isEmpty(describe)) {
                    mIssueJobInput.setHint("请填写职位相关介绍,任职要求...");
                } else {
                    mIssueJobInput.setText(describe);
                }
                break;
            case 2:
                if (TextUtils.isEmpty(personal)) {
                    mIssueJobInput.setHint("请填写个人介绍");
                } else {
                    mIssueJobInput.setText(personal);
                }
                break;
        }
    }

    @OnClick({R.id.ll_title_back, R.id.right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.right_tv:
                switch (type) {
                    case 1:
                        // Mode 1 never touches the network, and it saves the trimmed text even
                        // when empty. An empty value makes PublishTalentActivity show its
                        // description hint again on resume.
                        SharedPrefsManager.getInstance().putStringIn("teldaNo", "describe", mIssueJobInput.getText().toString().trim());
                        showToast("保存成功");
                        finish();
                        break;
                    case 2:
                        String info = mIssueJobInput.getText().toString().trim();
                        if (TextUtils.isEmpty(info)) {
                            showToast("个人简历不能为空");
                            return;
                        }
                        // An id of 0 means the starting bundle gave no "id", so the request is
                        // refused with a failure toast.
                        if (id == 0) {
                            showToast("保存失败");
                            return;
                        }
                        // The screen stays open here; showResult closes it once the presenter
                        // reports success.
                        mPresenter.submitDescribe(id, info);
                        break;
                }
                break;
        }
    }

    /**
     * Called by DescribePresenter only after a successful submit, so the toast and finish follow
     * the server reply.
     */
    @Override
    public void showResult(String result) {
        showToast(result);
        finish();
    }
}
