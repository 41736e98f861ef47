/*
 * Shows a user's saved questions or wrong-question book for one class, with a drop-down filter by
 * practice kind and by subject. Tapping a row's analyze or redo button opens a question screen.
 * Launch extras set the mode and class, and initData builds the adapters and requests subjects.
 * onResume, pull-to-refresh, reload and each filter tap all go through getData, which passes the
 * current userId, classId, subId and type to the presenter. Results come back through showData and
 * showSubjectData, which refill the lists the adapters display in place.
 */
package com.teldano.app.ui.home.education.record.collection;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.teldano.app.adapter.education.more.KindsAdapter;
import com.teldano.app.adapter.education.more.SubjectsAdapter;
import com.teldano.app.adapter.education.record.WrongTopicAdapter;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.bean.education.more.KindsBean;
import com.teldano.app.bean.education.more.SubjectsBean;
import com.teldano.app.bean.education.record.WrongTopicBean;
import com.teldano.app.status.EmptyCallback;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.ui.home.education.record.shoucang.QuestionShouCangActivity;
import com.teldano.app.ui.home.education.record.shoucang.QuestionShouCangActivity2;
import com.teldano.app.ui.home.education.record.wrong.WrongTopicDetailsActivity;
import com.teldano.app.utils.SharedPrefsManager;
import com.teldano.app.utils.view.CustomPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

public class CollectionWrongActivity extends MVPBaseActivity<CollectionContract.CollectionView, CollectionPresenter> implements BaseQuickAdapter.OnItemChildClickListener, CollectionContract.CollectionView {

    private KindsAdapter mKindsAdapter;
    private SubjectsAdapter mSubjectsAdapter;
    private WrongTopicAdapter mAdapter;
    private String title = "做题记录";
    /**
     * Subject filter sent with each list request; it stays empty until a subject is picked in the
     * popup, then holds that subject's classify id as text.
     */
    private String subId = "";
    /**
     * Kind filter sent as the request type and reused as examType when opening a question; it is
     * set from the chosen kind entry (1 to 4), or filled in by getData when blank.
     */
    private String type = "";
    private String userId;
    private int kinds = 0;//0是问题收藏 1是错题本
    /**
     * Class id from the kindsId extra, 0 when absent; it is used for the subject request and every
     * list request, and is passed on to the question screens.
     */
    private int classId;
    private List<KindsBean> mKindsBeanList;
    private List<SubjectsBean> mKindsBeans;
    private List<WrongTopicBean> mList;
    /**
     * A new window is created by each showPop, so this stays null until the filter icon is first
     * tapped, and the subject click handler checks for that.
     */
    private CustomPopupWindow popupWindow;
    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;

    @Override
    protected void initParms(Bundle parms) {
        super.initParms(parms);
        // Without extras the defaults stay: the default title, kinds 0 (saved questions) and
        // classId 0.
        if (parms != null) {
            title = parms.getString("title");
            kinds = parms.getInt("kinds");
            classId = parms.getInt("kindsId", 0);
        }
    }

