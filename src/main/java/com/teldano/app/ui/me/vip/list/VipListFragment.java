/*
 * Shows the user's two VIP statuses, JG and Jzm, as a pull-to-refresh list. loadData uses the ids
 * cached from shared preferences in initView and asks VipListPresenter for both statuses. Each
 * result arrives through its show callback, which swaps in its entry; the adapter is notified only
 * once both kinds have arrived. Tapping an item child opens BuyVipActivity with arguments chosen
 * by the entry's kind.
 */
package com.teldano.app.ui.me.vip.list;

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
import com.teldano.app.adapter.VipListAdapter;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.bean.vip.BuyVipBean;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.ui.vip.BuyVipActivity;
import com.teldano.app.utils.SharedPrefsManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VipListFragment extends MVPBaseFragment<VipListContract.VipListView, VipListPresenter> implements BaseQuickAdapter.OnItemChildClickListener, VipListContract.VipListView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    /**
     * Backing list shared with the adapter, so changes appear only after a notify; the callbacks
     * keep at most one JG and one Jzm entry in it.
     */
    private List<BuyVipBean> mList;
    private VipListAdapter mAdapter;
    private String userId;
    private int jzmUserId;

    /**
     * Each flag is set by the first result of its kind and never cleared, so once both are set
     * every later result notifies the adapter at once.
     */
    private boolean jGComplete = false;
    private boolean jzmComplete = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip_list;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mList = new ArrayList<>();
        mAdapter = new VipListAdapter(R.layout.item_vip_gm_layout, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);

        registereLoadSir(mRecyclerView);
        mLoadService.showCallback(LoadingCallback.class);

    }

    @Override
    protected void initView() {
        // loadData does nothing while the PC id is empty, and a non-empty value must parse as an
        // int or parseInt throws.
        userId = SharedPrefsManager.getInstance().getStringIn("teldaNo", "PCUserId", "");
        jzmUserId = SharedPrefsManager.getInstance().getIntIn("teldaNo", "id", 0);

        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadData();
            }
        });

        // Only pull-to-refresh is used; loading more is switched off.
        mSmartLayout.setEnableLoadMore(false);
    }


    @Override
    protected void visibleToUser() {
        loadData();
    }

    @Override
    public void loadData() {
        // Both requests go out together and may complete in either order.
        if (!TextUtils.isEmpty(userId)) {
            mPresenter.loadJgVipStatus(Integer.parseInt(userId));
            mPresenter.loadJzmVipStatus(jzmUserId);
        }
    }

    @Override
    public void onReload(View view) {
        mLoadService.showCallback(LoadingCallback.class);
        loadData();
    }

    @Override
    public void showJgVipStatus(BuyVipBean vipBean) {
        // The tag is what both the removal loop and the click handler use to tell the two kinds
        // apart.
        vipBean.setJG(true);
        // Whichever result arrives first ends the refresh animation.
        mSmartLayout.finishRefresh();
        // Replace the previous entry of the same kind; the list is refreshed once both results are in
        if (mList.size() > 0) {
            for (Iterator<BuyVipBean> iterator = mList.iterator(); iterator.hasNext(); ) {
                BuyVipBean buyVipBean = iterator.next();
                if (buyVipBean.isJG()) {
                    iterator.remove();
                }
            }
        }

        // With [Jzm, JG] in the list, a new JG result removes the old JG and appends the new one,
        // giving [Jzm, JG']; the entry order follows arrival order.
        mList.add(vipBean);
        jGComplete = true;
        if (jzmComplete) {
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showJzmVipStatus(BuyVipBean vipBean) {
        // Mirror of showJgVipStatus for the Jzm kind: every non-JG entry is removed before the new
        // one is added.
        vipBean.setJG(false);
        mSmartLayout.finishRefresh();
        if (mList.size() > 0) {
            for (Iterator<BuyVipBean> iterator = mList.iterator(); iterator.hasNext(); ) {
                BuyVipBean buyVipBean = iterator.next();
                if (!buyVipBean.isJG()) {
                    iterator.remove();
                }
            }
        }

        mList.add(vipBean);
        jzmComplete = true;
        if (jGComplete) {
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // JG entries pass type 1 plus their info text as "time"; all others pass type 2 only.
        if (mList.get(position).isJG()) {
            bundle.putInt("type", 1);
            bundle.putString("time", mList.get(position).getInfo());
        } else {
            bundle.putInt("type", 2);
        }
        openActivity(BuyVipActivity.class, bundle);
    }

    @Override
    public void showFailureView(int code, String errorMsg) {
        super.showFailureView(code, errorMsg);
        // Ends whichever indicator is running, so a failed request doesn't leave the refresh
        // spinner showing.
        RefreshState state = mSmartLayout.getState();
        if (state == RefreshState.Refreshing) {
            mSmartLayout.finishRefresh();
        } else if (state == RefreshState.Loading) {
            mSmartLayout.finishLoadMore();
        }
    }
}
