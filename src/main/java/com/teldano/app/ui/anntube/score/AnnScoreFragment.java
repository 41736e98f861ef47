/*
 * Shows a searchable, pageable list of ScorePendingBean entries with pull-to-refresh and
 * load-more, fetching pages from AnnScorePresenter. The page field links the gestures to the
 * display callback: refresh sets it to 1 so results replace the list, and load-more increments it
 * so results are appended. Both loadData and retry send the same request, and each result switches
 * the load-status view to success before rendering, or to the empty view if no rows remain.
 * Tapping a row opens InfoDetailsActivity in details mode for its id.
 */
package com.teldano.app.ui.anntube.score;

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
import com.teldano.app.adapter.anntube.AnnScoreListAdapter;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.bean.ann.ScorePendingBean;
import com.teldano.app.status.EmptyCallback;
import com.teldano.app.ui.anntube.details.InfoDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AnnScoreFragment extends MVPBaseFragment<AnnScoreContract.AnnScoreContractView, AnnScorePresenter> implements AnnScoreContract.AnnScoreContractView {


    @BindView(R.id.et_nameOrIdCard)
    EditText mEtNameOrIdCard;
    @BindView(R.id.search)
    LinearLayout mSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;

    private List<ScorePendingBean> mList;
    private AnnScoreListAdapter mAdapter;
    /**
     * One-based page shared by the refresh and load-more listeners and by showScoreData.
     */
    private int page = 1;
    private int size = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ann_score;
    }

    @Override
    protected void initView() {
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Restarting at page 1 makes showScoreData clear the list and clear the
                // no-more-data flag.
                page = 1;
                loadData();
            }
        });
        mSmartLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // For example, after page 1 a load-more requests page 2 and its entries are
                // appended.
                page++;
                loadData();
            }
        });
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mList = new ArrayList<>();
        mAdapter = new AnnScoreListAdapter(R.layout.ann_item_check_layout, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        // Wraps the RecyclerView in the load-status service that showScoreData switches between
        // the success and empty views.
        registereLoadSir(mRecyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showToast("条目添加事件");
                Bundle bundle = new Bundle();
                // The position indexes mList, the same list the adapter displays.
                bundle.putInt("id", mList.get(position).getId());
                bundle.putString("type", "details");
                openActivity(InfoDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void loadData() {
        mPresenter.loadScoreList("", page, size);
    }

    @Override
    public void onReload(View v) {
        // Retry repeats the request for the current page without showing a loading view first.
        loadData();
    }

    /**
     * Clicks on the search view are routed here by AnnScoreFragment_ViewBinding; the handler shows
     * a toast and does not read mEtNameOrIdCard.
     */
    @OnClick
    public void onClickView() {
        showToast("搜索");
    }

    @Override
    public void showScoreData(List<ScorePendingBean> list) {
        mLoadService.showSuccess();
        // Page 1 replaces the contents and turns load-more back on after an earlier end of data.
        if (page == 1) {
            mList.clear();
            mSmartLayout.finishRefresh();
            mSmartLayout.setNoMoreData(false);
        } else {
            // An empty later page ends paging and shows a toast; a non-empty one only stops the
            // load-more spinner.
            if (list != null && list.size() == 0) {
                mSmartLayout.finishLoadMoreWithNoMoreData();
                showToast("暂无更多数据");
            }
            mSmartLayout.finishLoadMore();
        }

        mList.addAll(list);

        // The empty view depends on the merged total, so an empty page 3 after earlier entries
        // leaves the list shown.
        if (mList.size() == 0) {
            mLoadService.showCallback(EmptyCallback.class);
        }
        mAdapter.notifyDataSetChanged();
    }
}
