/*
 * Shows a paged list of pending-check records with pull-to-refresh and load-more. Refresh resets
 * page to 1 and load-more increments it. Both then call loadData, which asks CheckPresenter for
 * that page, and the presenter answers through showResultData. That callback either replaces or
 * extends the shared mList, settles the refresh layout, and switches the load-status view between
 * loading, success and empty. The search control and item taps only show a toast.
 */
package com.teldano.app.ui.anntube.check;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldano.app.R;
import com.teldano.app.adapter.anntube.AnnCheckListAdapter;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.bean.ann.CheckPendingBean;
import com.teldano.app.status.EmptyCallback;
import com.teldano.app.status.LoadingCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AnnCheckFragment extends MVPBaseFragment<CheckContract.View2, CheckPresenter> implements CheckContract.View2 {

    @BindView(R.id.et_nameOrIdCard)
    EditText mEtNameOrIdCard;
    @BindView(R.id.search)
    LinearLayout mSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;

    private AnnCheckListAdapter mAdapter;
    private List<CheckPendingBean> mList;
    /**
     * One-based page number. It is the only state that tells showResultData whether a result
     * replaces the list or is appended to it.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int size = 10;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ann_check;
    }

    @Override
    protected void initView() {
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                loadData();
            }
        });
        mSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                loadData();
            }
        });

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mList = new ArrayList<>();
        mAdapter = new AnnCheckListAdapter(R.layout.ann_item_check_layout, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        // Wraps the recycler view in the load-status container that mLoadService controls, so the
        // loading placeholder shows until the first result arrives.
        registereLoadSir(mRecyclerView);
        mLoadService.showCallback(LoadingCallback.class);
        //条目点击
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showToast("条目点击事件");
            }
        });

    }

    @Override
    public void loadData() {
        // Request type is fixed at 1, and page and size come from the fields above.
        mPresenter.loadCheckList(1, page, size);
    }

    @OnClick({R.id.search})
    public void onClickView() {
        showToast("搜索");
    }

    @Override
    public void showResultData(List<CheckPendingBean> list) {
        mLoadService.showSuccess();
        // First page: drop old rows, end the refresh animation and re-enable load-more, in case an
        // earlier load marked the end.
        if (page == 1) {
            mList.clear();
            mSmartLayout.finishRefresh();
            mSmartLayout.setNoMoreData(false);
        } else {
            // An empty later page marks the end. For example, if page 3 returns 0 items, further
            // load-more stops and a toast shows, while the rows from pages 1 and 2 stay.
            if (null != list && list.size() == 0) {
                mSmartLayout.finishLoadMoreWithNoMoreData();
                showToast("暂无更多数据");
            }
            mSmartLayout.finishLoadMore();
        }
        // list must be non-null here, since addAll reads it on every page.
        mList.addAll(list);
        // The empty placeholder appears only when the combined list is empty, for example when a
        // first page has no rows.
        if (mList.size() == 0) {
            mLoadService.showCallback(EmptyCallback.class);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReload(View view) {
        loadData();
    }
}
