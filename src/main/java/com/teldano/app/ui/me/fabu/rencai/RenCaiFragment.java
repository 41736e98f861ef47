/*
 * Shows the current user's published talent posts as a paged list with pull-to-refresh and
 * load-more, and lets the user open, edit, delete or add a post. Refresh, load-more, resume and
 * reload each set or keep pageNum and then call loadData, which asks RenCaiPresenter for that
 * page. The presenter answers through showData, showDeleteResult or showFailureView. The shared
 * mList backs the adapter, is cleared only when page 1 arrives, and is indexed by adapter position
 * for details, edit and delete. The row chosen for deletion is kept in index from the tap, through
 * the confirm dialog, to the delete result.
 */
package com.teldano.app.ui.me.fabu.rencai;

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
import com.teldano.app.adapter.JobListAdapter;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.bean.EnterpriseReleaseJobBean;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.ui.fabu.talent.PublishTalentActivity;
import com.teldano.app.ui.home.findjob.details.JobDetailsActivity;
import com.teldano.app.utils.SharedPrefsManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布的人才
 */

public class RenCaiFragment extends MVPBaseFragment<RenCaiContract.RenCaiView, RenCaiPresenter>
        implements BaseQuickAdapter.OnItemChildClickListener, RenCaiContract.RenCaiView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.publish)
    TextView mPublish;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;

    /**
     * pageNum is 1-based and is sent with a page size of 10 on every request. showData treats
     * pageNum 1 as a fresh list and any other value as a page to append.
     */
    private int pageNum = 1, pageSize = 10, userId;
    private String userName;
    private List<EnterpriseReleaseJobBean.JoblistBean> mList;
    private JobListAdapter mAdapter;
    /**
     * Position of the row picked for deletion. It is set in onItemChildClick and read both when
     * the delete request is sent and when its success removes the row.
     */
    private int index;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ren_cai;
    }

    @Override
    protected void initView() {

        // Registers the list for load-state callbacks and starts with the loading view. onReload
        // shows that view again before it retries.
        registereLoadSir(mRecyclerView);
        mLoadService.showCallback(LoadingCallback.class);

        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, so showData clears mList before it adds
                // the response.
                pageNum = 1;
                loadData();
            }
        });

        mSmartLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request, so loadData fetches the next
                // page. For example, after page 1 a pull-up requests page 2.
                pageNum++;
                loadData();
            }

        });

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Both values come from the "teldaNo" preferences. A missing id gives 0 and a missing
        // nickname gives "", and both are sent as they are.
        userId = SharedPrefsManager.getInstance().getIntIn("teldaNo", "id", 0);
        userName = SharedPrefsManager.getInstance().getStringIn("teldaNo", "nickname", "");

        // mList is handed to the adapter and later changed in place, so every change is followed
        // by notifyDataSetChanged and the list is never replaced.
        mList = new ArrayList<>();
        mAdapter = new JobListAdapter(R.layout.item_qiye_layout, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped row's job id to the details screen under the key jobId.
                bundle.putInt("jobId", mList.get(position).getJobid());
                openActivity(JobDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void loadData() {
        // Sends the user id and nickname with the current page and size. The answer arrives
        // asynchronously in showData or showFailureView.
        mPresenter.loadJobs(userId, userName, pageNum, pageSize);
    }

    @Override
    public void onReload(View v) {
        mLoadService.showCallback(LoadingCallback.class);
        loadData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment, for example after PublishTalentActivity closes, rebuilds
        // the list from the first page.
        pageNum = 1;
        loadData();
    }

    @OnClick({R.id.publish})
    public void onViewClicked() {
        openActivity(PublishTalentActivity.class);
    }

    /**
     * 展示数据
     *
     * @param evaluationResultBean bean
     */
    @Override
    public void showData(EnterpriseReleaseJobBean evaluationResultBean) {
        // Page 1 replaces the whole list and turns load-more back on, since an earlier empty page
        // may have turned it off.
        if (pageNum == 1) {
            mList.clear();
            mSmartLayout.finishRefresh();
            mSmartLayout.setNoMoreData(false);
        } else {
            // A later page with an empty list ends paging: the footer is marked as having no more
            // data, and the method returns without changing mList or the empty state. A null list
            // on a later page instead falls through, finishes load-more and adds nothing.
            if (evaluationResultBean.getJoblist() != null && evaluationResultBean.getJoblist().size() == 0) {
                showToast("暂无更多数据");
                mSmartLayout.finishLoadMoreWithNoMoreData() ;
                return;
            }
            mSmartLayout.finishLoadMore();
        }
        if (evaluationResultBean.getJoblist() != null) {
            mList.addAll(evaluationResultBean.getJoblist());
        }
        // Empty state after merging: with no rows, the empty text and the publish button replace
        // the list; otherwise only the list is shown.
        if (mList.size() == 0) {
            mTvEmpty.setVisibility(View.VISIBLE);
            mPublish.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mTvEmpty.setVisibility(View.GONE);
            mPublish.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDeleteResult(String reason) {
        // Removes the row at the position stored when delete was tapped, then applies the same
        // empty-state switch as showData. The reason text is not displayed.
        mList.remove(index);
        mAdapter.notifyDataSetChanged();
        if (mList.size()==0){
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
    public void showFailureView(int code, String reason) {
        super.showFailureView(code, reason);
        // For these two reason strings, the failure is also shown as an empty list with the
        // publish button, on top of the base failure handling.
        if ("解析错误".equals(reason) || "用户尚未发布企业".equals(reason)) {
            mSmartLayout.finishRefresh();
            mSmartLayout.finishLoadMore();
            mTvEmpty.setVisibility(View.VISIBLE);
            mPublish.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
        // For any reason, stops whichever refresh or load-more animation is running so the layout
        // does not stay in that state.
        RefreshState state = mSmartLayout.getState();
        if (state == RefreshState.Refreshing) {
            mSmartLayout.finishRefresh();
        } else if (state == RefreshState.Loading) {
            mSmartLayout.finishLoadMore();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            // Opens the publish screen in update mode. It passes the row's job id, second-level
            // type id and name, job name, city and description so the form can be prefilled.
            case R.id.ll_modify:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isUpdate", true);
                bundle.putInt("mJobId", mList.get(position).getJobid());
                bundle.putInt("jobTypeId", mList.get(position).getSecond_typeid());
                bundle.putString("jobTypeName", mList.get(position).getSecond_typename());
                bundle.putString("jobName", mList.get(position).getJobname());
                bundle.putString("mCityId2", mList.get(position).getCityid());
                bundle.putString("mCityName2", mList.get(position).getCity_name());
                bundle.putString("describe", mList.get(position).getDescription());
                openActivity(PublishTalentActivity.class, bundle);
                break;
            case R.id.tv_delete:
                // The position is stored rather than passed on, because both the dialog's confirm
                // callback and showDeleteResult need it later.
                this.index = position;
                showDelete();
                break;
        }
    }

    private void showDelete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示:");
        builder.setMessage("确定要删除当前的发布信息 ?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                // The job id is read from mList when the user confirms, using the stored index.
                mPresenter.deleteJob(mList.get(index).getJobid());
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // The buttons are looked up after show(), once the dialog has built its views, and both
        // are recoloured.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.imp_blue));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.imp_blue));
    }
}
