/*
 * Shows a course category screen with a recommended course in a list header, a two-column grid of
 * courses with pull-to-refresh and load-more, and links to more courses and a question bank.
 * kindsId and the title come from the start bundle. initData builds the adapter with its header
 * and asks the presenter for the first page, and the presenter calls back showEducationHomeBean2.
 * page is the shared cursor: refresh resets it to 1, load-more increments it, and the callback
 * uses it to either replace the list and header or append and settle the footer. Each screen
 * opened from here gets the current title.
 */
package com.teldano.app.ui.home.education;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldano.app.R;
import com.teldano.app.adapter.education.EducationHomeAdapter;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.bean.education.EducationHomeDataBean;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.ui.home.education.details.ClassDetailsActivity;
import com.teldano.app.ui.home.education.more.MoreClassActivity;
import com.teldano.app.ui.home.education.question.QuestionBankActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

/***
 * 描述： 建工教育
 */
public class EducationActivity extends MVPBaseActivity<EducationContract.EducationView, EducationPresenter>
        implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, EducationContract.EducationView, OnRefreshListener {

    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.kj)
    RelativeLayout mDailyPractice;
    @BindView(R.id.tk)
    RelativeLayout mQuestionBank;
    @BindView(R.id.data)
    LinearLayout data;

    private List<EducationHomeDataBean.PageBean.ContentBean> mList;
    private EducationHomeAdapter mAdapter;

    private View headView;
    private HeaderViewHolder mHolder;
    /**
     * kindsId is 4 only when no bundle arrives; with a bundle a missing key gives 0. tuijianId is
     * the header course id, 0 until a hot course loads, and pageSize items are asked for per page.
     */
    private int kindsId = 4, tuijianId = 0, page = 1, pageSize = 4;
    private String JianGongTitle;

    @Override
    protected void initParms(Bundle parms) {
        super.initParms(parms);
        if (parms != null) {
            kindsId = parms.getInt("kindsId", 0);
            JianGongTitle = parms.getString("jGTitle", "");
            mTvTitleTitle.setText(JianGongTitle);
        }
    }

    @Override
    protected void initView() {
        Window window = getWindow();
        // A translucent status bar lets the content draw beneath it.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        mSmartLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is incremented before the request, so the callback sees the page that was
                // asked for and appends instead of replacing.
                page++;
                mPresenter.loadHomeData(kindsId, page, pageSize);
            }
        });
        mSmartLayout.setOnRefreshListener(this);

        // Shows the loading placeholder over the recycler view while the first request runs.
        registereLoadSir(mRecyclerView);
        mLoadService.showCallback(LoadingCallback.class);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mList = new ArrayList<>();
        mAdapter = new EducationHomeAdapter(R.layout.item_education_hot, mList);
        // The header is inflated and bound through HeaderViewHolder before it is added, so its
        // views exist when the first response fills them.
        headView = LayoutInflater.from(EducationActivity.this).inflate(R.layout.education_head_layout, null);
        mHolder = new HeaderViewHolder(headView);
        mAdapter.addHeaderView(headView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2, OrientationHelper.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        mHolder.top_recommended.setOnClickListener(this);
        mHolder.mMoreClass.setOnClickListener(this);

        mPresenter.loadHomeData(kindsId, page, pageSize);
    }

    @Override
    public void showEducationHomeBean2(EducationHomeDataBean educationHomeBean) {
        // Refresh is finished on every response, including load-more responses where no refresh is
        // running.
        mSmartLayout.finishRefresh();//结束下拉刷新
        if (educationHomeBean != null) {
            // Page 1 replaces everything: the list is cleared, load-more is enabled again after an
            // earlier no-more-data state, and the header shows the hot course if one came back.
            if (page == 1) {
                mList.clear();
                mSmartLayout.setNoMoreData(false);// 设置是否可以上拉加载;
                if (educationHomeBean.getHot() != null) {
                    tuijianId = educationHomeBean.getHot().getCourseId();
                    mHolder.mClassName.setText(educationHomeBean.getHot().getCourseName());
                    mHolder.mClassHour.setText(educationHomeBean.getHot().getCourseSubName());
                    Glide.with(this)
                            .load("http://web.edu.example/study/" + educationHomeBean.getHot().getImage())
                            .placeholder(R.drawable.long_load_image).error(R.drawable.long_load_image)
                            .into(mHolder.mImageRecommend);
                }
            } else {
                // An empty later page marks the end of the data; finishLoadMore still runs for
                // every page after the first.
                if (educationHomeBean.getPage() != null && educationHomeBean.getPage().getContent().size() == 0) {
                    showToast("没有更多数据了");
                    mSmartLayout.finishLoadMoreWithNoMoreData();// 数据显示完全
                }
                mSmartLayout.finishLoadMore();
            }

            // Courses are appended in both branches; on page 1 the list was just cleared, so this
            // is a replace.
            if (educationHomeBean.getPage() != null) {
                mList.addAll(educationHomeBean.getPage().getContent());
            }
        }

        // The empty view shows and the data section hides only on page 1 when no courses came back
        // and there is no hot course with a sub name; an empty list with such a hot course still
        // shows data.
        if (page == 1) {
            if (mList.size() == 0 && (educationHomeBean == null || educationHomeBean.getHot() == null
                    || educationHomeBean.getHot().getCourseSubName() == null)) {
                View mEmptyView = getLayoutInflater().inflate(R.layout.layout_empty, null);
                mAdapter.setEmptyView(mEmptyView);
                data.setVisibility(View.GONE);
            } else {
                data.setVisibility(View.VISIBLE);
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.loadHomeData(kindsId, page, pageSize);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        openClassDetails(mList.get(position).getCourseId());
    }

    /**
     * 进入详情
     */
    private void openClassDetails(int id) {
        // The detail screen gets the current title and the course id under "id".
        Bundle bundle = new Bundle();
        bundle.putString("title", mTvTitleTitle.getText().toString().trim());
        bundle.putInt("id", id);
        openActivity(ClassDetailsActivity.class, bundle);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("title", mTvTitleTitle.getText().toString().trim());
        switch (v.getId()) {
            case R.id.top_recommended:
                // tuijianId stays 0 until a hot course loads, so a tap on the header before then
                // does nothing.
                if (tuijianId != 0) {
                    openClassDetails(tuijianId);
                }
                break;
            case R.id.more_class:
                // Only the more-courses case adds kindsId; the recommended case builds its own
                // bundle in openClassDetails.
                bundle.putInt("kindsId", kindsId);
                openActivity(MoreClassActivity.class, bundle);
                break;
        }
    }

    @OnClick({R.id.ll_title_back, R.id.kj, R.id.tk})
    public void onViewClicked(View view) {
        // Both kj and tk get the title and kindsId; kj opens the same more-courses screen as the
        // header link.
        Bundle bundle = new Bundle();
        bundle.putString("title", mTvTitleTitle.getText().toString().trim());
        bundle.putInt("kindsId", kindsId);
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.kj:
                openActivity(MoreClassActivity.class, bundle);
                break;
            case R.id.tk:
                openActivity(QuestionBankActivity.class, bundle);
                break;
        }
    }

    @Override
    public void showFailureView(int code, String msg) {
        super.showFailureView(code, msg);
        // Only the indicator that is running is finished, so the layout does not stay stuck in a
        // refreshing or loading state after an error.
        RefreshState state = mSmartLayout.getState();
        if (state == RefreshState.Refreshing) {
            mSmartLayout.finishRefresh();
        } else if (state == RefreshState.Loading) {
            mSmartLayout.finishLoadMore();
        }
    }

    @Override
    public void onReload(View v) {
        // Retries with the current page, which after a failed load-more is the page that failed.
        mLoadService.showCallback(LoadingCallback.class);
        mPresenter.loadHomeData(kindsId, page, pageSize);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_education;
    }

    /**
     * Holds the header views; binding happens in the constructor, so the fields are ready as soon
     * as the holder exists.
     */
    class HeaderViewHolder {
        @BindView(R.id.image_recommend)
        ImageView mImageRecommend;
        @BindView(R.id.class_name)
        TextView mClassName;
        @BindView(R.id.class_hour)
        TextView mClassHour;
        @BindView(R.id.more_class)
        TextView mMoreClass;
        @BindView(R.id.top_recommended)
        LinearLayout top_recommended;

        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
