/*
 * Shows one job posting in a list header, with related postings as rows below it, loaded by
 * JobDetailsPresenter for the current jobId and userId. Tapping a related row replaces jobId and
 * reloads the same screen. A phone number containing "****" counts as masked: tapping it or the
 * eye icon opens a dialog that leads to login when userId is 0 or to a plan purchase otherwise. It
 * also sets an "isRefresh" preference that onResume uses to reload once the user comes back. An
 * unmasked number opens the dialer once the call permission is confirmed.
 */
package com.teldano.app.ui.home.findjob.details;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldano.app.R;
import com.teldano.app.adapter.JobDetailsAdapter;
import com.teldano.app.base.PermissionsCallActivity;
import com.teldano.app.bean.JobDetailsBean;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.ui.login.LoginActivity;
import com.teldano.app.ui.vip.meal.BuyMealActivity;
import com.teldano.app.utils.DateUtils;
import com.teldano.app.utils.NormalDialog;
import com.teldano.app.utils.SharedPrefsManager;
import com.teldano.app.utils.view.AutoSplitTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 职位详情
 */

public class JobDetailsActivity extends PermissionsCallActivity<JobDetailsContract.JobDetailsView, JobDetailsPresenter> implements BaseQuickAdapter.OnItemClickListener, JobDetailsContract.JobDetailsView {

    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;

    /**
     * Starts as the id passed by the list screen and is replaced when a related job is tapped, so
     * every reload fetches the posting currently shown.
     */
    private int jobId;
    private List<JobDetailsBean.JobListBean> mBeanList;
    private JobDetailsAdapter mAdapter;
    private View headView;
    /**
     * Holds the header's views; those views belong to headView, which the adapter shows above the
     * rows.
     */
    private HeadViewHolde mHeadViewHolde;
    /**
     * Stored user id; 0 is treated as not logged in when choosing which dialog to show.
     */
    private int userId;

