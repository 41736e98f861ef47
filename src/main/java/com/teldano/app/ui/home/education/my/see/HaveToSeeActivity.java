/*
 * Shows the signed-in user's watched courses as a paged vertical list with pull-to-refresh and
 * load-more. initView reads the stored user id and wires the refresh layout, and initData builds
 * the list and adapter and sends the first request. Every fetch goes through getData to the
 * presenter, which answers through showData or showFailureView. The page field is shared state:
 * refresh resets it to 1, load-more increments it, and showData uses it to choose between
 * replacing and appending the list. Tapping a row opens the course detail screen for that item.
 */
package com.teldano.app.ui.home.education.my.see;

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
import com.teldano.app.adapter.education.my.BoughtCourseAdapter;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.bean.education.my.HaveSeeCourseBean;
import com.teldano.app.status.EmptyCallback;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.ui.home.education.details.ClassDetailsActivity;
import com.teldano.app.utils.SharedPrefsManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

/**
 * 已看课程
 */
public class HaveToSeeActivity extends MVPBaseActivity<HaveToSeeContract.HaveToSeeView, HaveToSeePresenter>
        implements BaseQuickAdapter.OnItemClickListener, HaveToSeeContract.HaveToSeeView {


    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;


    /**
     * The page sent to the server, counted from 1. showData treats 1 as a full reload and any
     * other value as an append.
     */
    private int page = 1;
    /**
     * Rows per page, sent as the rows argument of the request.
     */
    private int pageSize = 10;
    private BoughtCourseAdapter mAdapter;
    /**
     * The same list object the adapter was built on, so it is changed in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    private List<HaveSeeCourseBean.ContentBean> mList;
    private String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_have_to_see;
    }


    @Override
    protected void initView() {
        mTvTitleTitle.setText("已看课程");
        // Falls back to an empty string when no id is stored, and the request is still sent with
        // that value.
        userId = SharedPrefsManager.getInstance().getStringIn("teldaNo", "PCUserId", "");
        registereLoadSir(mRecyclerView);
        // The loading placeholder covers the list until showData or the failure path changes it.
        mLoadService.showCallback(LoadingCallback.class);


        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting before the fetch makes showData clear the list and allow load-more
                // again.
                page = 1;
                getData();
            }
        });

        mSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advancing first means showData sees a page above 1 and appends instead of
                // replacing.
                page++;
                getData();
            }
        });
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The list must exist before the adapter is built on it and before getData runs, since
        // showData writes into it.
        mList = new ArrayList<>();
        mAdapter = new BoughtCourseAdapter(R.layout.item_bought_course, mList);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        getData();
    }


    /**
     * Retry from the load-state view resends the current page instead of resetting to 1.
     */
    @Override
    public void onReload(View v) {
        mLoadService.showCallback(LoadingCallback.class);
        getData();
    }


    private void getData() {
        mPresenter.loadHaveSeeList(userId, page, pageSize);
    }


    @OnClick({R.id.ll_title_back})
    public void onViewClicked() {
        finish();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The position indexes mList directly because the adapter shows that same list. Title and
        // id are the keys passed to the detail screen.
        bundle.putString("title", mList.get(position).getBook().getCourseName());
        bundle.putInt("id", mList.get(position).getBookId());
        openActivity(ClassDetailsActivity.class, bundle);
    }

    @Override
    public void showData(HaveSeeCourseBean bean) {
        // First page: allow load-more again, stop the refresh spinner and replace the list
        // contents.
        if (page == 1) {
            mSmartLayout.setNoMoreData(false);
            mSmartLayout.finishRefresh();
            mList.clear();
            mList.addAll(bean.getContent());
        } else {
            // A non-null but empty page after the first marks the end. For example, with 23 items
            // and a page size of 10, page 4 returns 0 rows, so the toast shows and load-more is
            // locked.
            if (bean != null && bean.getContent() != null&&bean.getContent().size()==0) {
                showToast("没有更多数据了");
                mSmartLayout.finishLoadMoreWithNoMoreData();
            }
            // Runs in every append case, so the footer spinner stops even when the content is
            // null.
            mSmartLayout.finishLoadMore();
            if (bean != null && bean.getContent() != null) {
                mList.addAll(bean.getContent());
            }
        }
        // The empty placeholder appears only when the whole list is empty, such as a first page
        // with zero rows.
        if (mList.size() == 0) {
            mLoadService.showCallback(EmptyCallback.class);
        }
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void showFailureView(int status, String errorMessage) {
        super.showFailureView(status, errorMessage);
        // The layout's current state tells which gesture started the failed request, so only that
        // indicator is stopped.
        RefreshState state = mSmartLayout.getState();
        if (state == RefreshState.Refreshing) {
            mSmartLayout.finishRefresh();
        } else if (state == RefreshState.Loading) {
            mSmartLayout.finishLoadMore();
        }
    }
}
