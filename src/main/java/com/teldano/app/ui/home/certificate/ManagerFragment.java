/*
 * Shows one paged, pull-to-refresh list of certificates of a single type, taken from the "type"
 * argument. It also opens the search, add or detail screen for that type. onAttach reads the type
 * and the stored user id, and initData sets up the adapter and the refresh listeners. loadData
 * then asks ManagerPresenter for page number page with 10 rows, and the presenter calls back
 * showManagerData or showFailureView. The shared field page decides whether a result replaces the
 * list (page 1) or is appended; onResume and refresh reset it, load-more advances it and reload
 * reuses it.
 */
package com.teldano.app.ui.home.certificate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldano.app.R;
import com.teldano.app.adapter.ManagerAdapter;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.bean.ManagerBean;
import com.teldano.app.status.EmptyCallback;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.ui.home.certificate.companydetails.CertificateAddCompanyActivity;
import com.teldano.app.ui.home.certificate.personaldetails.CertificateAddPersonalActivity;
import com.teldano.app.ui.home.certificate.search.CertificateSearchActivity;
import com.teldano.app.utils.SharedPrefsManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

public class ManagerFragment extends MVPBaseFragment<ManagerContract.ManagerView, ManagerPresenter>
        implements BaseQuickAdapter.OnItemClickListener, ManagerContract.ManagerView,
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    private List<ManagerBean> mList;
    private ManagerAdapter mAdapter;

    /**
     * type stays 1 when the fragment gets no arguments; page counts from 1.
     */
    private int type = 1,page = 1;
    private int userId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A bundle without "type" gives 0 here, a value that none of the type switches in this
            // class handle.
            type = arguments.getInt("type");
        }
        // Read on each attach, with 0 as the fallback value.
        userId = SharedPrefsManager.getInstance().getIntIn("teldaNo", "id", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the add, search or detail screens reloads from the first page, so the
        // list is replaced rather than extended.
        page = 1;
        loadData();
    }

    @Override
    protected void initView() {
        switch (type) {
            case 1:
                mTvContent.setText("请输入姓名");
                break;
            case 2:
                mTvContent.setText("请输入资质类别");
                break;
        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mList = new ArrayList<>();
        mAdapter = new ManagerAdapter(R.layout.item_manager_layout, mList, type);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);

        mSmartLayout.setOnRefreshListener((OnRefreshListener) this);
        mSmartLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) this);

        registereLoadSir(mRecyclerView);
        // Shows the loading placeholder over the list until a result or an error arrives.
        mLoadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void loadData() {
        // The name filter is always empty here, and the page size is fixed at 10.
        mPresenter.loadManagerList(type, userId, "", page, 10);
    }

    @OnClick({R.id.ll_search, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                Intent intent = new Intent(getActivity(), CertificateSearchActivity.class);
                Bundle bundle = new Bundle();
                // Passes this tab's type on to the search screen.
                bundle.putInt("type", type);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_add:
                // Opens CertificateAddPersonalActivity for type 1 and
                // CertificateAddCompanyActivity for any other type, with no extras, unlike the
                // detail path in onItemClick.
                if (type == 1) {
                    startActivity(new Intent(getActivity(), CertificateAddPersonalActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), CertificateAddCompanyActivity.class));
                }
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshController) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshController) {
        // page is advanced before the request, and showManagerData treats any page above 1 as an
        // append.
        page++;
        loadData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes mList directly, so mList must match the adapter's rows; the same add
        // screens get the row id and "from" set to "details".
        bundle.putInt("id", mList.get(position).getId());
        bundle.putString("from", "details");
        Intent intent = new Intent();
        intent.putExtras(bundle);
        switch (type) {
            case 1:
                intent.setClass(getActivity(), CertificateAddPersonalActivity.class);
                break;
            case 2:
                intent.setClass(getActivity(), CertificateAddCompanyActivity.class);
                break;
        }
        startActivity(intent);
    }

    @Override
    public void showManagerData(List<ManagerBean> data) {
        // Any result, even an empty one, clears the loading or error state and ends a pending
        // refresh.
        mLoadService.showSuccess();
        mSmartLayout.finishRefresh();

        // Example: after two load-mores page is 3; a pull refresh sets page to 1, so this branch
        // drops the old rows and re-enables load-more before the new rows are added.
        if (page == 1) {
            mList.clear();
            mSmartLayout.setNoMoreData(false);
        } else {
            // An empty later page marks the end of the data; a null page is neither appended nor
            // treated as the end.
            if (data != null && data.size() == 0) {
                mSmartLayout.finishLoadMoreWithNoMoreData();
                showToast("没有更多数据了");
            }
            mSmartLayout.finishLoadMore();
        }

        if (data != null) {
            mList.addAll(data);
        }

        // mList is still empty only if no page so far returned rows; in that case the empty
        // placeholder is shown instead of notifying the adapter.
        if (mList.size() == 0) {
            mLoadService.showCallback(EmptyCallback.class);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showFailureView(int code, String message) {
        super.showFailureView(code, message);
        // Only the gesture that is in progress gets closed, so a refresh or load-more spinner
        // stops after an error.
        com.scwang.smartrefresh.layout.constant.RefreshState state = mSmartLayout.getState();
        if (state == RefreshState.Refreshing) {
            mSmartLayout.finishRefresh();
        } else if (state == RefreshState.Loading) {
            mSmartLayout.finishLoadMore();
        }
    }

    @Override
    public void onReload(View v) {
        // Reload keeps the current page value, so it asks again for whichever page was requested
        // last.
        mLoadService.showCallback(LoadingCallback.class);
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_manager;
    }

}
