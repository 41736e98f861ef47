/*
 * Shows one course's comments as a paged list, lets the user praise a comment, and lets them post
 * a new comment from a bottom dialog. Pull-to-refresh and load-more both go through loadData,
 * which asks the presenter for page `page` of `count` rows. The presenter answers through
 * showCommentsData, showDianZanData or showCommReseultData. The fields page, mList and currentItem
 * are shared between the click handlers and these callbacks. mList is created in initData, so
 * results must not arrive before that runs.
 */
package com.teldano.app.ui.home.education.details.comments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldano.app.R;
import com.teldano.app.adapter.education.CommentsClassAdapter;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.bean.education.EducationCommentsBean;
import com.teldano.app.status.EmptyCallback;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.utils.SharedPrefsManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程评论界面
 */

public class CommentsClassFragment extends MVPBaseFragment<CommentsContract.CommentsView, CommentsPresenter>
        implements CommentsContract.CommentsView {


    /**
     * These views are filled in, and cleared again, by CommentsClassFragment_ViewBinding.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.totalCount)
    TextView totalCount;

    /**
     * page is 1-based: page 1 replaces the list and higher pages append to it, while count is the
     * number of rows asked for per request.
     */
    private int page = 1;
    private int count = 10;
    private String userId;
    private int kcId;  //课堂id
    /**
     * Holds the comment whose praise response is awaited; it is set on click and mutated in
     * showDianZanData.
     */
    private EducationCommentsBean.ObjectBean.ContentBean currentItem;
    /**
     * The same list instance is handed to the adapter, so mutating it and calling
     * notifyDataSetChanged is how rows change.
     */
    private List<EducationCommentsBean.ObjectBean.ContentBean> mList;
    private CommentsClassAdapter mAdapter;
    private View footView;
    private AlertDialog alertDialog;
    private ImageView dianZan;

    @Override
    protected void initParms(Bundle arguments) {
        super.initParms(arguments);
        if (arguments != null) {
            // Falls back to 0 when the arguments carry no "id" key.
            kcId = arguments.getInt("id", 0);
        }
    }

    @Override
    protected void initView() {
        // Read from shared preferences with "" as the default; it is sent with every load and add
        // request.
        userId = SharedPrefsManager.getInstance().getStringIn("teldaNo", "PCUserId", "");
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //下拉刷新
                page = 1;
                // Resetting page to 1 makes showCommentsData clear the old rows before adding the
                // fresh ones.
                loadData();
            }
        });

        mSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; for example, after page 1 with count
                // 10, the next call asks for page 2, which is rows 11 to 20.
                page++;
                loadData();
            }
        });

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mList = new ArrayList<>();
        // The adapter is built on mList itself rather than a copy, which is why positions in click
        // callbacks index mList directly.
        mAdapter = new CommentsClassAdapter(R.layout.item_comments_layout, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        // The loading overlay covers the list until the first response or failure arrives.
        registereLoadSir(mRecyclerView);
        mLoadService.showCallback(LoadingCallback.class);

        //设置点赞监听
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                currentItem = mList.get(position);
                dianZan = view.findViewById(R.id.dianZan);
                // Only the comment id is sent; the UI updates later, when showDianZanData runs
                // with the server's copy.
                mPresenter.praiseComment(currentItem.getCommentsId());
            }
        });
    }

    @Override
    public void loadData() {
        // All paging state comes from fields, so callers set page before calling this.
        mPresenter.loadComments(userId, page, count, kcId);
    }

    @Override
    public void onReload(View v) {
        // A reload from the load-sir page shows the loading overlay again and repeats the request
        // for the current page.
        mLoadService.showCallback(LoadingCallback.class);
        loadData();
    }

    @Override
    public void showCommentsData(EducationCommentsBean commentsBean) {
        // A null body or object still has to end both spinners, otherwise the refresh or load-more
        // indicator would keep spinning; the list is left unchanged.
        if (commentsBean == null || commentsBean.getObject() == null) {
            mSmartLayout.finishRefresh();
            mSmartLayout.finishLoadMore();
            return;
        }
        // The server total is shown as text; showCommReseultData later parses this text back to an
        // integer and increments it.
        totalCount.setText(commentsBean.getObject().getCountUnit()+ "");
        if (page == 1) {
            mList.clear();
            // Clearing the no-more-data flag on page 1 lets load-more work again after a refresh
            // that follows an exhausted list.
            mSmartLayout.setNoMoreData(false);
            mSmartLayout.finishRefresh();//完成刷新
        } else {
            // An empty page beyond the first means the end has been reached: with 25 comments and
            // count 10, page 3 returns 5 rows and page 4 returns 0, which shows the toast and
            // disables further load-more.
            if (commentsBean != null &&
                    commentsBean.getObject() != null &&
                    commentsBean.getObject().getContent() != null &&
                    commentsBean.getObject().getContent().size() == 0) {
                showToast("暂无更多数据");
                mSmartLayout.finishLoadMoreWithNoMoreData();
            }
            mSmartLayout.finishLoadMore();
        }

        // Appending after the page-1 clear is what makes a refresh replace the rows and a
        // load-more extend them.
        mList.addAll(commentsBean.getObject().getContent());

        if (mList.size() == 0) {
            // The empty page is shown only when nothing has been loaded at all.
            mLoadService.showCallback(EmptyCallback.class);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDianZanData(EducationCommentsBean.ObjectBean.ContentBean contentBean) {
        // The returned comment is not inserted; only its review value is copied onto the clicked
        // item, which is then marked as selected.
        currentItem.setContentReview(contentBean.getContentReview());
        currentItem.setSelect(true);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCommReseultData(EducationCommentsBean.ObjectBean.ContentBean commentsBean) {
        //添加成功，跟新列表数据;
        totalCount.setText((Integer.parseInt(totalCount.getText().toString().trim()) + 1)+"");
        // The new comment is appended locally at the end of the loaded rows without refetching,
        // and the counter above is bumped by one.
        mList.add(commentsBean);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Opens a bottom-anchored input dialog for writing a comment.
     */
    @OnClick(R.id.tv_adjust)
    public void onViewClicked() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.inputDialog);
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_home_commication_detail, null);

        builder.setView(view);
        alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        // Removing the decor padding lets the dialog span the full display width set below.
        window.getDecorView().setPadding(0, 0, 0, 0); //消除边距
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.width = display.getWidth();
        // Integer division runs first: a 1920-pixel-high display gives 1920 / 3 * 2 = 1280 pixels.
        params.height = display.getHeight() / 3 * 2;
        alertDialog.getWindow().setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        alertDialog.show();

        final EditText editText = view.findViewById(R.id.et_content);
        editText.setHint("说点儿有爱评论~");
        TextView cancle = view.findViewById(R.id.tv_cancel);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        final TextView public_bt = view.findViewById(R.id.tv_public);
        public_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling the button blocks repeat taps while the input is checked; it is
                // re-enabled only on empty input, because otherwise the dialog is dismissed.
                view.setClickable(false);
                String content = editText.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    view.setClickable(true);
                    showToast("感想内容不可为空");
                } else {
                    // The dialog is closed and the loading view is shown before the add request;
                    // the result arrives in showCommReseultData.
                    alertDialog.dismiss();
                    showLoadingView();
                    mPresenter.addComment(userId, content, kcId);
                }
            }
        });
    }

    @Override
    public void showFailureView(int code, String msg) {
        super.showFailureView(code, msg);
        // A failure ends whichever indicator is active, judged by the layout's current state, so
        // the refresh and load-more gestures stay usable.
        RefreshState refreshState = mSmartLayout.getState();
        if (refreshState == RefreshState.Refreshing) {
            mSmartLayout.finishRefresh();
        } else if (refreshState == RefreshState.Loading) {
            mSmartLayout.finishLoadMore();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comments;
    }
}
