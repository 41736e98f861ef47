/*
 * Shows a pull-to-refresh, paged list of personnel entries. initView wires the refresh and
 * load-more gestures, and initData builds the adapter over mList. Each gesture adjusts page and
 * then calls loadData, which asks the presenter for that page. The presenter answers through
 * showSiginListData, which replaces the list on page 1, appends on later pages and closes the
 * matching animation. showFailureView closes whichever animation is running.
 */
package com.teldano.app.ui.anntube.signin;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldano.app.R;
import com.teldano.app.adapter.anntube.AnnSiginListAdapter;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.bean.ann.PersonnelBean;
import com.teldano.app.status.EmptyCallback;
import com.teldano.app.status.LoadingCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 报名签到列表
 */

public class AnnSiginFragment extends MVPBaseFragment<AnnSiginContract.AnnSiginView,AnnSiginPresenter> implements BaseQuickAdapter.OnItemChildClickListener,AnnSiginContract.AnnSiginView{
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;

    private List<PersonnelBean> mList;
    private AnnSiginListAdapter mAdapter;
    /**
     * Next page to request. Refresh resets it to 1 and load-more increments it before asking, so
     * the first scroll to the end requests page 2.
     */
    private int page = 1;
    private int size = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ann_sigin;
    }

    @Override
    protected void initView() {
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        mSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadData();
            }
        });
        registereLoadSir(mRecyclerView);
        // The screen starts in the loading state until showSiginListData switches the status to
        // success.
        mLoadService.showCallback(LoadingCallback.class);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // mList is handed to the adapter; later changes go into mList and are followed by
        // notifyDataSetChanged so the rows redraw.
        mList = new ArrayList<>();
        mAdapter = new AnnSiginListAdapter(R.layout.ann_item_sigin_layout,mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void loadData() {
        // Searches with an empty keyword and the current page and size.
        mPresenter.loadSiginList("",page,size);
    }

    @Override
    public void onReload(View v) {
        // Retry from the status view shows loading again and requests the current page again.
        mLoadService.showCallback(LoadingCallback.class);
        loadData();
    }

    @Override
    public void showSiginListData(List<PersonnelBean> listBeans) {
        mLoadService.showSuccess();
        // Page 1 means a refresh: old entries are dropped and the no-more-data flag is cleared so
        // load-more works again.
        if (page == 1) {
            mList.clear();
            mSmartLayout.finishRefresh();
            mSmartLayout.setNoMoreData(false);
        } else {
            // A later page that comes back empty marks the end and shows a toast. For example,
            // page 3 after 20 entries marks the end and leaves those 20 entries in place.
            if (listBeans != null && listBeans.size() == 0) {
                mSmartLayout.finishLoadMoreWithNoMoreData();
                showToast("暂无更多数据");
            }
            mSmartLayout.finishLoadMore();
        }

        mList.addAll(listBeans);
        mAdapter.notifyDataSetChanged();

        // The empty view appears only when no entries remain in total, so an empty later page
        // keeps the list visible.
        if (mList.size() == 0) {
            mLoadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        showToast("报名");
    }

    @Override
    public void showFailureView(int code, String msg) {
        super.showFailureView(code, msg);
        // Reads the layout state so that only the running animation, refresh or load-more, is
        // finished.
        RefreshState state = mSmartLayout.getState();
        if (state == RefreshState.Refreshing) {
            mSmartLayout.finishRefresh();
        } else if (state == RefreshState.Loading) {
            mSmartLayout.finishLoadMore();
        }
    }

}
