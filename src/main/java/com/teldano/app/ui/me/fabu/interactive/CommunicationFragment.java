/*
 * Lists the current user's interactive posts, with pull-to-refresh, paged load-more, tap-to-open
 * and per-row delete. Every load goes through loadData, which sends the stored user id and pageNum
 * to CommunicationPresenter. The presenter answers through showCommunicationData, which replaces
 * mList when pageNum is 1 and extends it otherwise. A child click stores the row in index; the
 * confirm dialog deletes that row's id, and showDeleteData removes the same index from mList. The
 * empty text and publish button show only when mList is empty after an update.
 */
package com.teldano.app.ui.me.fabu.interactive;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldano.app.R;
import com.teldano.app.adapter.InteractiveAdapter;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.bean.InteractiveBean;
import com.teldano.app.ui.home.communication.add.AddInteractiveActivity;
import com.teldano.app.ui.home.communication.details.InteractiveDetailsActivity;
import com.teldano.app.utils.SharedPrefsManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CommunicationFragment extends MVPBaseFragment<CommunicationContract.CommunicationView,CommunicationPresenter> implements
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,CommunicationContract.CommunicationView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.publish)
    TextView mPublish;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    /**
     * Backing list shared with mAdapter; it is changed in place and followed by
     * notifyDataSetChanged, so the adapter keeps reading this same instance.
     */
    private List<InteractiveBean> mList;
    private InteractiveAdapter mAdapter;
    /**
     * 1-based page sent to the server: reset to 1 on each refresh or resume, and incremented on
     * each load-more.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int id;
    /**
     * Row chosen for deletion; it is read again by the dialog's delete button and by
     * showDeleteData.
     */
    private int index;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interactive2;
    }

    @Override
    protected void initView() {
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes showCommunicationData clear the list before adding the
                // fresh first page.
                pageNum = 1;
                loadData();
            }
        });

        mSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with 10 rows shown from page 1, load-more requests page 2 and its rows
                // are appended after them.
                pageNum++;
                loadData();
            }
        });
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        registereLoadSir(mRecyclerView);
        mList = new ArrayList<>();
        // The adapter is built over mList itself, not a copy of it.
        mAdapter = new InteractiveAdapter(R.layout.item_home_commication, mList, 2);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading from page 1 on every resume brings the list up to date after returning from
        // the add or details screen.
        pageNum = 1;
        loadData();
    }

    @Override
    public void loadData() {
        // The user id is read from the "teldaNo" prefs; it is 0 when nothing is stored.
        int userId = SharedPrefsManager.getInstance().getIntIn("teldaNo", "id", 0);
        mPresenter.getCommunicationList(userId,pageNum,pageSize);
    }

    @Override
    public void onReload(View v) {
        showLoadingView();
        loadData();
    }

    @OnClick(R.id.publish)
    public void onViewClicked() {
        openActivity(AddInteractiveActivity.class);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The tapped row's id is passed to InteractiveDetailsActivity under the key "id".
        this.id = mList.get(position).getId();
        bundle.putInt("id",id);
        openActivity(InteractiveDetailsActivity.class, bundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        this.index = position;
        showDelete();
    }

    private void showDelete() {
        //创建对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("是否要删除这条发布信息?:");
        builder.setTitle("提示:");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("删除",new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This uses the index saved in onItemChildClick; mList is changed only once the
                // server confirms, in showDeleteData.
                mPresenter.deleteCommunication(mList.get(index).getId());
            }
        });
        builder.show();
    }

    @Override
    public void showDeleteData(String msg) {
        showToast(msg);
        // The row is removed locally instead of reloading, so the rows already paged in stay in
        // place.
        mList.remove(index);
        mAdapter.notifyDataSetChanged();
        if (mList.size() ==0){
            mTvEmpty.setVisibility(View.VISIBLE);
            mPublish.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }else {
            mTvEmpty.setVisibility(View.GONE);
            mPublish.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCommunicationData(List<InteractiveBean> resultObj) {
        // Page 1 replaces the list and re-enables load-more, which an earlier empty page may have
        // switched off.
        if (pageNum == 1) {
            mList.clear();
            mSmartLayout.finishRefresh();
            mSmartLayout.setNoMoreData(false);
        } else {
            // An empty later page ends load-more with no more data and returns before the list or
            // the empty state is touched. Example: page 1 gives 10 rows and page 2 gives 4, making
            // 14. Page 3 with 0 rows passes the message to showToast and stops further load-more.
            if (mList != null && resultObj.size() == 0) {
                showToast("暂无更多数据");
                mSmartLayout.finishLoadMoreWithNoMoreData();
                return;
            } else {
                mSmartLayout.finishLoadMore();
            }
        }

        mList.addAll(resultObj);
        mAdapter.notifyDataSetChanged();
        // This is the same empty-state switch as in showDeleteData.
        if (mList.size() ==0){
            mTvEmpty.setVisibility(View.VISIBLE);
            mPublish.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }else {
            mTvEmpty.setVisibility(View.GONE);
            mPublish.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showFailureView(int retCode, String errStr) {
        super.showFailureView(retCode, errStr);
        // Only the running indicator is finished; a failed load started from onResume or onReload
        // is in neither state, so nothing is finished.
        RefreshState refreshState = mSmartLayout.getState();
        if (refreshState == RefreshState.Refreshing){
            //刷新失败
            mSmartLayout.finishRefresh();
        }else if (refreshState == RefreshState.Loading){
            //加载失败
            mSmartLayout.finishLoadMore();
        }
    }
}
