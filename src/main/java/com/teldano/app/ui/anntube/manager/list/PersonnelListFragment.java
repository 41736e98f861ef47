/*
 * Shows a pageable personnel list in a RecyclerView inside a pull-to-refresh layout, asking
 * PersonnelListPresenter for pages and rendering what it returns through showPersonneListData. The
 * page field is state shared by all three: refresh sets it to 1, load-more increments it, and the
 * display callback reads it to decide whether to replace or append rows. A load-status service
 * wrapping the list switches between loading, success and empty views. Tapping a row opens
 * InfoDetailsActivity in update mode for that row's id.
 */
package com.teldano.app.ui.anntube.manager.list;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldano.app.R;
import com.teldano.app.adapter.anntube.AnnPersonneListAdapter;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.bean.ann.PersonnelBean;
import com.teldano.app.status.EmptyCallback;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.ui.anntube.details.InfoDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

public class PersonnelListFragment extends MVPBaseFragment<PersonnelListContract.PersonnelListContractView, PersonnelListPresenter> implements BaseQuickAdapter.OnItemChildClickListener, PersonnelListContract.PersonnelListContractView {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;

    /**
     * Rows are changed in place by showPersonneListData through clear and addAll; the adapter was
     * built with this same instance.
     */
    private List<PersonnelBean> mList;
    private AnnPersonneListAdapter mAdapter;
    /**
     * One-based page sent with each request; a value of 1 makes the next result replace the list,
     * and any higher value appends to it.
     */
    private int page = 1;
    /**
     * Page size sent with every request; nothing here changes it.
     */
    private int size = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personnel_list;
    }

    @Override
    protected void initView() {
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Restarting at page 1 makes showPersonneListData clear the old rows and turn
                // load-more back on.
                page = 1;
                loadData();
            }
        });
        mSmartLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request, so after the first load a load-more
                // asks for page 2 and its rows are appended.
                page++;
                loadData();
            }
        });

        // Wraps the RecyclerView in the load-status service, then shows the loading view until a
        // result arrives and showSuccess replaces it.
        registereLoadSir(mRecyclerView);
        mLoadService.showCallback(LoadingCallback.class);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mList = new ArrayList<>();
        mAdapter = new AnnPersonneListAdapter(R.layout.ann_item_personne_layout, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes mList directly, which matches the row because the adapter
                // displays that same list.
                bundle.putInt("id", mList.get(position).getId());
                bundle.putString("type", "update");
                openActivity(InfoDetailsActivity.class, bundle);
            }
        });

    }

    @Override
    protected void visibleToUser() {
        // Loading starts when the fragment becomes visible rather than in initData, using whatever
        // page is current.
        loadData();
    }

    @Override
    public void loadData() {
        mPresenter.loadPersonneList("", page, size);
    }

    @Override
    public void onReload(View v) {
        // The loading view is shown again before retrying so the retry is visible.
        mLoadService.showCallback(LoadingCallback.class);
        loadData();
    }

    @Override
    public void showPersonneListData(List<PersonnelBean> list) {
        mLoadService.showSuccess();
        // A result for page 1 drops the old rows, ends the refresh spinner and clears the
        // no-more-data flag, so load-more works again after an earlier end of data.
        if (page == 1) {
            mList.clear();
            mSmartLayout.finishRefresh();
            mSmartLayout.setNoMoreData(false);
        } else {
            // An empty later page marks the end of data: the layout stops offering load-more and
            // the user sees a toast.
            if (list != null && list.size() == 0) {
                mSmartLayout.finishLoadMoreWithNoMoreData();
                showToast("暂无更多数据");
            }
            mSmartLayout.finishLoadMore();
        }

        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
        // The empty view depends on the merged total, so it appears when page 1 returns nothing
        // but not when a later page is empty after earlier rows.
        if (mList.size() == 0) {
            mLoadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks on a row's edit and jieBang views only show a toast; any other child id falls
        // through with no action.
        switch (view.getId()) {
            case R.id.edit:
                showToast("编辑");
                break;

            case R.id.jieBang:
                showToast("解绑");
                break;
        }
    }

    @Override
    public void showFailureView(int code, String msg) {
        super.showFailureView(code, msg);

        // Ends whichever gesture is running, so its spinner does not keep turning after a failed
        // request; in any other state nothing is finished.
        RefreshState state = mSmartLayout.getState();
        if (state == RefreshState.Refreshing) {
            mSmartLayout.finishRefresh();
        } else if (state == RefreshState.Loading) {
            mSmartLayout.finishLoadMore();
        }
    }
}
