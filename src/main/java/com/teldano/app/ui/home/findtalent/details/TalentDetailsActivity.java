/*
 * Shows one talent's profile as a list header above a paged list of recommended talents, and
 * reveals the full phone number only through login and a meal check. initParms reads the talent id
 * and the stored user id, and initData builds the header holder and adapter and requests details
 * plus page 1 of recommendations. The presenter answers through showDetailsData, showTuiJianData,
 * showCheckMeal and showUseMealData. pageNum is shared between the paging callbacks and
 * showTuiJianData, which uses it to choose between replacing and appending. A stored isRefresh
 * flag lets onResume reload after the user returns from login or purchase.
 */
package com.teldano.app.ui.home.findtalent.details;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.teldano.app.adapter.TalentDetailsAdapter;
import com.teldano.app.base.PermissionsCallActivity;
import com.teldano.app.bean.CheckMealBean;
import com.teldano.app.bean.TalentDetailsBean;
import com.teldano.app.bean.TalentTuiJianBean;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.ui.login.LoginActivity;
import com.teldano.app.ui.vip.meal.BuyMealActivity;
import com.teldano.app.utils.CommonUtils;
import com.teldano.app.utils.DateUtils;
import com.teldano.app.utils.NormalDialog;
import com.teldano.app.utils.SharedPrefsManager;
import com.teldano.app.utils.view.CircleImageView;
import com.teldano.app.utils.view.VipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 人才详情类
 */
