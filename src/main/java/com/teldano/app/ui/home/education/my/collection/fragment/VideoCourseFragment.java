/*
 * Lists the user's collected courses with pull-to-refresh and lets the user remove one after a
 * confirmation dialog. Loading is not paged: loadData asks the presenter for the whole list, and
 * showCollectionData replaces mList. A tap on a row's delete child stores the row position in
 * index and opens the dialog. On confirm, the presenter deletes by course id, and showDeleteResult
 * then removes the row at the stored index. A tap elsewhere on a row opens the course details
 * screen.
 */
package com.teldano.app.ui.home.education.my.collection.fragment;

import android.app.Dialog;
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
import com.teldano.app.adapter.education.my.VideoCourseAdapter;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.bean.education.my.VideoCourseBean;
import com.teldano.app.status.EmptyCallback;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.ui.home.education.details.ClassDetailsActivity;
import com.teldano.app.ui.home.education.my.collection.fragment.VideoCourseContract.VideoCourseView;
import com.teldano.app.utils.NormalDialog;
import com.teldano.app.utils.SharedPrefsManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class VideoCourseFragment extends MVPBaseFragment<VideoCourseView, VideoCoursePresenter> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, VideoCourseView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;

    private List<VideoCourseBean> mList;
    private VideoCourseAdapter mAdapter;
    /**
     * Position of the row whose delete was last tapped; showDeleteResult reads it when the server
     * replies.
     */
    private int index = 0;
    private String userId;


    @Override
    protected int getLayoutId() {
        return R.layout.common_list_recyclerview;
    }

    @Override
    protected void initView() {
        // Same preference store and key as the bought-course screen, with an empty string as the
        // default.
        userId = SharedPrefsManager.getInstance().getStringIn("teldaNo", "PCUserId", "");
        registereLoadSir(mRecyclerView);
        mLoadService.showCallback(LoadingCallback.class);
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });

        // Load-more is turned off because one response carries the whole list.
        mSmartLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mList = new ArrayList<>();
        mAdapter = new VideoCourseAdapter(R.layout.item_video_course, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void loadData() {
        mPresenter.loadCollection(userId);
    }

    @Override
    public void onReload(View v) {
        mLoadService.showCallback(LoadingCallback.class);
        loadData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the child view with id delete is handled; other child clicks do nothing.
        switch (view.getId()) {
            case R.id.delete:
                index = position;
                // Records the position before the dialog opens, so the later removal targets this
                // row.
                showBackDialog(mList.get(position).getCourseId());
                break;
            default:
                break;
        }
    }

    /**
     * courseId is captured as final so that the confirm callback deletes the course that was
     * tapped.
     */
    private void showBackDialog(final int courseId) {
        NormalDialog normalDialog = new NormalDialog();
        normalDialog.showNormalDialog(getActivity(), new NormalDialog.NormalDialogListener() {
            @Override
            public void bindViews(TextView tvTitle, TextView tvCancel, TextView tvConfirm, TextView tvContent) {
                tvTitle.setText("温馨提示");
                tvCancel.setText("取消");
                tvConfirm.setText("确定");
                tvContent.setText("确定删除该收藏吗？");
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                // The row is not removed here; it leaves the list only when showDeleteResult runs
                // after the server replies.
                delete(courseId);
                dialog.dismiss();
            }
        });
    }

    private void delete(int courseId) {
        mPresenter.deleteCollection(courseId, userId);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Same keys, "title" and "id", as the bought-course screen uses to open details.
        bundle.putString("title", mList.get(position).getCourseName());
        bundle.putInt("id", mList.get(position).getCourseId());
        openActivity(ClassDetailsActivity.class, bundle);
    }

    @Override
    public void showCollectionData(List<VideoCourseBean> result) {
        // The refresh indicator is closed first, whatever the result.
        mSmartLayout.finishRefresh();
        // A null result keeps the previous rows but still falls through to the empty check.
        if (result != null) {
            mList.clear();
            mList.addAll(result);
        }
        if (mList.size() == 0) {
            mLoadService.showCallback(EmptyCallback.class);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDeleteResult(Integer result) {
        // Removes by the stored position and does not look at the result value; a delete tapped at
        // position 2 removes the third row.
        mList.remove(index);
        // Deleting the last remaining row switches to the empty screen.
        if (mList.size() == 0) {
            mLoadService.showCallback(EmptyCallback.class);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFailureView(int errorCode, String msg) {
        super.showFailureView(errorCode, msg);
        // On failure, closes whichever indicator is active; only refresh can be active, since
        // load-more is disabled.
        RefreshState state = mSmartLayout.getState();
        if (state == RefreshState.Refreshing) {
            mSmartLayout.finishRefresh();
        } else if (state == RefreshState.Loading) {
            mSmartLayout.finishLoadMore();
        }
    }
}
