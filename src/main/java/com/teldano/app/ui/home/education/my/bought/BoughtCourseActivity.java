/*
 * Shows a paged list of the user's bought courses, with pull-to-refresh and load-more. initView
 * reads the stored user id and wires the refresh layout so a refresh resets page to 1 and a
 * load-more advances it, and initData builds the adapter over mList and sends the first request.
 * Each request goes through the presenter, which calls back showBoughtCourse. That method uses the
 * shared page field to decide whether to replace or append rows and which indicator to close.
 * Tapping a row opens the course details screen.
 */
package com.teldano.app.ui.home.education.my.bought;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldano.app.R;
import com.teldano.app.adapter.education.my.BoughtCourseAdapter2;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.bean.education.my.HaveBoughtCourse;
import com.teldano.app.status.EmptyCallback;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.ui.home.education.details.ClassDetailsActivity;
import com.teldano.app.ui.home.education.my.bought.BoughtCourseContract.BoughtCourseView;
import com.teldano.app.utils.SharedPrefsManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BoughtCourseActivity extends MVPBaseActivity<BoughtCourseView, BoughtCoursePresenter> implements BaseQuickAdapter.OnItemClickListener, BoughtCourseView {
    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;

    /**
     * One-based page number shared by the listeners and the result callback; starting from 1, two
     * load-mores make it 3, and a refresh sets it back to 1.
     */
    private int page = 1;
    /**
     * Rows requested per page, sent unchanged with every request.
     */
    private int pageSize = 10;
    /**
     * Backing list handed to the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than being replaced.
     */
    private List<HaveBoughtCourse.ContentBean> mList;
    private BoughtCourseAdapter2 mAdapter;
    private String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bought_course;
    }

    @Override
    protected void initView() {
        // Reads the user id from the "teldaNo" preference store under "PCUserId", defaulting to an
        // empty string; every request sends this value unchanged.
        userId = SharedPrefsManager.getInstance().getStringIn("teldaNo", "PCUserId", "");
        mTvTitleTitle.setText("已购课程");
        // Wraps the RecyclerView in the load-status holder so that loading and empty screens can
        // take its place; mLoadService is used right after.
        registereLoadSir(mRecyclerView);
        mLoadService.showCallback(LoadingCallback.class);

        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });

        mSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
            }
        });
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mList = new ArrayList<>();
        mAdapter = new BoughtCourseAdapter2(R.layout.item_bought_course, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);
        // The first request goes out with page at its initial value of 1.
        getData();
    }

    @Override
    public void onReload(View v) {
        // Retry from the status screen shows loading again and re-requests the current page.
        mLoadService.showCallback(LoadingCallback.class);
        getData();
    }

    private void getData() {
        mPresenter.loadBoughtCourses(userId, page, pageSize);
    }

    @OnClick({R.id.ll_title_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Passes the tapped course's name and id under the keys "title" and "id", taking both from
        // the same mList position the adapter shows.
        bundle.putString("title", mList.get(position).getCourseName());
        bundle.putInt("id", mList.get(position).getCourseId());
        openActivity(ClassDetailsActivity.class, bundle);
    }

    @Override
    public void showBoughtCourse(HaveBoughtCourse result) {
        // Page 1 means a first load or a refresh: load-more is enabled again, the refresh
        // indicator is closed, and the list contents are replaced.
        if (page == 1) {
            mSmartLayout.setNoMoreData(false);
            mSmartLayout.finishRefresh();
            mList.clear();
            mList.addAll(result.getContent());
        } else {
            // An empty page past the first shows a toast and marks the footer as having no more
            // data; the flag is cleared again only by the page-1 branch.
            if (result != null && result.getContent() != null && result.getContent().size() == 0) {
                showToast("没有更多数据了");
                mSmartLayout.finishLoadMoreWithNoMoreData();
            }
            mSmartLayout.finishLoadMore();
            mList.addAll(result.getContent());
        }

        // The empty screen appears only when the whole list is empty, for example when page 1
        // comes back with no items.
        if (mList.size() == 0) {
            mLoadService.showCallback(EmptyCallback.class);
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFailureView(int errorCode, String msg) {
        super.showFailureView(errorCode, msg);
        // On failure, closes whichever indicator is active, Refreshing or Loading, so the layout
        // does not keep spinning.
        RefreshState state = mSmartLayout.getState();
        if (state == RefreshState.Refreshing) {
            mSmartLayout.finishRefresh();
        } else if (state == RefreshState.Loading) {
            mSmartLayout.finishLoadMore();
        }
    }
}
