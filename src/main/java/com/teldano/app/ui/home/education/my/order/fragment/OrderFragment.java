/*
 * Shows one tab's list of orders, with paging and pull-to-refresh, and lets the user cancel a
 * pending order or open payment or course details for it. The type argument read in onAttach picks
 * the order state sent to OrderPresenter. Every load goes through loadData with the current
 * pageNo, and the presenter answers through showOrderBean or showDelete, which rebuild mList, the
 * list behind the adapter. pageNo and currentPostion are shared by the refresh handlers, the
 * dialog and the result callbacks.
 */
package com.teldano.app.ui.home.education.my.order.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldano.app.R;
import com.teldano.app.adapter.education.my.OrderItemAdapter;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.bean.education.my.MyOrderBean;
import com.teldano.app.status.EmptyCallback;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.ui.home.education.details.ClassDetailsActivity;
import com.teldano.app.ui.home.education.pay.PaymentOrderActivity;
import com.teldano.app.utils.NormalDialog;
import com.teldano.app.utils.SharedPrefsManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends MVPBaseFragment<OrderContract.OrderView, OrderPresenter> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, OrderContract.OrderView {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;

    private OrderItemAdapter mAdapter;
    private List<MyOrderBean.ContentBean> mList;

    /**
     * Defaults to 1, so a fragment created without arguments asks for order state 0.
     */
    private int type = 1;
    /**
     * Order state sent to the server: 0 for type 1, and 1 for any other type.
     */
    private int orderState = 0;
    private int pageNo = 1;
    private int pageSize = 10;
    private String userId;

    /**
     * Row index chosen in the delete dialog. showDelete removes this index when the server
     * confirms, so it must still point at the same order at that time.
     */
    private int currentPostion = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
            if (type == 1) {
                orderState = 0;
            } else {
                orderState = 1;
            }
        }

        // This is an empty string when no user id has been stored, and it is then sent as is.
        userId = SharedPrefsManager.getInstance().getStringIn("teldaNo", "PCUserId", "");
    }


    @Override
    protected void initView() {
        registereLoadSir(mRecyclerView);
        mLoadService.showCallback(LoadingCallback.class);

        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts paging at page 1, so showOrderBean replaces mList instead of
                // appending to it.
                pageNo = 1;
                loadData();
            }
        });

        mSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo is raised before the request, so the response is handled as a later page
                // and appended.
                ++pageNo;
                loadData();
            }
        });
    }

    @Override
    public void onReload(View v) {
        // Reloads with the current pageNo, which is 1 unless a later page was being loaded.
        mLoadService.showCallback(LoadingCallback.class);
        loadData();
    }


    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mList = new ArrayList<>();
        // The adapter receives type and the same mList instance that the result callbacks change
        // before they call notifyDataSetChanged.
        mAdapter = new OrderItemAdapter(R.layout.item_order_layout, mList, type);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }


    @Override
    public void loadData() {
        // The show-name and type filters are sent empty; only the user, the order state and the
        // paging values change.
        mPresenter.loadOrders("", userId, "", orderState, pageNo, pageSize);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts at page 1 and reloads, so orders paid for or changed on other
        // screens show up.
        pageNo = 1;
        loadData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.delete:  //取消订单
                // Opens a confirmation dialog; the order is removed only after Confirm and a
                // successful server reply.
                showBackDialog(mList.get(position).getOrderId(), position);
                break;
            case R.id.pay: //支付
                Bundle bundle = new Bundle();
                bundle.putDouble("price", mList.get(position).getOrderPrice());
                // The image path is the stored file name with the course image base address in
                // front of it.
                bundle.putString("imagePath", "http://pc.example/study/" + mList.get(position).getImage());
                bundle.putString("courseName", mList.get(position).getOrderName());
                bundle.putString("orderCode", mList.get(position).getOrderCode());
                openActivity(PaymentOrderActivity.class, bundle);
                break;
        }
    }

    private void showBackDialog(int orderId, int position) {
        new NormalDialog().showNormalDialog(getActivity(), new NormalDialog.NormalDialogListener() {
            @Override
            public void bindViews(TextView tvTitle, TextView tvCancel, TextView tvConfirm, TextView tvContent) {
                tvTitle.setText("温馨提示");
                tvCancel.setText("取消");
                tvConfirm.setText("确定");
                tvContent.setText("确定删除该订单吗？");
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                // The position is saved before the request so that showDelete knows which row to
                // drop.
                currentPostion = position;
                delete(orderId);
                dialog.dismiss();
            }
        });
    }

    private void delete(int orderId) {
        mPresenter.deleteOrder(orderId);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("title", mList.get(position).getOrderName());
        // Details open for the order's book id, not its order id.
        bundle.putInt("id", mList.get(position).getOrderBookId());
        openActivity(ClassDetailsActivity.class, bundle);
    }


    /**
     * 展示订单信息
     */
    @Override
    public void showOrderBean(MyOrderBean myOrderBean) {
        // Page 1 (from refresh, resume or reload) replaces the list and clears any earlier
        // no-more-data flag; later pages are appended.
        if (pageNo == 1) {
            mSmartLayout.setNoMoreData(false);
            mSmartLayout.finishRefresh();
            mList.clear();
            if (myOrderBean != null && myOrderBean.getContent() != null) {
                mList.addAll(myOrderBean.getContent());
            }
        } else {
            // An empty later page, for example page 3 with zero items, shows a toast and stops
            // further load-more. A null response or null content only ends the load.
            if (myOrderBean != null && myOrderBean.getContent() != null && myOrderBean.getContent().size() == 0) {
                showToast("没有更多数据了");
                mSmartLayout.finishLoadMoreWithNoMoreData();
            }
            mSmartLayout.finishLoadMore();
            if (myOrderBean != null && myOrderBean.getContent() != null) {
                mList.addAll(myOrderBean.getContent());
            }
        }
        //集合大小为0  显示空页面
        if (mList.size() == 0) {
            mLoadService.showCallback(EmptyCallback.class);
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * 删除响应 删除集合中的数据更新UI
     */
    @Override
    public void showDelete(Integer integer) {
        // Removes the row at the position saved when the dialog was confirmed.
        mList.remove(currentPostion);
        if (mList.size() == 0) {
            mLoadService.showCallback(EmptyCallback.class);
        }
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void showFailureView(int code, String msg) {
        super.showFailureView(code, msg);
        // The active animation is stopped so the layout does not stay in refresh or load-more
        // state after a failed request.
        RefreshState refreshState = mSmartLayout.getState();
        if (refreshState == RefreshState.Refreshing) {
            mSmartLayout.finishRefresh();
        } else if (refreshState == RefreshState.Loading) {
            mSmartLayout.finishLoadMore();
        }
    }
}