    @Override
    protected void initView() {
        mTvTitleTitle.setText(title);
        mRightImg.setVisibility(View.VISIBLE);
        mRightImg.setImageResource(R.drawable.shaixuan);
        // Empty string when no user id is stored; it is sent as is with each list request.
        userId = SharedPrefsManager.getInstance().getStringIn("teldaNo", "PCUserId", "");
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        // Only pull-to-refresh is offered, because the whole list comes back in one request.
        mSmartLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mKindsBeanList = new ArrayList<>();
        mKindsAdapter = new KindsAdapter(R.layout.item_kinds_layout, mKindsBeanList);
        // The four practice kinds carry type values 1 to 4, and the chosen one is sent by getData
        // as the type filter.
        mKindsBeanList.add(new KindsBean("每日一练", 1));
        mKindsBeanList.add(new KindsBean("模拟考试", 2));
        mKindsBeanList.add(new KindsBean("历年真题", 3));
        mKindsBeanList.add(new KindsBean("章节练习", 4));
        mKindsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //更新选中状态
                for (int i = 0; i < mKindsBeanList.size(); i++) {
                    if (i == position) {
                        mKindsBeanList.get(i).setSelect(true);
                    } else {
                        mKindsBeanList.get(i).setSelect(false);
                    }
                }
                mKindsAdapter.notifyDataSetChanged();
                // The chosen kind's numeric type becomes the type string, so the third entry gives
                // "3", and the list is refetched at once.
                type = mKindsBeanList.get(position).getType() + "";
                getData();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        mList = new ArrayList<>();
        mKindsBeans = new ArrayList<>();
        mSubjectsAdapter = new SubjectsAdapter(R.layout.item_subjects_layout, mKindsBeans);
        mSubjectsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //更新选中状态
                for (int i = 0; i < mKindsBeans.size(); i++) {
                    if (i == position) {
                        mKindsBeans.get(i).setSelect(true);
                    } else {
                        mKindsBeans.get(i).setSelect(false);
                    }
                }
                mSubjectsAdapter.notifyDataSetChanged();
                // Filtering applies only once a popup exists and subjects have loaded; the title
                // then shows the subject name and subId takes its classify id before the refetch.
                if (mKindsBeans != null && mKindsBeans.size() > 0 && popupWindow != null) {
                    mTvTitleTitle.setText(mKindsBeans.get(position).getClassifyName());
                    subId = mKindsBeans.get(position).getClassifyId() + "";
                    getData();
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            }
        });
        mAdapter = new WrongTopicAdapter(R.layout.item_wrong_top_layout, mList, kinds);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        // Button taps inside a row reach onItemChildClick on this activity.
        mAdapter.setOnItemChildClickListener(this);
        //拉取科目列表
        mPresenter.loadSubjects(classId);
        // registereLoadSir must run before mLoadService is used here, in onReload, in showData and
        // in showSubjectData.
        registereLoadSir(mRecyclerView);
        mLoadService.showCallback(LoadingCallback.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the list is requested again each time a question
        // screen opened from here closes.
        getData();
    }

    private void getData() {
        //获取数据
        String url;
        // kinds picks the endpoint. 0 uses the saved-question endpoint and leaves a blank type
        // blank. Any other value uses the wrong-question endpoint and writes "1" into type when it
        // is blank, so a later examType also reads 1.
        if (kinds == 0) {
            url = "http://edu-api.example/studyApp/collectQues/count";
            if (TextUtils.isEmpty(type)) {
                type = "";
            }
        } else {
            url = "http://edu-api.example/studyApp/errorQues/count";
            if (TextUtils.isEmpty(type)) {
                type = "1";
            }
        }
        mPresenter.loadWrongTopics(url, userId, classId, subId, type);
    }

    @Override
    public void onReload(View v) {
        // Shows the loading state again before refetching from a failure or empty page.
        mLoadService.showCallback(LoadingCallback.class);
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_wrong;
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
            default:
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The item's type string is parsed as an int for quesType. examType is 0 when no kind
        // filter is set, otherwise the parsed filter, so "2" gives 2.
        bundle.putInt("quesType", Integer.parseInt(mList.get(position).getType()));
        bundle.putInt("kindsId", classId);
        if (TextUtils.isEmpty(type)) {
            bundle.putInt("examType", 0);
        } else {
            bundle.putInt("examType", Integer.parseInt(type));
        }
        bundle.putString("subId", subId);
        switch (view.getId()) {
            // The analyze button sets from to report and adds the analyze flag, redo sets from to
            // empty, and any other child id adds neither.
            case R.id.analyze:
                //解析
                bundle.putString("from", "report");//报告解析跳转
                bundle.putString("analyze", "analyze");//报告解析跳转
                break;
            case R.id.doAgain:
                //重新做题
                bundle.putString("from", "");//重做题
                break;
            default:
                break;
        }
        // Saved questions with quesType 4 open QuestionShouCangActivity2 and other saved ones open
        // QuestionShouCangActivity, while any wrong-book item opens WrongTopicDetailsActivity,
        // each with its own title.
        if (kinds == 0) {
            if (Integer.parseInt(mList.get(position).getType()) == 4) {
                bundle.putString("title", "试题收藏");
                openActivity(QuestionShouCangActivity2.class, bundle);
            } else {
                bundle.putString("title", "试题收藏");
                openActivity(QuestionShouCangActivity.class, bundle);
            }
        } else {
            bundle.putString("title", "错题本");
            openActivity(WrongTopicDetailsActivity.class, bundle);
        }
    }

    /**
     * 显示弹出菜单
     */
    private void showPop() {
        // A new window is built on every tap, but it reuses the kind and subject adapters, so
        // earlier selections stay marked.
        popupWindow = new CustomPopupWindow();
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(this).inflate(R.layout.screening_class_layout, null);
        LinearLayout schoolLayout = view.findViewById(R.id.relativeLayout);
        // The layout's school section is hidden and its price section shown, and kinds and
        // subjects each use a three-column grid.
        schoolLayout.setVisibility(View.GONE);
        RecyclerView kindsRecyclerView = view.findViewById(R.id.kindsRecyclerView);
        kindsRecyclerView.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        kindsRecyclerView.setAdapter(mKindsAdapter);
        kindsRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        RecyclerView classRecyclerView = view.findViewById(R.id.classRecyclerView);
        LinearLayout ll_price = view.findViewById(R.id.ll_price);
        ll_price.setVisibility(View.VISIBLE);
        classRecyclerView.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        classRecyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable so that taps outside the
        // window dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        classRecyclerView.setAdapter(mSubjectsAdapter);
        classRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        if (popupWindow != null) {
            popupWindow.showAsDropDown(mRightImg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a popup that is still open so it does not outlive the activity window.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void showData(List<WrongTopicBean> data) {
        // Stops the refresh indicator, then replaces the list contents in place, because the
        // adapter holds this same list instance.
        mSmartLayout.finishRefresh();
        mList.clear();
        mList.addAll(data);
        // An empty result switches the page to the empty state.
        if (mList.size() == 0) {
            mLoadService.showCallback(EmptyCallback.class);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSubjectData(List<SubjectsBean> data) {
        // A null or empty response keeps the previous subjects rather than clearing them.
        if (data != null && data.size() > 0) {
            mKindsBeans.clear();
            mKindsBeans.addAll(data);
        }
        mSubjectsAdapter.notifyDataSetChanged();
        if (mList.size() == 0) {
            mLoadService.showCallback(EmptyCallback.class);
        }
    }


    @Override
    public void showFailureView(int code, String message) {
        super.showFailureView(code, message);
        // After the base failure handling runs, this ends whichever indicator is running so a
        // failed request does not leave the spinner active.
        RefreshState state = mSmartLayout.getState();
        if (state == RefreshState.Refreshing) {
            mSmartLayout.finishRefresh();
        } else if (state == RefreshState.Loading) {
            mSmartLayout.finishLoadMore();
        }

    }

}