public class TalentDetailsActivity extends PermissionsCallActivity<TalentDetailsContract.TalentDetailsView, TalentDetailsPresenter>
        implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener,
        TalentDetailsContract.TalentDetailsView, VipDialog.ShowViewListener,
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, com.scwang.smartrefresh.layout.listener.OnRefreshListener {


    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    private View headView;

    /**
     * Page of recommendations last requested; the value 1 makes the next result replace the list,
     * and any higher value appends to it.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Talent on screen; a tap on a recommendation changes it, so later refreshes and meal use
     * apply to the new talent.
     */
    private int id;
    /**
     * Stored user id, with 0 when none is stored; lookPhone treats 0 as not logged in.
     */
    private int userId;
    private HeadHodle mHeadHodle;
    /**
     * Backing list shared with mAdapter; it is edited in place and then notified, so it must keep
     * the same instance.
     */
    private List<TalentTuiJianBean.ContentBean> mList;
    private TalentDetailsAdapter mAdapter;
    private VipDialog mVipDialog;


    /**
     * Button labels for the VIP dialog, set by showCheckMeal before the dialog opens and read by
     * showView; the mTvVip text also decides what the confirm button does.
     */
    private String mTvTc = "";
    private String mTvVip = "";

    @Override
    public void onItemClick(final BaseQuickAdapter adapter, View view, int position) {
        // Switches the whole screen to the tapped talent; pageNum is reset before the request so
        // showTuiJianData clears the old recommendations instead of appending to them.
        id = mList.get(position).getId();
        mPresenter.loadDetails(id, userId);
        pageNum = 1;
        mPresenter.loadRecommendations(id, pageNum, pageSize);
    }

    @Override
    protected void initParms(Bundle parms) {
        super.initParms(parms);
        if (null != parms) {
            id = parms.getInt("id");
        }
        userId = SharedPrefsManager.getInstance().getIntIn("teldaNo", "id", 0);
    }

    @Override
    protected void initView() {
        mTvTitleTitle.setText("");
        mSmartLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) this);
        mSmartLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) this);
        registereLoadSir(mRecyclerView);
        mLoadService.showCallback(LoadingCallback.class);

        // The dialog object is created once here; showCheckMeal shows it again later and onDestroy
        // dismisses it.
        mVipDialog = VipDialog.show(this, this);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Inflated without a parent because the adapter attaches it as a header row that scrolls
        // with the list.
        headView = LayoutInflater.from(this).inflate(R.layout.item_talent_details_head, null);
        mHeadHodle = new HeadHodle(headView);
        mList = new ArrayList<>();
        mAdapter = new TalentDetailsAdapter(R.layout.item_home_emplyoee_recruiment, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.addHeaderView(headView);
        mAdapter.setOnItemClickListener(this);
        // Keeps the header visible even when the recommendation list is empty.
        mAdapter.setHeaderAndEmpty(true);

        mHeadHodle.xiangGuan.setVisibility(View.VISIBLE);

        // Two independent requests; neither waits for the other, so their results can arrive in
        // either order.
        mPresenter.loadDetails(id, userId);
        mPresenter.loadRecommendations(id, pageNum, pageSize);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on each resume because login on another screen can change the stored id.
        userId = SharedPrefsManager.getInstance().getIntIn("teldaNo", "id", 0);
        // The flag is set before the user leaves for login or purchase; autoRefresh drives
        // onRefresh so details load with the new user and may come back unmasked.
        if (SharedPrefsManager.getInstance().getBooleanIn("teldaNo", "isRefresh", false)) {
            mSmartLayout.autoRefresh();
        }
        // Cleared after being read so that a single trip away triggers only one refresh.
        SharedPrefsManager.getInstance().putBooleanIn("teldaNo", "isRefresh", false);
    }

    @OnClick(R.id.ll_title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_talent_details;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh starts paging over and reloads both the header and the recommendations.
        pageNum = 1;
        mPresenter.loadDetails(id, userId);
        mPresenter.loadRecommendations(id, pageNum, pageSize);
    }

    @Override
    public void onReload(View view) {
        // Retries with pageNum as it currently stands, together with the details request.
        mLoadService.showCallback(LoadingCallback.class);
        mPresenter.loadDetails(id, userId);
        mPresenter.loadRecommendations(id, pageNum, pageSize);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request; for example, after page 1 it asks for page 2 with 20
        // items.
        pageNum++;
        mPresenter.loadRecommendations(id, pageNum, pageSize);
    }

    @Override
    public void showDetailsData(TalentDetailsBean bean) {
        // Scrolls back to the header, since a tap on a recommendation lower down replaces the
        // profile shown above it.
        mRecyclerView.scrollToPosition(0);
        if (null != bean) {
            mHeadHodle.mTvName.setText(bean.getName());

            String want_salary_start = bean.getWant_salary_start();
            String want_salary_end = bean.getWant_salary_end();
            // Both values "0", or either empty, show as negotiable. Otherwise both are divided by
            // 1000. For example, 5000 and 8000 give formatNumber(5.0) + "k-" + formatNumber(8.0) +
            // "k".
            if (TextUtils.equals("0", want_salary_end) && TextUtils.equals("0", want_salary_start)) {
                mHeadHodle.mTvMoney.setText("面议");
            } else if (TextUtils.isEmpty(want_salary_end) || TextUtils.isEmpty(want_salary_start)) {
                mHeadHodle.mTvMoney.setText("面议");
            } else {
                String s = CommonUtils.formatNumber(Double.parseDouble(want_salary_start) / 1000)
                        + "k-" + CommonUtils.formatNumber(Double.parseDouble(want_salary_end) / 1000) + "k";
                mHeadHodle.mTvMoney.setText(s);
            }

            mHeadHodle.mTvJobName.setText(bean.getPosition_type_id_string());
            // Only "1" takes the first branch; any other value, null included, shows the second
            // label and falls back to the other error image.
            if ("1".equals(bean.getSex())) {
                mHeadHodle.mTvSex.setText("男");
                Glide.with(this)
                        .load("http://api.example/files/" + bean.getPortrait())
                        .placeholder(R.drawable.loading_img)
                        .error(R.drawable.nan)
                        .into(mHeadHodle.mIvImg);
            } else {
                mHeadHodle.mTvSex.setText("女");
                Glide.with(this)
                        .load("http://api.example/files/" + bean.getPortrait())
                        .placeholder(R.drawable.loading_img)
                        .error(R.drawable.nv)
                        .into(mHeadHodle.mIvImg);
            }

            mHeadHodle.mTvJobCat.setText(bean.getWork_type_string());
            mHeadHodle.mTvCity.setText(bean.getWorkplace_number_string());
            showDegree(bean.getDegree());

            mHeadHodle.mTvStudy.setText(bean.getPosition_type_id_string());

            if (!TextUtils.isEmpty(bean.getWorked())) {
                // For example, worked "3" shows "3年经验"; an empty value leaves the view unchanged.
                mHeadHodle.mTvYear.setText(bean.getWorked() + "年经验");
            }
            if (!TextUtils.isEmpty(bean.getBirthday())) {
                mHeadHodle.mTvBirth.setText(DateUtils.formatYear(bean.getBirthday()) + "年生");
            }

            String phone = bean.getPhone();
            // A number containing "**" is treated as masked and shows the eye icon as a hint that
            // it can be revealed.
            if (!TextUtils.isEmpty(phone) && phone.contains("**")) {
                mHeadHodle.mIvYanjing.setVisibility(View.VISIBLE);
            } else {
                mHeadHodle.mIvYanjing.setVisibility(View.GONE);
            }

            mHeadHodle.mTvPhone.setTag(phone);
            mHeadHodle.mTvPhone.setText(phone);
            // The number and the eye icon share this activity as their listener; onClick sends
            // both to lookPhone.
            mHeadHodle.mTvPhone.setOnClickListener(this);
            mHeadHodle.mIvYanjing.setOnClickListener(this);


            mHeadHodle.mTvDesc.setText(bean.getSelf_evaluate());
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_yanjing || i == R.id.tv_phone) {
            lookPhone();
        }
    }

    /**
     * Reads the number from the view text, so its behaviour depends on whether showDetailsData or
     * showUseMealData wrote it last.
     */
    private void lookPhone() {
        phonenumber = mHeadHodle.mTvPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(phonenumber)) {
            // A masked number leads either to the login prompt, if userId is 0, or to the meal
            // check; an unmasked one is dialled.
            if (phonenumber.contains("****")) {
                if (userId == 0) {
                    showDialog2("暂不登录");
                    // Set so that onResume refreshes once the user comes back from the login
                    // screen.
                    SharedPrefsManager.getInstance().putBooleanIn("teldaNo", "isRefresh", true);
                } else {
                    showLoadingView();
                    mPresenter.loadCheckMeal(userId);
                }
            } else {
                String[] perms = {Manifest.permission.CALL_PHONE};
                if (EasyPermissions.hasPermissions(this, perms)) {
                    // ACTION_DIAL opens the dialer with the number filled in; the activity checks
                    // for CALL_PHONE first and otherwise requests it with code 122.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phonenumber));
                    startActivity(intent);
                } else {
                    EasyPermissions.requestPermissions(this, "此功能需要拨打电话的权限， 否则无法正常使用", 122, perms);
                }
            }
        }
    }


    @Override
    public void showTuiJianData(List<TalentTuiJianBean.ContentBean> list) {
        // Page 1 clears the old items, re-enables loading more and ends the refresh spinner; later
        // pages only end the load-more spinner.
        if (pageNum == 1) {
            mList.clear();
            mSmartLayout.setNoMoreData(false);
            mSmartLayout.finishRefresh();
        } else {
            // An empty later page marks the end; for example, if page 3 returns 0 items, further
            // load-more is disabled and a toast says there is no more data.
            if (null != list && list.size() == 0) {
                mSmartLayout.finishLoadMoreWithNoMoreData();
                showToast("暂无更多数据");
            }
            mSmartLayout.finishLoadMore();
        }

        mList.addAll(list);
        // The total is empty only when page 1 itself returned nothing.
        if (mList.size() == 0) {
            showToast("暂无相关推荐");
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCheckMeal(CheckMealBean bean) {
        // Type "1" sets the dialog to offer using an existing meal; any other type sets it to
        // offer buying one. The labels are stored before the dialog opens because showView reads
        // them.
        if ("1".equals(bean.getType())) {
            SharedPrefsManager.getInstance().putBooleanIn("teldaNo", "isRefresh", false);
            if (null != mVipDialog) {
                mTvTc = "取消";
                mTvVip = "使用套餐查看";
                mVipDialog.show();
            }
        } else {
            mTvTc = "取消";
            mTvVip = "开通套餐";
            if (null != mVipDialog) {
                mVipDialog.show();
            }
        }
    }

    @Override
    public void showView(TextView mTvTc, TextView mTvVip) {
        mTvTc.setText(this.mTvTc);
        mTvVip.setText(this.mTvVip);
        mTvTc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVipDialog.dismiss();
            }
        });

        mTvVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before either action so that onResume reloads the profile after purchase or
                // use.
                SharedPrefsManager.getInstance().putBooleanIn("teldaNo", "isRefresh", true);
                // The field is qualified because the parameter mTvVip hides it; the label chooses
                // between opening the purchase screen and spending a meal on the current talent.
                if ("开通套餐".equals(TalentDetailsActivity.this.mTvVip)) {
                    openActivity(BuyMealActivity.class);
                } else {
                    mPresenter.useMeal(userId, id);
                }
                mVipDialog.dismiss();
            }
        });
    }

    @Override
    public void showUseMealData(String phone) {
        // Replaces the masked number in the view; lookPhone reads that text, so once it no longer
        // contains "****" the next tap dials it.
        mHeadHodle.mTvPhone.setText(phone);
    }

    /**
     * Maps education codes "0" to "10" onto labels, for example "5" to "本科"; any other code leaves
     * the text empty.
     */
    public void showDegree(String po) {
        String text = "";
        switch (po) {
            case "0":
                text = "初中";
                break;
            case "1":
                text = "中技";
                break;
            case "2":
                text = "高中";
                break;
            case "3":
                text = "中专";
                break;
            case "4":
                text = "大专";
                break;
            case "5":
                text = "本科";
                break;
            case "6":
                text = "硕士";
                break;
            case "7":
                text = "MBA";
                break;
            case "8":
                text = "EMBA";
                break;
            case "9":
                text = "博士";
                break;
            case "10":
                text = "其他";
                break;
        }

        mHeadHodle.mTvBen.setText(text);
    }


    /**
     * The message becomes the cancel button label; confirm opens LoginActivity and closes the
     * dialog.
     */
    private void showDialog2(final String message) {
        new NormalDialog().showNormalDialog(this, new NormalDialog.NormalDialogListener() {
            @Override
            public void bindViews(TextView titleView, TextView cancelView, TextView confirmView, TextView contentView) {
                titleView.setText("温馨提示");
                cancelView.setText(message);
                confirmView.setText("前往登录");
                contentView.setText("您目前尚未登录\r\n是否前去登录");
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                openActivity(LoginActivity.class);
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses an open VIP dialog so it does not outlive the activity.
        if (null != mVipDialog && mVipDialog.isShowing()) {
            mVipDialog.dismiss();
        }
    }

    @Override
    public void showFailureView(int code, String message) {
        // Stops whichever spinner is running so the layout leaves the refreshing or loading state
        // after a failed request.
        super.showFailureView(code, message);
        RefreshState refreshState = mSmartLayout.getState();
        if (refreshState == RefreshState.Refreshing) {
            mSmartLayout.finishRefresh();
        } else if (refreshState == RefreshState.Loading) {
            mSmartLayout.finishLoadMore();
        }
    }


    /**
     * Holds the header row's views, bound to the inflated header root rather than to the activity
     * layout.
     */
    class HeadHodle {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.tv_job_name)
        TextView mTvJobName;
        @BindView(R.id.tv_sex)
        TextView mTvSex;
        @BindView(R.id.tv_job_cat)
        TextView mTvJobCat;
        @BindView(R.id.tv_city)
        TextView mTvCity;
        @BindView(R.id.tv_ben)
        TextView mTvBen;
        @BindView(R.id.tv_study)
        TextView mTvStudy;
        @BindView(R.id.tv_year)
        TextView mTvYear;
        @BindView(R.id.tv_birth)
        TextView mTvBirth;
        @BindView(R.id.tv_phone)
        TextView mTvPhone;
        @BindView(R.id.iv_yanjing)
        ImageView mIvYanjing;
        @BindView(R.id.iv_img)
        CircleImageView mIvImg;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;
        @BindView(R.id.xiangGuan)
        TextView xiangGuan;

        public HeadHodle(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
