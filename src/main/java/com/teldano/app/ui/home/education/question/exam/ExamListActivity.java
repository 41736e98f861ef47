/*
 * Shows a paged, pull-to-refresh list of exam papers and opens the details screen for a tapped
 * item. Launch parameters and the stored user id feed getData, which asks ExamListPresenter for
 * page pageNum. The presenter calls back showExamListData, which either replaces or extends mList,
 * the same list the adapter renders. Refresh, resume and reload restart at page 1 while load-more
 * advances the page, and showFailureView stops whichever refresh or load-more spinner is running.
 */
package com.teldano.app.ui.home.education.question.exam;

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
import com.teldano.app.adapter.education.question.ExamListAdapter;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.bean.education.question.ExamListBean;
import com.teldano.app.status.EmptyCallback;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.ui.home.education.question.exam.deatils.ExamDetailsActivity;
import com.teldano.app.utils.SharedPrefsManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

/**
 * 试卷列表
 */
public class ExamListActivity extends MVPBaseActivity<ExamListContract.ExamListView, ExamListPresenter>
        implements BaseQuickAdapter.OnItemClickListener, ExamListContract.ExamListView,
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, OnRefreshListener {


    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;


    private String title;
    private ExamListAdapter mAdapter;
    private List<ExamListBean.ContentBean> mList;
    /**
     * Current page requested; 1 means the result replaces the list, and any higher value appends
     * to it.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String userId;
    /**
     * Exam type sent with every request and forwarded to the details screen; it is 2 unless the
     * launch bundle supplies another.
     */
    private int type = 2;
    private int classId;    // 科目分类
    /**
     * Never reassigned in this class, so every request sends it unchanged as the exam sub id.
     */
    private String subId = "";

    @Override
    protected void initParms(Bundle parms) {
        super.initParms(parms);
        // Without a bundle, title stays null and type and classId keep their field defaults of 2
        // and 0.
        if (parms != null) {
            title = parms.getString("title", "");
            type = parms.getInt("type", 2);
            classId = parms.getInt("kindsId", 0);
        }
        // Read from preferences on every launch, outside the bundle check.
        userId = SharedPrefsManager.getInstance().getStringIn("teldaNo", "PCUserId", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examination_paper;
    }

    @Override
    protected void initView() {
        mSmartLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) this);
        mSmartLayout.setOnRefreshListener((OnRefreshListener) this);
        // registereLoadSir comes before any use of mLoadService; the loading placeholder covers
        // the list while the first request runs.
        registereLoadSir(mRecyclerView);
        mLoadService.showCallback(LoadingCallback.class);
        mTvTitleTitle.setText(title);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // mList is created once and handed to the adapter. showExamListData only clears and
        // refills it, so the adapter keeps rendering the same instance, and it must not be given a
        // new list.
        mList = new ArrayList<>();
        mAdapter = new ExamListAdapter(R.layout.item_paper_practice_layout, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every resume from page 1, so coming back from details reloads the list.
        pageNum = 1;
        getData();
    }

    private void getData() {
        // classId is sent as the presenter's courseInfoId and subId as its examSubId.
        mPresenter.loadExamList(type, classId, subId, userId, pageNum, pageSize);
    }

    @Override
    public void onReload(View v) {
        // Repeats the request for the current pageNum, so a failed page is retried as it was.
        mLoadService.showCallback(LoadingCallback.class);
        getData();
    }


    @OnClick({R.id.ll_title_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: after the first page, one pull-up requests page 2 and the next one page 3.
        pageNum++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes showExamListData clear mList before adding the new items.
        pageNum = 1;
        getData();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //点击某一项试卷练习
        Bundle bundle = new Bundle();
        // Keys match what ExamDetailsActivity.initParms reads: id, type, examSubId and kindsId.
        bundle.putInt("id", mList.get(position).getExamId());
        bundle.putInt("type", type);
        bundle.putInt("examSubId", mList.get(position).getExamSubId());
        bundle.putInt("kindsId",classId);
        openActivity(ExamDetailsActivity.class, bundle);
    }


    @Override
    public void showExamListData(ExamListBean examListBean) {

        // First page: re-enable load-more in case an earlier empty page disabled it, stop the
        // refresh spinner, and drop the old items.
        if (pageNum == 1) {
            mSmartLayout.setNoMoreData(false);
            mSmartLayout.finishRefresh();
            mList.clear();
        } else {
            // An empty later page marks the end of data; a null content list is only finished as a
            // normal load-more.
            if (examListBean.getContent() != null && examListBean.getContent().size() ==0 ){
                showToast("没有更多数据了");
                mSmartLayout.finishLoadMoreWithNoMoreData();
            }
            mSmartLayout.finishLoadMore();
        }
        if (examListBean.getContent() != null)
            mList.addAll(examListBean.getContent());

        // The empty placeholder is shown only when no items exist after merging, for example a
        // first page with no content.
        if (mList.size() == 0)
            mLoadService.showCallback(EmptyCallback.class);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void showFailureView(int code,String message) {
        super.showFailureView(code,message);
        // Checking the state closes only the spinner that is actually running; a failure during
        // the initial load, which runs neither, changes nothing beyond the super call.
        RefreshState status = mSmartLayout.getState();
        if (status == RefreshState.Refreshing) {
            mSmartLayout.finishRefresh();
        } else if (status == RefreshState.Loading) {
            mSmartLayout.finishLoadMore();
        }
    }

}