    @Override
    protected void initParms(@Nullable Bundle parms) {
        super.initParms(parms);
        if (parms != null) {
            // A missing key leaves jobId at 0.
            jobId = parms.getInt("jobId");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_details;
    }

    @Override
    protected void initView() {
        mTvTitleTitle.setText("");
        // Both gestures are off, so the layout only hosts the list on this screen.
        mSmartLayout.setEnableRefresh(false);
        mSmartLayout.setEnableLoadMore(false);
        registereLoadSir(mRecyclerView);
        mLoadService.showCallback(LoadingCallback.class);

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

        mBeanList = new ArrayList<>();
        mAdapter = new JobDetailsAdapter(R.layout.item_home_recruiment_rv, mBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        // Inflated without a parent; addHeaderView below places it at the top of the list.
        headView = LayoutInflater.from(this).inflate(R.layout.item_job_detail_head, null, false);
        mHeadViewHolde = new HeadViewHolde(headView);
        // The header is added before the first load so setHeadData can fill it as soon as data
        // arrives.
        mAdapter.addHeaderView(headView);

        mAdapter.setOnItemClickListener(this);

        mHeadViewHolde.mTvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reading the displayed text back means the masked test sees exactly what the
                // header shows.
                phonenumber = mHeadViewHolde.mTvPhone.getText()
                        .toString()
                        .trim();

                if (!TextUtils.isEmpty(phonenumber)) {

                    // Any "****" counts as masked here, while setHeadData shows the eye icon only
                    // when the number ends in "****". For a number like 138****5678, a tap still
                    // opens the dialog but the icon stays hidden.
                    if (phonenumber.contains("****")) {

                        if (userId == 0) {
                            showDialog2(1);
                            // onResume reads and clears this flag, so coming back from login or
                            // purchase reloads the posting once.
                            SharedPrefsManager.getInstance().putBooleanIn("teldaNo", "isRefresh", true);

                        } else {
                            showDialog2(2);

                            SharedPrefsManager.getInstance().putBooleanIn("teldaNo", "isRefresh", true);

                        }
                    } else {

                        String[] perms = {Manifest.permission.CALL_PHONE};
                        // With the permission granted, the dialer opens filled with the number;
                        // otherwise the permission is requested under code 122.
                        if (EasyPermissions.hasPermissions(JobDetailsActivity.this, perms)) {
                            //返回true 表示已经拥有指定权限
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + phonenumber);
                            intent.setData(data);
                            startActivity(intent);

                        } else {
                            //尚未拥有权限，发起申请
                            EasyPermissions.requestPermissions(JobDetailsActivity.this, "此功能需要拨打电话的权限， 否则无法正常使用", 122, perms);
                        }

                    }


                }
            }
        });

        // userId is read before the first request and again on each resume.
        userId = SharedPrefsManager.getInstance().getIntIn("teldaNo", "id", 0);
        mPresenter.loadJobDetails(jobId, userId);

    }

    @Override
    public void onReload(View v) {
        mLoadService.showCallback(LoadingCallback.class);
        // Retries the current jobId with the last userId read.
        mPresenter.loadJobDetails(jobId, userId);

    }


    @OnClick(R.id.ll_title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showJobDetailsData(JobDetailsBean jobDetailsBean) {

        // The header is filled from job, the rows below it from the related jobs.
        JobDetailsBean.JobBean job = jobDetailsBean.getJob();
        setHeadData(job);

        List<JobDetailsBean.JobListBean> jobList = jobDetailsBean.getJobList();
        // Clearing before adding replaces the old related jobs; a null list leaves no rows.
        mBeanList.clear();
        if (jobList != null) {
            mBeanList.addAll(jobList);
        }
        mAdapter.notifyDataSetChanged();

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reloads in place rather than opening a new screen, so Back leaves the details screen
        // instead of returning to the previous posting.
        jobId = mBeanList.get(position).getId();
        mPresenter.loadJobDetails(jobId, userId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume so that a login made elsewhere changes both the dialog shown
        // and the id sent with the next request.
        userId = SharedPrefsManager.getInstance().getIntIn("teldaNo", "id", 0);
        boolean isRefresh = SharedPrefsManager.getInstance().getBooleanIn("teldaNo", "isRefresh", false);
        if (isRefresh)
            mPresenter.loadJobDetails(jobId, userId);
        // Cleared whether or not a reload happened, so each flagged return reloads only once.
        SharedPrefsManager.getInstance().putBooleanIn("teldaNo", "isRefresh", false);
    }

    private void setHeadData(JobDetailsBean.JobBean job) {

        mHeadViewHolde.mPublicTime.setText(DateUtils.formatTimestamp(job.getCreate_date()));
        mHeadViewHolde.mTvAddress.setText(job.getAddress());
        mHeadViewHolde.mTvName.setText(job.getName());
        mHeadViewHolde.mTvCompanyName.setText(job.getEnterpriseName());
        mHeadViewHolde.mAstvContent.setText(job.getWork_describe());
        // The stored image path is appended to a fixed base address. Glide shows a placeholder
        // while loading and an error image if the load fails.
        String imageurl = "http://api.example/app/" + job.getImageurl();
        Glide.with(this)
                .load(imageurl)
                .placeholder(R.drawable.loading_img)
                .error(R.drawable.error_img)
                .into(mHeadViewHolde.mIvImg);
        mHeadViewHolde.mTvFirst.setText(job.getFirstTypeName());
        mHeadViewHolde.mTvSecond.setText(job.getSecondTypeName());
        String phone = job.getPhone();
        mHeadViewHolde.mTvPhone.setText(phone);
        // The raw number is also kept as the view's tag.
        mHeadViewHolde.mTvPhone.setTag(phone);
        if (!TextUtils.isEmpty(phone) && phone.length() > 0) {
            // Math.max keeps the start index at 0 for numbers shorter than four characters, e.g.
            // "12" gives substring(0, 2) = "12", which never equals "****".
            String substring = phone.substring(Math.max(0, phone.length() - 4), phone.length());
            if ("****".equals(substring)) {
                mHeadViewHolde.mIvYanjing.setVisibility(View.VISIBLE);
                // The icon uses the same dialog choice and refresh flag as a tap on the number
                // itself.
                mHeadViewHolde.mIvYanjing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        if (userId == 0) {
                            showDialog2(1);
                            SharedPrefsManager.getInstance().putBooleanIn("teldaNo", "isRefresh", true);

                        } else {
                            showDialog2(2);

                            SharedPrefsManager.getInstance().putBooleanIn("teldaNo", "isRefresh", true);

                        }


                    }
                });
            } else {
                // Hidden for an unmasked number; when the phone is empty, the icon keeps whatever
                // visibility it had.
                mHeadViewHolde.mIvYanjing.setVisibility(View.GONE);
            }

        }

        mHeadViewHolde.mTvCompanyNameSecond.setText("团队介绍");
        mHeadViewHolde.mTvCompanyDesc.setText(job.getIntroduce());


    }


    /**
     * Holds the header's views; ButterKnife.bind fills them from the given view.
     */
    class HeadViewHolde {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.publicTime)
        TextView mPublicTime;
        @BindView(R.id.astv_content)
        AutoSplitTextView mAstvContent;
        @BindView(R.id.tv_company_name)
        TextView mTvCompanyName;
        @BindView(R.id.iv_img)
        ImageView mIvImg;
        @BindView(R.id.tv_first)
        TextView mTvFirst;
        @BindView(R.id.tv_second)
        TextView mTvSecond;
        @BindView(R.id.tv_phone)
        TextView mTvPhone;
        @BindView(R.id.iv_yanjing)
        ImageView mIvYanjing;
        @BindView(R.id.tv_address)
        TextView mTvAddress;
        @BindView(R.id.tv_company_name_second)
        TextView mTvCompanyNameSecond;
        @BindView(R.id.tv_company_desc)
        TextView mTvCompanyDesc;

        public HeadViewHolde(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * type 1 builds a login prompt and any other value a plan-purchase prompt. Confirm opens
     * LoginActivity or BuyMealActivity to match, and both buttons dismiss the dialog.
     */
    private void showDialog2(final int type) {
        NormalDialog normalDialog = new NormalDialog();

        normalDialog.showNormalDialog(this, new NormalDialog.NormalDialogListener() {
            @Override
            public void bindViews(TextView mTvTitle, TextView mTvCancel, TextView mTvConfirm, TextView mTvContent) {
                mTvTitle.setText("温馨提示");
                if (type == 1) {

                    mTvCancel.setText("暂不登录");
                    mTvConfirm.setText("前往登录");
                    mTvContent.setText("您目前尚未登录\r\n是否前去登录");
                } else {
                    mTvCancel.setText("暂不开通");
                    mTvConfirm.setText("开通套餐");
                    mTvContent.setText("请选择下列方式查看完整电话号码");
                }


            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {

                if (type == 1) {
                    // No extras are passed; the isRefresh flag set before the dialog makes
                    // onResume reload on return.
                    openActivity(LoginActivity.class);


                } else {
                    openActivity(BuyMealActivity.class);

                }

                dialog.dismiss();
            }
        });

    }

    @Override
    public void showFailureView(int errorNo, String msg) {
        super.showFailureView(errorNo, msg);
        // Refresh and load-more are disabled on this screen, so usually neither state is active
        // and only the base failure view is shown.
        RefreshState state = mSmartLayout.getState();
        if (state == RefreshState.Refreshing) {
            mSmartLayout.finishRefresh();
        } else if (state == RefreshState.Loading) {
            mSmartLayout.finishLoadMore();
        }

    }
}
