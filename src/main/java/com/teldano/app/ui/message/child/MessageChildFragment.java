/*
 * Lists a paged stream of messages, chosen by the type argument, with pull-to-refresh and
 * load-more. Refresh resets pageNo to 1 and load-more raises it before calling loadData. When the
 * reply arrives, showMessageList reads pageNo to decide whether to replace the rows or append to
 * them. Tapping a row opens MessageWebActivity with that row's id and read flag.
 */
package com.teldano.app.ui.message.child;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldano.app.R;
import com.teldano.app.adapter.MessageAdapter;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.bean.MessageBean;
import com.teldano.app.status.EmptyCallback;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.ui.message.content.MessageWebActivity;
import com.teldano.app.utils.SharedPrefsManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日推荐/系统消息 页面
 */
public class MessageChildFragment extends MVPBaseFragment<MessageChildContract.MessageChildView, MessageChildPresenter> implements BaseQuickAdapter.OnItemClickListener, MessageChildContract.MessageChildView, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;

    /**
     * Taken from the arguments in onAttach; it stays 0 when there are none.
     */
    private int type;
    private int userId;
    /**
     * A page index that starts at 1. showMessageList relies on it still holding the page of the
     * request being answered.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private List<MessageBean.ContentBean> mList;
    private MessageAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_child;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
        }
    }

    @Override
    protected void initView() {
        mSmartLayout.setOnRefreshListener((OnRefreshListener) this);
        mSmartLayout.setOnLoadMoreListener((OnLoadMoreListener) this);

        registereLoadSir(mRecyclerView);
        mLoadService.showCallback(LoadingCallback.class);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mList = new ArrayList<>();
        mAdapter = new MessageAdapter(R.layout.msg_system, mList);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        // Falls back to 0 when no id is stored.
        userId = SharedPrefsManager.getInstance().getIntIn("teldaNo", "id", 0);
    }

    @Override
    public void loadData() {
        // type + "" turns the int into the string the presenter expects; for example, 2 becomes
        // "2".
        mPresenter.loadMessages(userId, pageNo, pageSize, type + "");
    }

    @Override
    public void onReload(View v) {
        mLoadService.showCallback(LoadingCallback.class);
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        pageNo = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        pageNo += 1;
        loadData();
    }

    @Override
    public void showMessageList(List<MessageBean.ContentBean> bean) {
        //下拉刷新 清空数据列表
        if (pageNo == 1) {
            mList.clear();
            mSmartLayout.finishRefresh();//隐藏下拉刷新头部
            mSmartLayout.setNoMoreData(false);//开启上滑加载
        } else {
            // An empty later page ends paging. A null page is only treated as nothing to append.
            if (bean != null && bean.size() == 0) {
                showToast("暂无更多数据");
                mSmartLayout.finishLoadMoreWithNoMoreData();// 结束加载，并标记没有更多数据
            }
            mSmartLayout.finishLoadMore();//结束加载更多
        }

        if (bean != null) {
            mList.addAll(bean);
        }
        // This is checked after merging, so an empty later page keeps the rows already shown.
        if (mList.size() == 0) {//数据列表为空,显示无数据状态
            mLoadService.showCallback(EmptyCallback.class);
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle extras = new Bundle();
        // position indexes mList directly, which works because the adapter was built on this same
        // list.
        extras.putInt("mId", mList.get(position).getId());
        extras.putInt("isRead", mList.get(position).getIs_read());
        openActivity(MessageWebActivity.class, extras);
    }

    @Override
    public void showFailureView(int code, String msg) {
        super.showFailureView(code, msg);
        //结束当前的刷新或加载状态
        RefreshState state = mSmartLayout.getState();
        // Stop whichever animation is still running, so that a failed refresh or load-more does
        // not leave the header or footer spinning.
        if (state == RefreshState.Refreshing) {
            mSmartLayout.finishRefresh();
        } else if (state == RefreshState.Loading) {
            mSmartLayout.finishLoadMore();
        }
    }
}
