/*
 * Shows and edits a job-seeking intention made up of work type, place, field, position and salary
 * range. On start the presenter fetches the saved record and a page of fields.
 * showJobIntentionData copies the record into the state fields and labels, and showTerritoryData
 * fills the list that the bottom-sheet picker shows. Taps on the form change the same state fields
 * in three ways: directly, through the picker sheet, or through two picker screens whose results
 * come back in onActivityResult. Saving checks the fields, reads the salary inputs and hands
 * everything to the presenter, whose success callback shows a message and closes the screen.
 */
package com.teldano.app.ui.fabu.job.jobintention;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldano.app.R;
import com.teldano.app.adapter.TerritoryAdapter;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.bean.JobIntentionBean;
import com.teldano.app.bean.TerritoryBean;
import com.teldano.app.ui.city.AddressPickActivity;
import com.teldano.app.ui.home.findjob.jobcat.HomeJobCatActivity;
import com.teldano.app.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for JobIntentionPresenter, and the presenter's replies arrive in the show*
 * methods, which write the same fields the click handlers use.
 */
public class JobIntentionActivity
        extends MVPBaseActivity<JobIntentionContract.JobIntentionView, JobIntentionPresenter>
        implements JobIntentionContract.JobIntentionView {
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.issue_job_intention_nature)
    TextView mIssueJobIntentionNature;
    @BindView(R.id.issue_job_intention_check_job)
    LinearLayout issue_job_intention_check_job;
    @BindView(R.id.issue_job_intention_site)
    TextView mIssueJobIntentionSite;
    @BindView(R.id.issue_job_intention_territoy)
    TextView mIssueJobIntentionTerritoy;
    @BindView(R.id.issue_job_intention_job)
    TextView mIssueJobIntentionJob;
    @BindView(R.id.issue_job_intention_money)
    TextView mIssueJobIntentionMoney;
    @BindView(R.id.issue_job_want_money_min)
    EditText mIssueJobWantMoneyMin;
    @BindView(R.id.issue_job_want_money_max)
    EditText mIssueJobWantMoneyMax;
    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.issue_job_want_money_input)
    LinearLayout issue_job_want_money_input;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    /**
     * Record id taken from the launch bundle and used for every fetch; it is 0 when the bundle or
     * key is absent.
     */
    private int jobIntensionId;
    /**
     * Work type code as a string; the form's buttons set "3" (shown with the full-time label) or
     * "2" (part-time label), and saveData falls back to "3" when it is empty.
     */
    private String mWorkTypeId;
    /**
     * Workplace text from the loaded record; saveData accepts it as a place choice even when no
     * city was picked.
     */
    private String mIntentionSite;
    /**
     * City id returned by the place picker and sent to the server on save.
     */
    private String cityId;
    private String mTerritoryId;
    private String mTerritoryName;
    private int mJobTypeId;
    private String mJobTypeName;
    private BottomSheetDialog dialog;
    private List<TerritoryBean.ContentBean> mList;
    private TerritoryAdapter mAdapter;
    /**
     * Server id of the loaded record; it stays 0 until showJobIntentionData has run, and saveData
     * refuses to send while it is 0.
     */
    private int mId = 0;
    /**
     * When true, the next tap on the work-type row opens its options; each tap on that row flips
     * it.
     */
    private boolean cleckWrokType = true;
    /**
     * Same pattern for the salary row: true opens the input panel, false reads and applies it.
     */
    private boolean cleckWrokMoney = true;
    /**
     * Salary bounds sent on save; both are "0" when the salary is shown as negotiable.
     */
    private String mWantSalaryStart, mWantSalaryEnd;

    @Override
    protected void initParms(Bundle params) {
        super.initParms(params);
        if (params != null) {
            jobIntensionId = params.getInt("jobIntensionId", 0);
        }
    }

    @Override
    protected void initView() {
        mTvTitleTitle.setText("求职意向");
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText("保存");
        showLoadingView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_intention;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Fetches the saved record and page 1 of 30 fields; the two replies arrive independently
        // in showJobIntentionData and showTerritoryData.
        mPresenter.loadJobIntention(jobIntensionId);
        mPresenter.loadTerritories(1, 30);
        // List and adapter are made once and shared by every picker sheet, so showTerritoryData
        // refills this same list instead of replacing it.
        mList = new ArrayList<>();
        mAdapter = new TerritoryAdapter(R.layout.issue_issue_type, mList);
        // Pull-to-refresh repeats both fetches; the spinner is closed in showJobIntentionData or
        // in showFailureView.
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadJobIntention(jobIntensionId);
                mPresenter.loadTerritories(1, 30);
            }
        });
        mSmartLayout.setEnableLoadMore(false);
    }

    @OnClick({R.id.ll_title_back, R.id.right_tv, R.id.issue_job_intention_nature_choose,
      R.id.issue_job_intention_full, R.id.issue_job_intention_part, R.id.issue_job_intention_site_choose,
      R.id.issue_job_intention_territoy_choose, R.id.issue_job_intention_job_chooose, R.id.issue_job_intention_money_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.issue_job_intention_job_chooose:
                // Request code 100 for the position picker.
                startActivityForResult(new Intent(this, HomeJobCatActivity.class), 100);
                break;
            case R.id.issue_job_intention_money_choose:
                // First tap shows the min/max inputs, the next tap validates them through
                // getMoneyInput; the flag flips whatever getMoneyInput returns.
                if (cleckWrokMoney) {
                    issue_job_want_money_input.setVisibility(View.VISIBLE);
                } else {
                    getMoneyInput();
                }
                cleckWrokMoney = !cleckWrokMoney;
                break;
            case R.id.issue_job_intention_site_choose:
                // Request code 10 for the place picker.
                startActivityForResult(new Intent(this, AddressPickActivity.class), 10);
                break;
            case R.id.issue_job_intention_nature_choose:
                if (cleckWrokType) {
                    issue_job_intention_check_job.setVisibility(View.VISIBLE);
                } else {
                    issue_job_intention_check_job.setVisibility(View.GONE);
                }
                cleckWrokType = !cleckWrokType;
                break;
            // Choosing full-time or part-time stores the code and hides the options, leaving
            // cleckWrokType as it was.
            case R.id.issue_job_intention_full:
                mIssueJobIntentionNature.setText("全职");
                mWorkTypeId = "3";
                issue_job_intention_check_job.setVisibility(View.GONE);
                break;
            case R.id.issue_job_intention_part:
                mIssueJobIntentionNature.setText("兼职");
                mWorkTypeId = "2";
                issue_job_intention_check_job.setVisibility(View.GONE);
                break;
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.issue_job_intention_territoy_choose:
                showExpectArea();
                break;
            case R.id.right_tv:
                // Save is skipped when CommonUtils.isFastDoubleClick() returns true.
                if (!CommonUtils.isFastDoubleClick()) {
                    saveData();
                }
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: loaded record, place, field,
     * position, then salary. Example: a loaded record with a workplace, field and position and
     * empty salary inputs passes every check, gets salary "0"/"0" and is sent.
     */
    private void saveData() {
        if (mId == 0) {
            showToast("网络连接失败,请刷新后重新尝试");
            return;
        }
        if (TextUtils.isEmpty(mWorkTypeId)) mWorkTypeId = "3";
        if (TextUtils.isEmpty(mIntentionSite) && TextUtils.isEmpty(cityId)) {
            showToast("请选择工作地点");
            return;
        }
        if (TextUtils.isEmpty(mTerritoryId)) {
            showToast("请选择您期望的领域");
            return;
        }
        if (TextUtils.isEmpty(mJobTypeName)) {
            showToast("请选择您期望的职位");
            return;
        }
        // getMoneyInput also writes mWantSalaryStart and mWantSalaryEnd, so it must run before the
        // request is built; true means it has already shown a toast.
        if (getMoneyInput()) {
            return;
        }
        showLoadingView();
        mPresenter.saveJobIntention(mId,mWorkTypeId,cityId,mTerritoryId,mJobTypeId,mWantSalaryStart,mWantSalaryEnd);
    }

    @Override
    public void showJobIntentionData(JobIntentionBean bean) {
        // Stops the pull-to-refresh spinner when this reply came from a refresh.
        mSmartLayout.finishRefresh();
        mWorkTypeId = bean.getWork_type();
        // A code outside "1" to "4" leaves the label unchanged.
        switch (mWorkTypeId) {
            case "1":
                mIssueJobIntentionNature.setText("实习");
                break;
            case "2":
                mIssueJobIntentionNature.setText("兼职");
                break;
            case "3":
                mIssueJobIntentionNature.setText("全职");
                break;
            case "4":
                mIssueJobIntentionNature.setText("不限");
                break;
        }
        mIntentionSite = bean.getWorkplace();
        if (!TextUtils.isEmpty(mIntentionSite)) {
            mIssueJobIntentionSite.setText(mIntentionSite);
        } else {
            mIssueJobIntentionSite.setText("请选择工作地点");
        }

        mTerritoryId = bean.getPosition_territory_ids();
        mTerritoryName = bean.getPosition_territory_name();
        // Field and position labels change only when the reply carries a name, so an empty name
        // keeps the current text.
        if (!TextUtils.isEmpty(mTerritoryName)) {
            mIssueJobIntentionTerritoy.setText(mTerritoryName);
        }
        mJobTypeId = bean.getPosition_type_id();
        mJobTypeName = bean.getPosition_type_name();
        if (!TextUtils.isEmpty(mJobTypeName)) {
            mIssueJobIntentionJob.setText(mJobTypeName);
        }
        String want_salary_start = bean.getWant_salary_start();
        String want_salary_end = bean.getWant_salary_end();
        // Salary counts as set only when both bounds are non-empty and neither is "0"; e.g. "3000"
        // and "0" fall to the negotiable branch and both bounds become "0".
        if (!TextUtils.isEmpty(want_salary_start) && !TextUtils.isEmpty(want_salary_end) && !"0".equals(want_salary_start) && !"0".equals(want_salary_end)) {
            mWantSalaryStart = want_salary_start;
            mWantSalaryEnd = want_salary_end;
            mIssueJobIntentionMoney.setText(mWantSalaryStart + "-" + mWantSalaryEnd);
            // Pre-fills the inputs so opening the salary panel shows the saved range.
            mIssueJobWantMoneyMin.setText(mWantSalaryStart);
            mIssueJobWantMoneyMax.setText(mWantSalaryEnd);
        } else {
            mWantSalaryStart = "0";
            mWantSalaryEnd = "0";
            mIssueJobIntentionMoney.setText("面议");
        }
        // Set last, so saving is unblocked only once every field above holds the loaded values.
        mId = bean.getId();
    }

    @Override
    public void showTerritoryData(TerritoryBean bean) {
        // Refills the adapter's own list in place; a new page replaces the earlier one.
        mList.clear();
        mList.addAll(bean.getContent());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSaveData(String message) {
        showToast(message);
        // Reached only from the save success path, so the screen closes after a successful save.
        finish();
    }

    /**
     * Builds a new bottom sheet on each tap but reuses the shared adapter, registering its click
     * listener again so it dismisses the current dialog.
     */
    private void showExpectArea() {
        dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_expect_area, null);
        dialog.setContentView(view);
        RecyclerView recyclerView = view.findViewById(R.id.rv_pop);
        // Orientation 1 is vertical, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1
                , false));
        recyclerView.setAdapter(this.mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dialog.dismiss();
                mIssueJobIntentionTerritoy.setText(mList.get(position).getType_name());
                // Kept as a string because the save request takes the field id as a string.
                mTerritoryId = mList.get(position).getId() + "";
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored, including a cancelled picker.
        if (data != null) {
            // 10: 工作地点选择返回, 100: 职位选择返回
            switch (resultCode) {
                // Branches on the result code, not the request code, so each picker must finish
                // with 10 or 100 as its result code.
                case 10:
                    // The place picker's "data" extra is stored as the city id, while only
                    // "cityName" is shown.
                    cityId = data.getStringExtra("data");
                    String cityName = data.getStringExtra("cityName");
                    mIssueJobIntentionSite.setText(cityName);
                    break;
                case 100:
                    // Position id becomes 0 if the extra is missing.
                    int id = data.getIntExtra("id", 0);
                    String typeName = data.getStringExtra("type_name");
                    mIssueJobIntentionJob.setText(typeName);
                    mJobTypeName = typeName;
                    mJobTypeId = id;
                    break;
            }
        }
    }

    /**
     * 读取期望薪资输入, 返回true表示输入的范围无效
     */
    private boolean getMoneyInput() {
        String wantMoneyMin = mIssueJobWantMoneyMin.getText().toString().trim();
        String wantMoneyMax = mIssueJobWantMoneyMax.getText().toString().trim();
        // Both inputs are trimmed; the range is parsed only when both are filled.
        if (!TextUtils.isEmpty(wantMoneyMin) && !TextUtils.isEmpty(wantMoneyMax)) {
            Integer minMoney;
            Integer maxMoney;
            try {
                minMoney = Integer.valueOf(wantMoneyMin);
                maxMoney = Integer.valueOf(wantMoneyMax);
            } catch (NumberFormatException e) {
                showToast("请输入正常范围值");
                return true;
            }
            // Lower bound must exceed 1 and be below the upper bound. Example: 3000 and 8000 pass
            // and the label reads "3000-8000"; 5000 and 5000 fail; 1 and 8000 fail. On failure the
            // panel stays open and the previous bounds are kept.
            if (minMoney > 1 && minMoney < maxMoney) {
                mWantSalaryStart = wantMoneyMin;
                mWantSalaryEnd = wantMoneyMax;
                mIssueJobIntentionMoney.setText(mWantSalaryStart + "-" + mWantSalaryEnd);
                issue_job_want_money_input.setVisibility(View.GONE);
            } else {
                showToast("请输入正常范围值");
                return true;
            }
        } else {
            // Either input empty means negotiable: both bounds become "0", the panel hides, and
            // the result counts as valid.
            mIssueJobIntentionMoney.setText("面议");
            mWantSalaryStart = "0";
            mWantSalaryEnd = "0";
            issue_job_want_money_input.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public void showFailureView(int errorCode, String errorMsg) {
        super.showFailureView(errorCode, errorMsg);
        // Ends whichever spinner is running so a failed fetch does not leave it turning; other
        // states need nothing.
        RefreshState state = mSmartLayout.getState();
        if (state == RefreshState.Refreshing) {
            mSmartLayout.finishRefresh();
        } else if (state == RefreshState.Loading) {
            mSmartLayout.finishLoadMore();
        }
    }
}
