/*
 * Search screen for personal (type 1) or company (type 2) certificates. Typing, pull-to-refresh
 * and load-more each ask CertificateSearchPresenter for a page of ten ManagerBean rows for the
 * stored user, and showManagerData merges the reply into the list behind the adapter. Those
 * triggers share the page and vage fields; a new keyword or a refresh resets page to 1, which
 * makes the next reply replace the list instead of appending to it. Tapping a row opens the
 * matching add-certificate screen in details mode for that row's id.
 */
package com.teldano.app.ui.home.certificate.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldano.app.R;
import com.teldano.app.adapter.ManagerAdapter;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.bean.ManagerBean;
import com.teldano.app.ui.home.certificate.companydetails.CertificateAddCompanyActivity;
import com.teldano.app.ui.home.certificate.personaldetails.CertificateAddPersonalActivity;
import com.teldano.app.utils.SharedPrefsManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

public class CertificateSearchActivity extends MVPBaseActivity<CertificateSearchContract.CertificateSearchView, CertificateSearchPresenter>
        implements BaseQuickAdapter.OnItemClickListener, CertificateSearchContract.CertificateSearchView, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    private int type = 1;
    private ManagerAdapter mAdapter;
    private List<ManagerBean> mList;
    private int page = 1;
    /**
     * Holds the keyword of the latest text change. It stays "" until the user types, so a refresh
     * before any typing searches with an empty keyword.
     */
    private String vage = "";


    //用户id
    private int userId;


    @Override
    protected void initParms(Bundle parms) {
        super.initParms(parms);
        // type is read only when a bundle is supplied; without one the default 1 stays. The user
        // id then comes from SharedPrefsManager and is 0 when nothing is stored.
        if (parms != null) {
            type = parms.getInt("type");
        }
        //用户id
        userId = SharedPrefsManager.getInstance().getIntIn("teldaNo", "id", 0);

    }

    @Override
    protected void initView() {
        switch (type) {
            case 1:
                mTvTitleTitle.setText("搜索个人证书");
                break;
            case 2:
                mTvTitleTitle.setText("搜索企业证书");
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_certificate_search;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Every text change, including each keystroke and each deletion, starts a new search from
        // page 1 with no delay.
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("变化", "onTextChanged: 改变=" + s.toString());
                vage = s.toString();
                page = 1;
                mPresenter.loadManagerList(type, userId, vage, page, 10);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The adapter is built on mList itself, so changing mList and calling notifyDataSetChanged
        // is how the rows on screen change.
        mList = new ArrayList<>();
        mAdapter = new ManagerAdapter(R.layout.item_manager_layout, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mSmartLayout.setOnRefreshListener(this);
        mSmartLayout.setOnLoadMoreListener(this);
    }

    @OnClick({R.id.ll_title_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh keeps the current keyword and only goes back to page 1.
        page = 1;
        mPresenter.loadManagerList(type, userId, vage, page, 10);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is increased before the request is sent; showFailureView steps it back if that load
        // fails.
        page++;
        mPresenter.loadManagerList(type, userId, vage, page, 10);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position can index mList directly because the adapter is backed by that same list.
        bundle.putInt("id", mList.get(position).getId());
        bundle.putString("from", "details");
        Intent intent = new Intent();
        intent.putExtras(bundle);
        switch (type) {
            case 1:
                intent.setClass(this, CertificateAddPersonalActivity.class);
                break;
            case 2:
                intent.setClass(this, CertificateAddCompanyActivity.class);
                break;
            default:
                break;
        }
        startActivity(intent);
    }

    @Override
    public void showManagerData(List<ManagerBean> bean) {
        // The page field at the time of the reply decides replace versus append, not the page the
        // request was made with. The presenter passes on only the reply to its latest request, so
        // the two agree.
        if (page == 1) {
            mList.clear();
            mSmartLayout.setNoMoreData(false);
            mSmartLayout.finishRefresh();
            // On an empty first page the list has already been cleared, so old results vanish and
            // only the empty view shows.
            if (bean != null && bean.size() == 0) {
                View view = getLayoutInflater().inflate(R.layout.layout_empty, null);
                mAdapter.setEmptyView(view);
                mAdapter.notifyDataSetChanged();
                return;
            }
        } else {
            // An empty later page marks the end of the results, so the layout stops offering
            // load-more. finishLoadMore still runs afterwards.
            if (bean != null && bean.size() == 0) {
                mSmartLayout.finishLoadMoreWithNoMoreData();
                showToast("没有过多数据了");
            }
            mSmartLayout.finishLoadMore();
        }
        mList.addAll(bean);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFailureView(int state, String msg) {
        super.showFailureView(state, msg);
        // Which request failed is worked out from the layout state. A failed refresh only ends the
        // spinner. A failed load-more also undoes the page++ from onLoadMore: page 3 goes back to
        // 2, so the next pull asks for 3 again. A failure from typing, when neither state is
        // active, leaves page as it is.
        RefreshState mstate = mSmartLayout.getState();
        if (mstate == RefreshState.Refreshing) {
            mSmartLayout.finishRefresh();
        } else if (mstate == RefreshState.Loading) {
            page--;
            mSmartLayout.finishLoadMore();
        }
    }
}
