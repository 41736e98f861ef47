/*
 * Shows a list screen: a vertical RecyclerView inside a SmartRefreshLayout, with an inflated
 * header whose subviews are reached through the inner Holder. initView registers this activity as
 * the layout's refresh and load-more listener, and initData builds the list, its adapter and the
 * header. When a request fails, showFailureView stops whichever refresh or load-more animation is
 * running, so the pull gesture does not stay stuck. The back row in the title bar closes the
 * screen.
 */
package com.teldano.app.ui.home.guess;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldano.app.R;
import com.teldano.app.adapter.ResumeAdapter;
import com.teldano.app.base.PermissionsCallActivity;
import com.teldano.app.bean.ResumeListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

public class ResumeActivity extends PermissionsCallActivity implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;

    /**
     * Row data handed to the adapter in initData.
     */
    private List<ResumeListBean.ContentBean> mList;
    /**
     * Gives typed access to the header's subviews, bound once in initData.
     */
    private Holder mHolder;
    private View headView;
    private ResumeAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resume;
    }

    @Override
    protected void initView() {
        mSmartLayout.setOnRefreshListener((OnRefreshListener) this);
        mSmartLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mList = new ArrayList<>();
        // The adapter gets both the row layout and mList, so it is created only after mList
        // exists.
        mAdapter = new ResumeAdapter(R.layout.item_home_emplyoee_recruiment,mList);
        // Vertical and not reversed, so the first item is drawn at the top.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        // Inflated with a null parent, so the layout_* attributes on the header's root are not
        // applied; the adapter places the view itself.
        headView = LayoutInflater.from(this).inflate(R.layout.item_home_emplyoee_recruitment_head, null);
        // Must follow the inflate: the Holder looks up its fifteen views inside headView and
        // throws if any id is absent.
        mHolder = new Holder(headView);

        // The header is added after the RecyclerView already has the adapter.
        mAdapter.addHeaderView(headView);
    }

    @OnClick(R.id.ll_title_back)
    public void onClickView() {
        finish();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * 请求错误回调
     */
    @Override
    public void showFailureView(int code, String msg) {
        super.showFailureView(code, msg);
        RefreshState state = mSmartLayout.getState();
        // Only the two in-progress states are finished. For example, a failure while the layout is
        // idle changes nothing beyond the base handling.
        if (state == RefreshState.Refreshing) {
            mSmartLayout.finishRefresh();
        } else if (state == RefreshState.Loading) {
            mSmartLayout.finishLoadMore();
        }
    }

    /**
     * An inner, non-static class, so each Holder keeps a reference to its activity; ButterKnife
     * fills its fields through ResumeActivity$Holder_ViewBinding.
     */
    class Holder {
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
        ImageView mIvImg;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;
        @BindView(R.id.xiangguan)
        TextView mXiangguan;

        public Holder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
