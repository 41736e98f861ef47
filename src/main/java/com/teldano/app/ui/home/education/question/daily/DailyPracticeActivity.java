/*
 * Lists paged practice items for one bank, either daily exercises or chapter exercises, and lets
 * the user filter them by subject through a drop-down popup. The launching bundle sets the title,
 * the bank id (classId) and type, which selects one of two endpoints in getData. page is the
 * shared cursor: refresh, onResume and picking a subject reset it to 1, and load-more increments
 * it. showData then uses page to decide between replacing and appending the list. The subject list
 * is requested once in initData and fills an adapter that every popup reuses.
 */
package com.teldano.app.ui.home.education.question.daily;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldano.app.R;
import com.teldano.app.adapter.education.more.SubjectsAdapter;
import com.teldano.app.adapter.education.question.DailyPracticeAdapter;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.bean.education.more.SubjectsBean;
import com.teldano.app.bean.education.question.DailyPracticeBean;
import com.teldano.app.status.EmptyCallback;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.ui.home.education.question.daily.doexercise.DailyTestActivity;
import com.teldano.app.utils.SharedPrefsManager;
import com.teldano.app.utils.view.CustomPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日一练
 */
public class DailyPracticeActivity extends MVPBaseActivity<DailyPracticeContract.DailyPracticeView, DailyPracticePresenter> implements BaseQuickAdapter.OnItemClickListener, DailyPracticeContract.DailyPracticeView {
    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    /**
     * Counted from 1; showData treats 1 as a fresh first page.
     */
    private int page = 1;
    /**
     * Number of items requested per page.
     */
    private int pageSize = 10;
    private DailyPracticeAdapter mAdapter;
    private List<DailyPracticeBean.ContentmapBean> mList;
    /**
     * Subject filter sent with every request; it stays empty until a subject is picked in the
     * popup.
     */
    private String subId = "";
    /**
     * Bank id from the launcher's "kindsId", 0 when absent.
     */
    private int classId;
    /**
     * Replaced on each showPop, so it always refers to the latest popup; the subject click handler
     * and onDestroy act on that one.
     */
    private CustomPopupWindow popupWindow;
    private SubjectsAdapter mSubjectsAdapter;
    /**
     * Backing list of mSubjectsAdapter. It must be changed in place, because the adapter holds
     * this same list.
     */
    private List<SubjectsBean> mKindsBeans;
    /**
     * 0 selects the daily exercise endpoint and any other value the chapter endpoint. It is also
     * forwarded as "kinds" to the exercise screen.
     */
    private int type = 0;
    private String title = "每日一练";
    private String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aily_practice;
    }

    @Override
    protected void initParms(Bundle parms) {
        super.initParms(parms);
        if (parms != null) {
            // Overwrites the default title with null if the bundle has no "title".
            title = parms.getString("title");
            type = parms.getInt("type", 0);
            classId = parms.getInt("kindsId", 0);
        }
        userId = SharedPrefsManager.getInstance().getStringIn("teldaNo", "PCUserId", "");
    }

    @Override
    protected void initView() {
        mTvTitleTitle.setText(title);
        mRightImg.setImageResource(R.drawable.shaixuan);

        // Registers the recycler view with the load-state service and shows the loading state
        // first.
        registereLoadSir(mRecyclerView);
        mLoadService.showCallback(LoadingCallback.class);

        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from the first page, so showData clears the old items.
                page = 1;
                getData();
            }
        });

        mSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request so getData asks for the next page; a page of 2
                // becomes 3.
                page++;
                getData();
            }
        });
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mList = new ArrayList<>();
        mKindsBeans = new ArrayList<>();

        mSubjectsAdapter = new SubjectsAdapter(R.layout.item_subjects_layout, mKindsBeans);
        mSubjectsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Exactly one subject ends up selected: the tapped position is set true and every
                // other false.
                for (int i = 0; i < mKindsBeans.size(); i++) {
                    if (i == position) {
                        mKindsBeans.get(i).setSelect(true);
                    } else {
                        mKindsBeans.get(i).setSelect(false);
                    }
                }
                mSubjectsAdapter.notifyDataSetChanged();
                if (mKindsBeans != null && mKindsBeans.size() > 0) {
                    // Acts only once a popup has been created, since this adapter is displayed
                    // only inside one.
                    if (popupWindow != null) {
                        mTvTitleTitle.setText(mKindsBeans.get(position).getClassifyName());
                        // The id is sent as text, so classifyId 12 becomes "12". page resets so
                        // the filtered results replace the list.
                        subId = mKindsBeans.get(position).getClassifyId() + "";
                        page = 1;
                        getData();
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                }
            }
        });

        mAdapter = new DailyPracticeAdapter(R.layout.item_daily_practice_layout, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the doExercise child opens an exercise. The item's name and id become the
                // title and examId, and type is passed on under "kinds".
                switch (view.getId()) {
                    case R.id.doExercise:
                        Bundle bundle = new Bundle();
                        bundle.putString("title", mList.get(position).getName());
                        bundle.putInt("examId", mList.get(position).getId());
                        bundle.putInt("kinds", type);
                        bundle.putInt("kindsId", classId);
                        openActivity(DailyTestActivity.class, bundle);
                        break;
                }
            }
        });

        // Requested once per creation; every popup reuses whatever this returns.
        mPresenter.requestSubjects(classId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on each resume, so coming back from an exercise reloads from the first page.
        page = 1;
        getData();
    }

    private void getData() {
        // type 0 uses the daily path; any other value, such as 1 from the chapter entry, uses the
        // chapter path.
        String url = type == 0 ? "http://api.example/sdkjstudyApp/dayExer/all" : "http://api.example/sdkjstudyApp/bookChapter/class.all";
        mPresenter.requestDailyPractice(url, classId, subId, page, pageSize, userId);
    }

    @OnClick({R.id.ll_title_back, R.id.right_img})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.right_img:
                showPop();
                break;
        }
    }

    private void showPop() {
        // A new popup is built on every tap but gets the same mSubjectsAdapter, so the selection
        // carries over between opens.
        popupWindow = new CustomPopupWindow();
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        final View contentView = LayoutInflater.from(this).inflate(R.layout.screening_class_layout, null);

        RecyclerView classRecyclerView = contentView.findViewById(R.id.classRecyclerView);
        LinearLayout mLlPrice = contentView.findViewById(R.id.ll_price);

        //GridLayoutManager 设置列数
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        // Hides the ll_price section; only the class grid is used here.
        mLlPrice.setVisibility(View.GONE);
        classRecyclerView.setLayoutManager(mLayoutManager);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//设置宽高
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        classRecyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set along with outside touch, so a tap outside the popup
        // dismisses it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());


        classRecyclerView.setAdapter(mSubjectsAdapter);
        classRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        if (popupWindow != null) {
            // Anchored below the filter icon.
            popupWindow.showAsDropDown(mRightImg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here stops a popup that is still open from outliving the activity's window.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void showData(DailyPracticeBean dailyPracticeBean) {
        // On the first page this re-enables load-more after an earlier end of data, stops the
        // refresh animation and drops the old items.
        if (page == 1) {
            mSmartLayout.setNoMoreData(false);
            mSmartLayout.finishRefresh();
            mList.clear();
        } else {
            // A later page with no items ends paging, and the footer switches to its no-more-data
            // state.
            if (dailyPracticeBean != null && dailyPracticeBean.getContentmap().size() == 0) {
                showToast("没有更多数据了");
                mSmartLayout.finishLoadMoreWithNoMoreData();
            }
            mSmartLayout.finishLoadMore();
        }

        // Items are appended in both cases, so page 1 replaces the list and later pages extend it;
        // 10 items plus 4 gives 14.
        mList.addAll(dailyPracticeBean.getContentmap());
        // The empty state appears only when the combined list has no items.
        if (mList != null && mList.size() == 0) {
            mLoadService.showCallback(EmptyCallback.class);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSubjectData(List<SubjectsBean> list) {
        // A null or empty reply keeps the previous subjects, but the adapter is refreshed either
        // way.
        if (list != null && list.size() > 0) {
            mKindsBeans.clear();
            mKindsBeans.addAll(list);
        }
        mSubjectsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFailureView(int code, String msg) {
        super.showFailureView(code, msg);
        // Stops whichever animation is running, so a failed request does not leave the spinner
        // showing.
        RefreshState state = mSmartLayout.getState();
        if (state == RefreshState.Refreshing) {
            mSmartLayout.finishRefresh();
        } else if (state == RefreshState.Loading) {
            mSmartLayout.finishLoadMore();
        }
    }

    @Override
    public void onReload(View view) {
        // A retry from the load-state view reuses the current page and subject.
        mLoadService.showCallback(LoadingCallback.class);
        getData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
