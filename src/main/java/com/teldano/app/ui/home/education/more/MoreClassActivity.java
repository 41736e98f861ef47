/*
 * Lists the courses of one classification in a two-column grid, with pull-to-refresh, paging and a
 * header of filter rows. initParms reads the title and classification id, initView hooks up the
 * refresh listeners, and initData builds the filter adapter and the course adapter before asking
 * the presenter for subject filters and the first page. The presenter answers through
 * showSubjectData and showMoreData, or through showFailureView on error. Filter taps, refresh and
 * load-more each reset or advance pageNo and then call getData, and showMoreData reads pageNo to
 * decide whether to replace or append the list. The filter adapter is shared by the in-list header
 * and the popup opened from the sort bar, so a selection made in one shows in the other.
 */
package com.teldano.app.ui.home.education.more;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldano.app.R;
import com.teldano.app.adapter.education.ScreeningAdapter;
import com.teldano.app.adapter.education.more.MoreClassAdapter;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.bean.education.ScreeningBean;
import com.teldano.app.bean.education.more.MoreClassBean;
import com.teldano.app.bean.education.more.SubjectsBean;
import com.teldano.app.ui.home.education.details.ClassDetailsActivity;
import com.teldano.app.utils.SharedPrefsManager;
import com.teldano.app.utils.view.CustomPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own course click listener, its own refresh and load-more listener, and the View2
 * that the presenter calls back.
 */
public class MoreClassActivity extends MVPBaseActivity<MoreClassContract.View2, MoreClassPresenter> implements BaseQuickAdapter.OnItemClickListener, MoreClassContract.View2, OnLoadMoreListener, OnRefreshListener {


    @BindView(R.id.right_img)
    ImageView mRightImg;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;

    @BindView(R.id.sort)
    RelativeLayout mSort;

    /**
     * Shown in the title bar, and replaced by a subject name when a subject other than the leading
     * entry is picked.
     */
    private String title = "";
    /**
     * Stays 0 when no bundle is passed, and is sent with every subject and course request.
     */
    private int courseClassifyId;
    private List<MoreClassBean.ContentBean> mList;
    private MoreClassAdapter mMoreClassAdapter;
    /**
     * Subject id for the course query; 0 until a subject is chosen, and 0 again when the leading
     * entry (id 0) is picked.
     */
    private int courseSubId = 0;
    /**
     * Filter from the third filter row; an empty string means the row's id-0 entry is selected.
     */
    private String tj = "";
    private String type = "";
    /**
     * 1-based page index: reset to 1 on refresh and on filter change, raised by load-more, and
     * lowered again if that load fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private String userId = "";

    /**
     * Entries of the subject row, led by an id-0 entry; whether it is empty decides how filter row
     * positions map to filters.
     */
    private List<SubjectsBean> mKindsBeans;
    /**
     * One ScreeningBean per filter row, in display order.
     */
    private List<ScreeningBean> mScreeningBeans;
    private ScreeningAdapter mScreeningAdapter;
    private GridLayoutManager mGridLayoutManager;
    private View headView;
    RecyclerView mScreeningRecyclerView;
    @BindView(R.id.title_ll)
    LinearLayout mTitleLl;
    /**
     * Null until the sort bar is first tapped; showPop replaces it with a new popup on each tap.
     */
    private CustomPopupWindow popupWindow;


