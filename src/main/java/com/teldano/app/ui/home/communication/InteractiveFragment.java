/*
 * Shows a paged list of forum posts with pull-to-refresh and load-more, backed by
 * InteractivePresenter. Both gestures adjust pageNum and call loadData. The presenter answers with
 * showInteractiveListData, which replaces or appends to mList, the list the adapter also holds, or
 * with showFailureView, which winds the gesture back. Tapping a post opens its details with
 * request code 100; on return, that post's reply and view counts are fetched and patched in place
 * through showCount.
 */
package com.teldano.app.ui.home.communication;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldano.app.R;
import com.teldano.app.adapter.InteractiveAdapter;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.bean.CountBean;
import com.teldano.app.bean.InteractiveBean;
import com.teldano.app.ui.home.communication.details.InteractiveDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

public class InteractiveFragment extends MVPBaseFragment<InteractiveContract.InteractiveView, InteractivePresenter>
        implements BaseQuickAdapter.OnItemClickListener, InteractiveContract.InteractiveView, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    /**
     * Page index starting at 1. When it is 1 the next result replaces the list; any higher value
     * means the result is appended.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private List<InteractiveBean> mList;
    private InteractiveAdapter mAdapter;
    /**
     * Id of the most recently tapped post, kept so onActivityResult knows whose counts to reload.
     */
    private int id;

    @Override
    protected void initView() {
        mSmartLayout.setOnRefreshListener((OnRefreshListener) this);
        mSmartLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) this);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mList = new ArrayList<>();
        // The adapter keeps this same list object, so later updates go through mList.clear and
        // addAll followed by a notify call, not through a new list.
        mAdapter = new InteractiveAdapter(R.layout.item_home_commication, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        showLoadingView();
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interactive;
    }

    @Override
    public void loadData() {
        mPresenter.loadInteractiveList("", pageNum, pageSize);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: after the first page, pageNum goes from 1 to 2; if that request fails,
        // showFailureView sets it back to 1.
        pageNum += 1;
        loadData();
    }

    @Override
    public void showInteractiveListData(List<InteractiveBean> list) {
        if (pageNum == 1) {
            mList.clear();
            // Re-enables load-more in case an earlier empty page had marked the list as finished.
            mSmartLayout.setNoMoreData(false);
            mSmartLayout.finishRefresh();
            if (list != null && list.size() == 0) {
                View inflate = getLayoutInflater().inflate(R.layout.layout_empty, null);
                mAdapter.setEmptyView(inflate);
            }
        } else {
            // An empty later page ends paging: nothing is appended, and load-more stays disabled
            // until a refresh resets it.
            if (list != null && list.size() == 0) {
                showToast("暂无更多数据");
                mSmartLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            mSmartLayout.finishLoadMore();
        }
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCount(CountBean countBean) {
        if (countBean != null) {
            // Linear search by post id, comparing the ids as strings. Only the first matching post
            // is updated, and then the method returns.
            for (int i = 0; i < mList.size(); i++) {
                InteractiveBean index = mList.get(i);
                int id = index.getId();
                if (TextUtils.equals(countBean.getId() + "", id + "")) {
                    // ping goes into hfnum and liu goes into hits_show, both converted to strings.
                    index.setHfnum(countBean.getPing() + "");
                    index.setHits_show(countBean.getLiu() + "");
                    mAdapter.notifyItemRangeChanged(i, 2);
                    return;
                }
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The id is stored in the field, not only in the bundle, because onActivityResult needs it
        // after the details screen closes.
        id = mList.get(position).getId();
        bundle.putInt("id", id);
        Intent intent = new Intent(getContext(), InteractiveDetailsActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Counts are reloaded for request 100 whatever resultCode the details screen returned,
        // including when the user simply backed out.
        if (requestCode == 100) {
            //刷新回复数和浏览数
            mPresenter.loadInteractiveCount(id);
        }
    }

    @Override
    public void showFailureView(int code, String msg) {
        super.showFailureView(code, msg);
        // The layout state shows which gesture failed. A failed refresh only stops the spinner. A
        // failed load-more also steps pageNum back, so the next load-more asks for the same page
        // again.
        RefreshState state = mSmartLayout.getState();
        if (state == RefreshState.Refreshing) {
            mSmartLayout.finishRefresh();
        } else if (state == RefreshState.Loading) {
            pageNum -= 1;
            mSmartLayout.finishLoadMore();
        }
    }
}
