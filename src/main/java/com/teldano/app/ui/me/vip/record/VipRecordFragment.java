/*
 * Shows one merged list of purchase records that comes from two separate presenter requests, one
 * keyed by the string userId and one by the int jzmUserId. Both requests start when the fragment
 * becomes visible, on pull-to-refresh and on reload. Each reply replaces only the rows it owns,
 * marked by the Jg flag, so the other source's rows survive. Two completion flags make the empty
 * state appear only once both replies have arrived and the merged list is still empty.
 */
package com.teldano.app.ui.me.vip.record;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.teldano.app.R;
import com.teldano.app.adapter.VipRecordAdapter;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.bean.vip.BuyVipListBean;
import com.teldano.app.status.EmptyCallback;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.utils.SharedPrefsManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VipRecordFragment extends MVPBaseFragment<VipRecordContract.VipRecordView, VipRecordPresenter> implements VipRecordContract.VipRecordView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;

    /**
     * Read once in initView from shared preferences. A missing value falls back to the empty
     * string here and to 0 for jzmUserId, and that value is still sent with the request.
     */
    private String userId;
    private int jzmUserId;

    /**
     * Backing list shared with the adapter and holding rows from both sources: Jg true marks rows
     * from showBuyVipList, and Jg false marks rows from showBuyJzmVipList.
     */
    private List<BuyVipListBean> mList;
    private VipRecordAdapter mAdapter;
    /**
     * Each flag is set when its reply first arrives and is never reset, so after the first round
     * every later reply redraws and checks for emptiness at once.
     */
    private boolean jGComplete = false;
    private boolean jzmComplete = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip_record;
    }

    @Override
    protected void initView() {
        userId = SharedPrefsManager.getInstance().getStringIn("teldaNo", "PCUserId", "");
        jzmUserId = SharedPrefsManager.getInstance().getIntIn("teldaNo", "id", 0);

        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPresenter.loadVipList(userId);
                mPresenter.loadJzmVipList(jzmUserId);
            }
        });

        mSmartLayout.setEnableLoadMore(false);//禁止加载更多
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mList = new ArrayList<>();
        mAdapter = new VipRecordAdapter(R.layout.item_vip_gm_record, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        // mLoadService is used on the next line, so the list has to be registered first.
        registereLoadSir(mRecyclerView);
        mLoadService.showCallback(LoadingCallback.class);
    }

    @Override
    protected void visibleToUser() {
        loadData();
    }

    @Override
    public void onReload(View v) {
        mLoadService.showCallback(LoadingCallback.class);
        loadData();
    }

    @Override
    public void loadData() {
        mPresenter.loadVipList(userId);
        mPresenter.loadJzmVipList(jzmUserId);
    }

    @Override
    public void showBuyVipList(List<BuyVipListBean> bean) {
        mSmartLayout.finishRefresh();//隐藏刷新头部

        // Tag every incoming row as owned by this source, so the next reply of the same kind can
        // find and remove it.
        for (int i = 0; i < bean.size(); i++) {
            bean.get(i).setJg(true);
        }

        // Remove only this source's previous rows; removing through the iterator avoids a
        // ConcurrentModificationException. Example: [A(Jg), B(not Jg)] plus the reply [C] leaves
        // [B, C(Jg)].
        Iterator<BuyVipListBean> it = mList.iterator();
        while (it.hasNext()) {
            BuyVipListBean item = it.next();
            if (item.isJg()) it.remove();
        }

        mList.addAll(bean);
        mAdapter.notifyDataSetChanged();

        jGComplete = true;
        if (jzmComplete) mAdapter.notifyDataSetChanged();

        if (jzmComplete && mList.size() == 0) {//两个列表都已获取且当前数据列表为空,显示无数据状态
            mLoadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void showBuyJzmVipList(List<BuyVipListBean> bean) {
        mSmartLayout.finishRefresh();//隐藏刷新头部

        for (int i = 0; i < bean.size(); i++) {
            bean.get(i).setJg(false);
        }

        // Same as the loop in showBuyVipList, but it keeps rows with Jg true and drops those with
        // Jg false.
        Iterator<BuyVipListBean> it = mList.iterator();
        while (it.hasNext()) {
            BuyVipListBean item = it.next();
            if (!item.isJg()) it.remove();
        }

        mList.addAll(bean);

        jzmComplete = true;
        // The redraw waits until the other source has answered once; until then the rows stay
        // unseen, and the first showBuyVipList reply draws both sets.
        if (jGComplete) mAdapter.notifyDataSetChanged();

        if (jGComplete && mList.size() == 0) {//两个列表都已获取且当前数据列表为空,显示无数据状态
            mLoadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void showFailureView(int code, String msg) {
        super.showFailureView(code, msg);
        //结束当前的刷新或加载状态
        RefreshState state = mSmartLayout.getState();
        // Close whichever animation is running, so that neither the refresh header nor the load
        // footer stays visible after the failure.
        if (state == RefreshState.Refreshing) {
            mSmartLayout.finishRefresh();
        } else if (state == RefreshState.Loading) {
            mSmartLayout.finishLoadMore();
        }
    }

}
