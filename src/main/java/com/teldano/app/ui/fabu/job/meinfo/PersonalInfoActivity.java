/*
 * Lets the user view and edit the personal part of a job resume: name, gender, birth date,
 * education level, years of work and bound phone number. initData builds the pickers and a fixed
 * education list, onResume asks the presenter to load the resume, and showResumtData fills the
 * form and records resumeId. Picker listeners and the phone-binding screen write back into the
 * form. saveData checks the fields and sends them through the presenter only once a resume id is
 * known, and showUploadData closes the screen when the save finishes. The name is also kept in
 * shared preferences across pause and resume.
 */
package com.teldano.app.ui.fabu.job.meinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldano.app.R;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.bean.EducationBean;
import com.teldano.app.bean.FaBuResumeBean;
import com.teldano.app.ui.fabu.job.ResumeContract;
import com.teldano.app.ui.fabu.job.ResumePresenter;
import com.teldano.app.ui.login.dymatic.BindPhoneActivity;
import com.teldano.app.utils.picker.BirthDatePicker;
import com.teldano.app.utils.picker.EducationPicker;
import com.teldano.app.utils.picker.GenderPicker;
import com.teldano.app.utils.DateUtils;
import com.teldano.app.utils.SharedPrefsManager;
import com.teldano.app.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoActivity extends MVPBaseActivity<ResumeContract.ResumeView, ResumePresenter> implements ResumeContract.ResumeView {
    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.issue_me_info_name)
    EditText mIssueMeInfoName;
    @BindView(R.id.issue_me_info_sex)
    TextView mIssueMeInfoSex;
    @BindView(R.id.issue_me_info_time)
    TextView mIssueMeInfoTime;
    @BindView(R.id.issue_me_info_enducation)
    TextView mIssueMeInfoEnducation;
    @BindView(R.id.issue_me_info_workYear)
    EditText mIssueMeInfoWorkYear;
    @BindView(R.id.issue_me_info_phoneNum)
    TextView mIssueMeInfoPhoneNum;
    /**
     * Logged-in user's id, read from shared preferences; it is 0 when no id is stored, and it is
     * passed to every loadResume call.
     */
    private int userId;
    private GenderPicker mSexUtils;
    private EducationPicker mEducationUtils;
    private BirthDatePicker mSelectDateUtils;
    private com.bigkoo.pickerview.view.TimePickerView mTimePickerView;
    /**
     * Id of the loaded resume. 0 means none has arrived yet, which both starts loading in onResume
     * and blocks saving in saveData.
     */
    private int resumeId = 0;
    private String userName;
    /**
     * Gender code sent on save: 1 for male and 2 otherwise, matching the "1" check in
     * showResumtData. It is 2 before any selection or load.
     */
    private int mSex = 2;
    private String workYear;
    private String phone;
    private String mBirthday;
    /**
     * Education code sent on save, a position in mList, set either by the picker or from the
     * loaded resume's degree.
     */
    private String educationId;
    /**
     * Education levels whose ids equal their positions, "0" to "10", so a stored degree can be
     * turned back into a name by index.
     */
    private List<EducationBean> mList;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;

    /**
     * 返回布局id
     *
     * @return layout id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView() {
        mTvTitleTitle.setText("个人信息");
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText("保存");
        // The id is read once here; if none is stored, 0 is what later goes to the presenter.
        userId = SharedPrefsManager.getInstance().getIntIn("teldaNo", "id", 0);
        showLoadingView();
    }

    /**
     * 加载数据
     *
     * @param savedInstanceState Bundle
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mSexUtils = new GenderPicker();
        mEducationUtils = new EducationPicker();
        mSelectDateUtils = new BirthDatePicker(this);
        // The date picker view is built once here and is only shown on click.
        mTimePickerView = mSelectDateUtils.createPastDatePicker();
        mList = new ArrayList<>();
        mList.add(new EducationBean("0", "初中"));
        mList.add(new EducationBean("1", "中技"));
        mList.add(new EducationBean("2", "高中"));
        mList.add(new EducationBean("3", "中专"));
        mList.add(new EducationBean("4", "大专"));
        mList.add(new EducationBean("5", "本科"));
        mList.add(new EducationBean("6", "硕士"));
        mList.add(new EducationBean("7", "MBA"));
        mList.add(new EducationBean("8", "EMBA"));
        mList.add(new EducationBean("9", "博士"));
        mList.add(new EducationBean("10", "其他"));

        // Pull-to-refresh reloads the same user's resume; showResumtData or showFailureView ends
        // the refresh animation.
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadResume(userId);
            }
        });
        // Only pull-down refresh is used; loading more is switched off.
        mSmartLayout.setEnableLoadMore(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads only until a resume has arrived, so returning to the screen keeps the form's edits.
        if (resumeId == 0) {
            mPresenter.loadResume(userId);
        }
        // Runs on every resume, after the load request is made, so the name comes from the value
        // saved in onPause. showResumtData may later replace it with the server's name.
        mIssueMeInfoName.setText(SharedPrefsManager.getInstance().getStringIn("teldaNo", "userName", ""));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stores the trimmed name so that onResume can restore it when the user returns, for
        // example from the phone-binding screen.
        SharedPrefsManager.getInstance().putStringIn("teldaNo", "userName", mIssueMeInfoName.getText().toString().trim());
    }

    @OnClick({R.id.ll_title_back, R.id.right_tv, R.id.issue_me_info_sex_choose, R.id.issue_me_info_time_choose, R.id.issue_me_info_enducation_choose, R.id.issue_me_info_phoneNum_choose})
    public void onViewClicked(View view) {
        // Every handled click first hides the soft keyboard, so the keyboard does not cover an
        // opened picker.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.right_tv:
                // The save button ignores rapid repeat taps, so a double tap starts only one save.
                if (!CommonUtils.isFastDoubleClick()) {
                    saveData();
                }
                break;
            case R.id.issue_me_info_sex_choose:
                mSexUtils.show(this);
                // Each open sets a new listener. Any label other than "男" is stored as code 2.
                mSexUtils.setListener(new GenderPicker.OnGenderSelectedListener() {
                    @Override
                    public void onSelected(String gender) {
                        mIssueMeInfoSex.setText(gender);
                        if ("男".equals(gender)) {
                            mSex = 1;
                        } else {
                            mSex = 2;
                        }
                    }
                });
                break;
            case R.id.issue_me_info_time_choose:
                mSelectDateUtils.setListener(new BirthDatePicker.OnDateSelectedListener() {
                    @Override
                    public void onSelected(String date) {
                        mIssueMeInfoTime.setText(date);
                    }
                });
                mTimePickerView.show();
                break;
            case R.id.issue_me_info_enducation_choose:
                mEducationUtils.show(this);
                // The picker returns both the code kept for saving and the label shown to the
                // user.
                mEducationUtils.setListener(new EducationPicker.OnEducationSelectedListener() {
                    @Override
                    public void onSelected(String id, String name) {
                        educationId = id;
                        mIssueMeInfoEnducation.setText(name);
                    }
                });
                break;
            case R.id.issue_me_info_phoneNum_choose:
                Intent intent = new Intent(this, BindPhoneActivity.class);
                // Request code 100 is matched in onActivityResult to pick up the bound phone
                // number.
                startActivityForResult(intent, 100);
                break;
        }
    }

    /**
     * Checks the fields in form order and stops at the first empty one with a toast, so one
     * message shows per tap. Text values are read from the views at this moment, while gender and
     * education codes come from mSex and educationId.
     */
    private void saveData() {
        userName = mIssueMeInfoName.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            showToast("请输入姓名");
            return;
        }
        mBirthday = mIssueMeInfoTime.getText().toString().trim();
        if (TextUtils.isEmpty(mBirthday)) {
            showToast("请选择出生日期");
            return;
        }
        // Education is checked by its visible label, which is filled only together with
        // educationId, either by the picker or from the loaded degree.
        if (TextUtils.isEmpty(mIssueMeInfoEnducation.getText().toString().trim())) {
            showToast("请选择学历");
            return;
        }
        workYear = mIssueMeInfoWorkYear.getText().toString().trim();
        if (TextUtils.isEmpty(workYear)) {
            showToast("请输入工作经验");
            return;
        }
        phone = mIssueMeInfoPhoneNum.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请绑定手机号码");
            return;
        }
        // Without a loaded resume there is nothing to update, so a connection-failure toast is
        // shown and no request is sent.
        if (resumeId != 0) {
            showLoadingView();
            mPresenter.saveResumeInfo(resumeId, userName, mSex, workYear, mBirthday, phone, educationId);
        } else {
            showToast("网络连接失败");
        }
    }

    @Override
    public void saveResult(String resultData) {

    }

    /**
     * Called when the presenter finishes the upload; the screen simply closes.
     */
    @Override
    public void showUploadData(String data) {
        finish();
    }

    /**
     * Fills the form from the loaded resume and records its id. When the response has no resume,
     * the fields keep what they show and resumeId stays unchanged. Each empty server field gets a
     * prompt hint instead of text.
     */
    @Override
    public void showResumtData(FaBuResumeBean data) {
        mSmartLayout.finishRefresh();
        if (data.getResume() != null) {
            FaBuResumeBean.ResumeBean resume = data.getResume();
            resumeId = resume.getId();
            mIssueMeInfoName.setText(resume.getName());
            // Only "1" maps to male. Any other value, including null, shows female and sets code
            // 2.
            if ("1".equals(resume.getSex())) {
                mIssueMeInfoSex.setText("男");
                mSex = 1;
            } else {
                mIssueMeInfoSex.setText("女");
                mSex = 2;
            }
            String birthday = resume.getBirthday();
            if (!TextUtils.isEmpty(birthday)) {
                mBirthday = DateUtils.formatDateString(birthday);
                mIssueMeInfoTime.setText(mBirthday);
            } else {
                mIssueMeInfoTime.setHint("请选择出生年月");
            }
            String degreeName;
            if (!TextUtils.isEmpty(resume.getDegree())) {
                educationId = resume.getDegree();
                // The degree code is used as a list index. For example, "5" gives mList.get(5),
                // the 本科 entry. This relies on each id equalling its position.
                degreeName = mList.get(Integer.parseInt(educationId)).getName();
                mIssueMeInfoEnducation.setText(degreeName);
            } else {
                mIssueMeInfoEnducation.setHint("请选择学历");
            }
            if (!TextUtils.isEmpty(resume.getWorked())) {
                mIssueMeInfoWorkYear.setText(resume.getWorked());
            } else {
                mIssueMeInfoWorkYear.setHint("请输入工作经验年数");
            }
            if (!TextUtils.isEmpty(resume.getPhone())) {
                mIssueMeInfoPhoneNum.setText(resume.getPhone());
            } else {
                mIssueMeInfoPhoneNum.setHint("请绑定手机号");
            }
        }
    }

    /**
     * Only results that carry data are handled, and only for request 100 from the phone-binding
     * screen. The result code is not checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 100) {
                phone = data.getStringExtra("phone");
                // With an empty returned number, the field keeps its previous text and only its
                // hint is set.
                if (!TextUtils.isEmpty(phone)) {
                    mIssueMeInfoPhoneNum.setText(phone);
                } else {
                    mIssueMeInfoPhoneNum.setHint("请绑定手机号");
                }
            }
        }
    }

    /**
     * After the base failure handling, stops whichever SmartRefresh animation is running so the
     * layout does not stay stuck refreshing. The load-more branch matters only if loading more is
     * enabled again.
     */
    @Override
    public void showFailureView(int code, String msg) {
        super.showFailureView(code, msg);
        RefreshState state = mSmartLayout.getState();
        if (state == RefreshState.Refreshing) {
            mSmartLayout.finishRefresh();
        } else if (state == RefreshState.Loading) {
            mSmartLayout.finishLoadMore();
        }
    }
}