    @Override
    protected void initParms(Bundle parms) {
        super.initParms(parms);
        if (parms != null) {
            title = parms.getString("title");
            courseClassifyId = parms.getInt("kindsId", 0);

        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_class;
    }

    /**
     * Shows the loading state over the list until the first page answers.
     */
    @Override
    protected void initView() {
        mTvTitleTitle.setText(title);
        userId = SharedPrefsManager.getInstance().getStringIn("teldaNo", "PCUserId", "");
        registereLoadSir(mRecyclerView);
        showLoadingView();

        mSmartLayout.setOnRefreshListener((OnRefreshListener) this);
        mSmartLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mKindsBeans = new ArrayList<>();
        mScreeningBeans = new ArrayList<>();
        mScreeningAdapter = new ScreeningAdapter(R.layout.item_item_layout, mScreeningBeans, new ScreeningAdapter.SubItemOnClickListener() {
            @Override
            public void itemItemClick(BaseQuickAdapter adapter, View view, int position, int subPosition) {
                // position is the filter row and subPosition is the entry within that row.
                int classifyId = mScreeningBeans.get(position).getMList().get(subPosition).getClassifyId();
                List<SubjectsBean> mList = mScreeningBeans.get(position).getMList();
                // Keeps exactly one entry in the tapped row selected.
                for (int i = 0; i < mList.size(); i++) {
                    if (subPosition == i) {
                        mList.get(subPosition).setSelect(true);
                    } else {
                        mList.get(i).setSelect(false);
                    }
                }

                // Maps the row to a filter. With subjects, row 0 is the subject row, row 1 the
                // type row and row 2 the third row. With no subjects only the type row exists at
                // position 0, so 0 + 1 = 1 still reaches the type case.
                switch (mKindsBeans.isEmpty() ? position + 1 : position) {
                    case 0:
                        courseSubId = classifyId;
                        // subPosition 0 is the leading id-0 entry, so the title is kept.
                        if (subPosition != 0) {
                            mTvTitleTitle.setText(mScreeningBeans.get(position).getMList().get(subPosition).getClassifyName());
                        }
                        break;
                    case 1:
                        // Id 0 clears the filter to ""; any other id is sent as text, so entry 2
                        // gives "2".
                        if (classifyId == 0) {
                            type = "";
                        } else {
                            type = classifyId + "";
                        }
                        break;
                    case 2:
                        if (classifyId == 0) {
                            tj = "";
                        } else {
                            tj = classifyId + "";
                        }
                        break;

                }
                mScreeningAdapter.notifyDataSetChanged();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Back to page 1 so showMoreData replaces the list instead of appending to it.
                pageNo = 1;
                showLoadingView();
                getData();

            }
        });
        // Inflated without a parent because addHeaderView below attaches it as the grid's first
        // item.
        headView = LayoutInflater.from(this).inflate(R.layout.more_class_head_layout, null);
        mScreeningRecyclerView = headView.findViewById(R.id.screeningRecyclerView);
        mScreeningRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mScreeningRecyclerView.setAdapter(mScreeningAdapter);
        mScreeningRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        mList = new ArrayList<>();
        mMoreClassAdapter = new MoreClassAdapter(R.layout.item_education_hot, mList, 1);

        // Two columns; the header item sits at adapter position 0.
        mGridLayoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);

        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setAdapter(mMoreClassAdapter);
        mMoreClassAdapter.setOnItemClickListener(this);
        mMoreClassAdapter.addHeaderView(headView);
        // Keeps the filter header visible when the empty view is shown, so filters can still be
        // changed.
        mMoreClassAdapter.setHeaderAndEmpty(true);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Show the sort bar once the screening header has scrolled out of view
                int firstVisibleItemPosition = mGridLayoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition >= 1 && mScreeningRecyclerView.getVisibility() == View.VISIBLE) {
                    mScreeningAdapter.removeHeaderView(headView);
                    mSort.setVisibility(View.VISIBLE);
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }

                } else if (firstVisibleItemPosition == 1 && mScreeningRecyclerView.getVisibility() == View.GONE) {
                    mScreeningAdapter.addHeaderView(headView);
                    mSort.setVisibility(View.GONE);
                } else if (firstVisibleItemPosition == 0) {
                    mSort.setVisibility(View.GONE);
                }
            }
        });

        // Both requests start together; either response may arrive first.
        mPresenter.loadSubjects(courseClassifyId);
        getData();
    }


    /**
     * Sends the current filter state, so pageNo and the filters must be set before this call.
     */
    private void getData() {
        mPresenter.loadClassList(courseClassifyId, courseSubId, tj, pageNo, pageSize, userId, type);
    }


    /**
     * The sort tap hides the bar and opens the filter popup in its place.
     */
    @OnClick({R.id.ll_title_back,R.id.sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.sort:
                mSort.setVisibility(View.GONE);
                showPop();
                break;
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        Bundle bundle = new Bundle();
        // Passes the current title text, which a subject choice may have changed.
        bundle.putString("title", mTvTitleTitle.getText().toString().trim());
        bundle.putInt("id", mList.get(position).getCourseId());
        bundle.putInt("gm", mList.get(position).getGm());
        openActivity(ClassDetailsActivity.class, bundle);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always asks for page 1, which showMoreData treats as a replacement.
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request; showFailureView undoes this if the request fails.
        pageNo++;
        getData();
    }

    @Override
    public void showSubjectData(List<SubjectsBean> userListBean) {
        // The subject row is added only when at least one subject comes back, led by a selected
        // id-0 entry.
        if (userListBean != null && userListBean.size() > 0) {
            mKindsBeans.clear();
            mKindsBeans.add(new SubjectsBean(0, "全部", true));
            mKindsBeans.addAll(userListBean);
            ScreeningBean screeningBean = new ScreeningBean("test1", mKindsBeans);
            mScreeningBeans.add(screeningBean);
        }
        // The type row is always added, with ids 0, 1 and 2 and id 0 selected.
        List<SubjectsBean> test2 = new ArrayList<>();
        test2.add(new SubjectsBean(0, "全部", true));
        test2.add(new SubjectsBean(1, "视频", false));
        test2.add(new SubjectsBean(2, "音频", false));
        ScreeningBean screeningBean1 = new ScreeningBean("test1", test2);
        mScreeningBeans.add(screeningBean1);
        mScreeningAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMoreData(List<MoreClassBean.ContentBean> moreClassBean) {
        // Page 1 scrolls to the top, clears the no-more-data flag, ends the refresh spinner and
        // drops the old items.
        if (pageNo == 1) {
            mRecyclerView.scrollToPosition(0);
            mSmartLayout.setNoMoreData(false);
            mSmartLayout.finishRefresh();
            mList.clear();
        } else {
            // An empty later page marks the end, so further load-more is blocked until the next
            // page-1 load clears the flag.
            if (moreClassBean != null &&moreClassBean.size() == 0) {
                showToast("没有更多数据了");
                mSmartLayout.finishLoadMoreWithNoMoreData();
            }
            mSmartLayout.finishLoadMore();
        }
        mList.addAll(moreClassBean);

        // An empty list after merging shows the empty layout and hides the sort bar.
        if (mList != null && mList.size() == 0) {
            mMoreClassAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty, null));
            mSort.setVisibility(View.GONE);
        }
        mMoreClassAdapter.notifyDataSetChanged();

    }

    /**
     * Builds a new popup from a fresh copy of the header layout, backed by the same
     * mScreeningAdapter so the selections match the header.
     */
    private void showPop() {
        popupWindow = new CustomPopupWindow();
        int width;
        int height;
        width = ViewGroup.LayoutParams.MATCH_PARENT;
        height = ViewGroup.LayoutParams.WRAP_CONTENT;

        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        View inflate = LayoutInflater.from(this).inflate(R.layout.more_class_head_layout, null);
        RecyclerView mScreeningRecyclerView = inflate.findViewById(R.id.screeningRecyclerView);
        mScreeningRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mScreeningRecyclerView.setAdapter(mScreeningAdapter);
        mScreeningRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        popupWindow.setContentView(inflate);
        popupWindow.setOutsideTouchable(true);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        if (popupWindow != null) {
            // Drops the popup just below the title bar.
            popupWindow.showAsDropDown(mTitleLl);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses an open popup so it does not stay attached after the activity is gone.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void showFailureView(int code, String errorMsg) {
        super.showFailureView(code, errorMsg);
        // The refresh layout's state tells which request failed, so only that spinner is stopped.
        RefreshState state = mSmartLayout.getState();
        if (state== RefreshState.Refreshing) {
            //刷新
            mSmartLayout.finishRefresh();
        } else if (state== RefreshState.Loading) {
            //加载更多
            pageNo--;
            // The pageNo decrement above undoes onLoadMore's increment: if page 3 fails, pageNo
            // returns to 2 and the next load-more asks for 3 again.
            mSmartLayout.finishLoadMore();
        }


    }
}
