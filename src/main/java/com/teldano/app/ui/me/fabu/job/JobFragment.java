/*
 * Shows the current user's published résumé entry and lets them refresh it or go publish one.
 * initData sets up the loading state and pull-to-refresh. loadData is reached from
 * pull-to-refresh, the refresh button or onReload; it reads the stored user id and asks
 * JobPresenter for the list. JobPresenter calls back showData, which fills the header from the
 * first entry only, or switches to the empty text and publish button when there is no entry. The
 * static isVisible flag records which of those two states was last shown, and showFailureView
 * closes any running refresh animation on errors.
 */
package com.teldano.app.ui.me.fabu.job;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.teldano.app.R;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.bean.FindTalentBean;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.ui.fabu.job.ResumeActivity;
import com.teldano.app.utils.CommonUtils;
import com.teldano.app.utils.DateUtils;
import com.teldano.app.utils.SharedPrefsManager;
import com.teldano.app.utils.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class JobFragment extends MVPBaseFragment<JobContract.JobView, JobPresenter>
        implements JobContract.JobView {


    /**
     * Shown, together with mPublish, only when showData gets no entries, and hidden otherwise.
     */
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.publish)
    TextView mPublish;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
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
    @BindView(R.id.tv_phone2)
    TextView mTvPhone2;
    @BindView(R.id.iv_yanjing)
    ImageView mIvYanjing;
    @BindView(R.id.iv_img)
    CircleImageView mIvImg;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    /**
     * Container for all the résumé details; it is registered with the load service in initData and
     * hidden when there is no entry.
     */
    @BindView(R.id.head)
    LinearLayout head;

    /**
     * 是否有数据
     */
    public static boolean isVisible;
    /**
     * Clicking it reloads through onViewClicked; both refresh views are made visible in initData.
     */
    @BindView(R.id.tv_refresh)
    TextView tv_refresh;
    @BindView(R.id.tv_refresh_time)
    TextView tv_refresh_time;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_job;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        tv_refresh.setVisibility(View.VISIBLE);
        tv_refresh_time.setVisibility(View.VISIBLE);

        // Only the plain phone view is used: the masked phone and its eye icon stay hidden, and
        // showData writes the number into mTvPhone2.
        mIvYanjing.setVisibility(View.GONE);
        mTvPhone.setVisibility(View.GONE);
        mTvPhone2.setVisibility(View.VISIBLE);
        registereLoadSir(head);
        // Loading is shown at once, but initData does not call loadData itself.
        mLoadService.showCallback(LoadingCallback.class);

        // 上拉无
        mSmartLayout.setEnableLoadMore(false);

        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        // The id comes from the "teldaNo" preferences under key "id", with 0 passed as the default
        // when nothing is stored, and is sent unchanged to the presenter.
        int id = SharedPrefsManager.getInstance().getIntIn("teldaNo", "id", 0);
        mPresenter.loadTalent(id);
    }

    @Override
    public void onReload(View v) {
        // Puts the loading view back before requesting again, so a retry from the failure view
        // looks like the first load.
        mLoadService.showCallback(LoadingCallback.class);
        loadData();
    }

    @OnClick({R.id.publish, R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.publish:
                // Opens the screen for publishing a résumé; this button is visible only after
                // showData found no entry.
                openActivity(ResumeActivity.class);
                break;
            case R.id.tv_refresh:
                loadData();
                break;
        }
    }

    @Override
    public void showData(FindTalentBean resultsBean) {
        // The refresh animation is closed first, so it ends on both the empty path and the filled
        // path.
        mSmartLayout.finishRefresh();
        // A null bean, a null content list and an empty list all count as no entry.
        if (resultsBean == null || resultsBean.getContent() == null || resultsBean.getContent().size() <= 0) {
            isVisible = false;
            mTvEmpty.setVisibility(View.VISIBLE);
            mPublish.setVisibility(View.VISIBLE);
            head.setVisibility(View.GONE);
            return;
        }
        isVisible = true;
        mTvEmpty.setVisibility(View.GONE);
        mPublish.setVisibility(View.GONE);
        head.setVisibility(View.VISIBLE);
        // Only the first entry is shown; any further entries in the list are ignored.
        FindTalentBean.ContentBean contentBean = resultsBean.getContent().get(0);
        tv_refresh_time.setText("置顶时间:"+ DateUtils.formatTimestamp(contentBean.getUpdate_date()+""));
        mTvName.setText(contentBean.getName());
        String money_start = contentBean.getWant_salary_start();
        String money_end = contentBean.getWant_salary_end();
        // "面议" is used only when both bounds are "0" or either one is empty. Otherwise both strings are
        // parsed as numbers.
        if (TextUtils.equals("0", money_end) && TextUtils.equals("0", money_start)) {
            mTvMoney.setText("面议");
        } else if (TextUtils.isEmpty(money_end) || TextUtils.isEmpty(money_start)) {
            mTvMoney.setText("面议");
        } else {
            // Bounds are divided by 1000 for display in thousands: "5000" and "8000" become
            // formatNumber(5.0) + "k-" + formatNumber(8.0) + "k". A bound that is not numeric
            // makes parseDouble throw NumberFormatException.
            String money = CommonUtils.formatNumber(Double.parseDouble(money_start) / 1000) + "k-" + CommonUtils.formatNumber(Double.parseDouble(money_end) / 1000) + "k";
            mTvMoney.setText(money);
        }
        mTvJobName.setText(contentBean.getPosition_type_id_string());
        // Only 1 counts as male; every other value takes the female branch. The branches differ
        // only in the text and the drawable passed to error.
        if (1 == contentBean.getSex()) {
            mTvSex.setText("男");
            // The portrait field is appended to a fixed base path. The placeholder shows while the
            // image loads, and the sex-specific drawable shows if loading fails.
            Glide.with(this).load("http://api.example/files/" + contentBean.getPortrait()).placeholder(R.drawable.loading_img)
                    .error(R.drawable.nan).into(mIvImg);
        } else {
            mTvSex.setText("女");
            Glide.with(this).load("http://api.example/files/" + contentBean.getPortrait()).placeholder(R.drawable.loading_img)
                    .error(R.drawable.nv).into(mIvImg);
        }

        mTvJobCat.setText(contentBean.getWork_type_string());
        mTvCity.setText(contentBean.getWorkplace_number_string());
        showDegree(contentBean.getDegree());
        // mTvStudy receives the same position-type text as mTvJobName.
        mTvStudy.setText(contentBean.getPosition_type_id_string());
        // A value of zero skips the update, so the view keeps whatever text it had, including text
        // from an earlier call.
        if (contentBean.getWorked() != 0) {
            mTvYear.setText(contentBean.getWorked() + "年经验");
        }

        // As with years, a zero birthday leaves the previous text in place; otherwise only the
        // formatted year is shown.
        if (contentBean.getBirthday() != 0) {
            mTvBirth.setText(DateUtils.formatYear(contentBean.getBirthday() + "") + "年生");
        }

        String phone = contentBean.getPhone();
        // The number is also kept as the view's tag, alongside its text.
        mTvPhone2.setTag(phone);
        mTvPhone2.setText(phone);
        mTvDesc.setText(contentBean.getSelf_evaluate());

    }

    /**
     * Maps degree codes "0" to "10" to labels in mTvBen. Any other code leaves the label empty,
     * and a null code throws NullPointerException in the string switch.
     */
    public void showDegree(String degree) {
        String mDegree = "";
        switch (degree) {
            case "0":
                // 初中
                mDegree = "初中";
                break;
            case "1":
                mDegree = "中技";
                break;
            case "2":
                mDegree = "高中";
                break;
            case "3":
                mDegree = "中专";
                break;
            case "4":
                mDegree = "大专";
                break;
            case "5":
                mDegree = "本科";
                break;
            case "6":
                mDegree = "硕士";
                break;
            case "7":
                mDegree = "MBA";
                break;
            case "8":
                mDegree = "EMBA";
                break;
            case "9":
                mDegree = "博士";
                break;
            case "10":
                mDegree = "其他";
                break;
        }

        mTvBen.setText(mDegree);
    }

    @Override
    public void showFailureView(int code, String msg) {
        super.showFailureView(code, msg);
        // Only a running refresh or load-more is closed, after the base call has shown the failure
        // state; an error that arrives while the layout is idle leaves it as it is.
        RefreshState refreshState = mSmartLayout.getState();
        if (refreshState == RefreshState.Refreshing) {
            mSmartLayout.finishRefresh();
        } else if (refreshState == RefreshState.Loading) {
            mSmartLayout.finishLoadMore();
        }
    }
}
