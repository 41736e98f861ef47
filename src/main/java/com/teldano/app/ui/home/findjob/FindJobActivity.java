/*
 * Shows a paged, filterable list of job postings and opens a posting's details when one is tapped.
 * The city, job-category and hot filters live in fields. Each filter change resets to page 1 and
 * calls FindJobPresenter.loadJobList, which hands one page back through showFindJobData.
 * Pull-to-refresh restarts at page 1 and pull-up asks for the next page. showFindJobData then
 * replaces or appends rows and sets the loading, empty or success view, while showFailureView
 * closes whichever refresh animation is running.
 */
package com.teldano.app.ui.home.findjob;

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
import com.teldano.app.adapter.FindJobAdapter;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.bean.FindJobBean;
import com.teldano.app.status.EmptyCallback;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.ui.city.AddressPickActivity;
import com.teldano.app.ui.home.findjob.details.JobDetailsActivity;
import com.teldano.app.ui.home.findjob.jobcat.HomeJobCatActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

public class FindJobActivity extends MVPBaseActivity<FindJobContract.FindJobView, FindJobPresenter> implements BaseQuickAdapter.OnItemClickListener,
        FindJobContract.FindJobView, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.tv_job_name)
    TextView mTvJobName;
    @BindView(R.id.tv_place)
    TextView mTvPlace;
    @BindView(R.id.tv_work_lei)
    TextView mTvWorkLei;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    /**
     * Backing list shared with mAdapter; it is cleared and refilled in place, so the adapter must
     * be notified after every change.
     */
    private List<FindJobBean.JoblistBean> mJoblistBeans;
    private FindJobAdapter mAdapter;
    /**
     * 1-based page sent to the server; showFindJobData treats 1 as a fresh result and any higher
     * value as a page to append.
     */
    private int pageNum=1;
    private int pageSize=10;
    /**
     * Empty strings send no city or category filter; both are set from picker results in
     * onActivityResult.
     */
    private String cityId="";
    private String position_id="";
    /**
     * Switched between 0 and 1 by the hot button and passed unchanged to each request.
     */
    private int hot=1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_job;
    }

    @Override
    protected void initView() {
        mTvTitleTitle.setText("招聘");
        mSmartLayout.setOnRefreshListener((OnRefreshListener) this);
        mSmartLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) this);
        // Wraps the list in the load-state service and shows the loading view until the first
        // response or failure arrives.
        registereLoadSir(mRecyclerView);
        mLoadService.showCallback(LoadingCallback.class);


    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mJoblistBeans = new ArrayList<>();
        mAdapter = new FindJobAdapter(R.layout.item_home_recruiment_rv, mJoblistBeans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        // First request: page 1, no city or category filter, hot = 1.
        loadData();

    }


    @OnClick({R.id.ll_title_back, R.id.ll_job_catgory, R.id.ll_work_place,R.id.ll_hot})
    public void onViewClicked(View view) {
        int id  = view.getId();
        if (id == R.id.ll_title_back) {
            finish();
        } else if (id == R.id.ll_job_catgory) {
            // The category picker answers through onActivityResult.
            startActivityForResult(new Intent(FindJobActivity.this,HomeJobCatActivity.class),100);

        } else if (id == R.id.ll_hot) {
            if (hot==0){
                hot=1;
            }else {
                hot=0;
            }
            // autoRefresh shows the refresh header and fires onRefresh, which reloads page 1 with
            // the new hot value.
            mSmartLayout.autoRefresh();



        } else if (id == R.id.ll_work_place) {
            startActivityForResult(new Intent(FindJobActivity.this,AddressPickActivity.class),10);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data!=null){

            // Branches on the result code set by the picker, not on the request code: 10 brings a
            // city id under "data" plus its display name, 100 brings an int category id plus its
            // name.
            switch (resultCode){
                case 10:

                    String address =data.getStringExtra("data");
                    String cityName =data.getStringExtra("cityName");
                    cityId=address;
                    mTvPlace.setText(cityName);
                    loadData();
                    break;

                case 100:

                    int id = data.getIntExtra("id",0);
                    String TypeName = data.getStringExtra("type_name");
                    mTvJobName.setText(TypeName);
                    // Stored as a string, e.g. id 7 becomes "7"; a missing extra gives "0".
                    position_id=id+"";
                    // Picker results reload through loadData directly, without the refresh header
                    // animation.
                    loadData();

                    break;

            }
        }


    }

    @Override
    public void showFindJobData(List<FindJobBean.JoblistBean> joblistBeans) {

            // Page 1 replaces the rows and clears any earlier no-more-data flag so pull-up works
            // again.
            if (pageNum==1){
                mJoblistBeans.clear();
                mSmartLayout.setNoMoreData(false);
                mSmartLayout.finishRefresh();
            }else {
                // An empty later page marks the end: with 10 per page, pages 1 and 2 fill 20 rows,
                // and if page 3 returns none the toast shows and further pull-up is disabled. A
                // null page adds nothing.
                if (joblistBeans!=null&&joblistBeans.size()==0){
                    showToast("暂无更多数据");
                    mSmartLayout.finishLoadMoreWithNoMoreData();
                }
                mSmartLayout.finishLoadMore();
            }
        if (joblistBeans!=null){
            mJoblistBeans.addAll(joblistBeans);
        }
        // Checked after appending, so the empty view appears only when the whole list is empty.
        if (mJoblistBeans.size()==0){
            mLoadService.showCallback(EmptyCallback.class);
        }else {
            mLoadService.showSuccess();
        }
            mAdapter.notifyDataSetChanged();



    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request; if it fails, pageNum keeps the new value and onReload
        // asks for that same page.
        pageNum++;
        mPresenter.loadJobList(cityId,position_id, pageNum, pageSize,hot);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }
    private void loadData() {
        // Resetting to 1 makes showFindJobData clear the old rows when the answer arrives.
        pageNum=1;
        mPresenter.loadJobList(cityId,position_id, pageNum, pageSize,hot);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // "jobId" is the key JobDetailsActivity.initParms reads.
        bundle.putInt("jobId",mJoblistBeans.get(position).getId());
        openActivity(JobDetailsActivity.class,bundle);
    }

    @Override
    public void showFailureView(int errorNo, String msg) {
        super.showFailureView(errorNo, msg);
        // Only the animation that is running is closed, so the layout can accept the next pull.
        RefreshState  state = mSmartLayout.getState();
        if (state == RefreshState.Refreshing){
            mSmartLayout.finishRefresh();
        }else  if (state == RefreshState.Loading){
            mSmartLayout.finishLoadMore();
        }
    }

    @Override
    public void onReload(View v) {
        // Retries with the current filters and the current page number.
        mLoadService.showCallback(LoadingCallback.class);
        mPresenter.loadJobList(cityId,position_id, pageNum, pageSize,hot);
    }
}
