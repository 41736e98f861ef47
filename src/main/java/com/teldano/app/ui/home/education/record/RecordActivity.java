/*
 * Shows a paged list of the user's past practice and exam records for the category id passed in,
 * and lets the user reopen a record either for review or to try it again. Pull-to-refresh and
 * load-more change pageNo and then call getData, which asks RecordPresenter for that page. The
 * presenter answers through showAnswerHis, which replaces mList when pageNo is 1 and appends to it
 * otherwise. The filter icon opens a popup with two grids, one for record types and one for
 * subjects loaded by loadSubjects; picking an item sets typeId or subId, goes back to page 1 and
 * reloads. Taps on the buttons inside a row pick a target screen and its extras from that record's
 * type id.
 */
package com.teldano.app.ui.home.education.record;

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
import com.teldano.app.adapter.education.more.KindsAdapter;
import com.teldano.app.adapter.education.more.SubjectsAdapter;
import com.teldano.app.adapter.education.record.RecordAdapter;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.bean.education.more.KindsBean;
import com.teldano.app.bean.education.more.SubjectsBean;
import com.teldano.app.bean.education.record.RecordBean;
import com.teldano.app.status.EmptyCallback;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.ui.home.education.question.daily.doexercise.DailyTestActivity;
import com.teldano.app.ui.home.education.question.exam.deatils.ExamDetailsActivity;
import com.teldano.app.ui.home.education.question.exam.doexercise.ExamTestActivity;
import com.teldano.app.ui.home.education.record.wrong.WrongTopicDetailsActivity;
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
 * Acts as the record view for RecordPresenter and as the listener for the analyze and retry
 * buttons inside each list row.
 */
public class RecordActivity extends MVPBaseActivity<RecordContract.RecordView,RecordPresenter>
        implements BaseQuickAdapter.OnItemChildClickListener,RecordContract.RecordView{
    @BindView(R.id.tv_title_title) TextView mTvTitleTitle;
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout) SmartRefreshLayout mSmartLayout;
    private RecordAdapter mAdapter;
    /**
     * Backing list shared with mAdapter. showAnswerHis clears it on page 1 and appends to it
     * otherwise, so rows stay in the order the pages arrived.
     */
    private List<RecordBean.ContentBean> mList;
    private String userId;
    /**
     * Category id from the launch extras, 0 when none is given; it is sent with every history
     * request and is used to load the subjects.
     */
    private int classifyId;
    /**
     * 1-based page number. Refresh and every filter change reset it to 1, and load more increments
     * it before the request is sent.
     */
    private int pageNo=1;
    /**
     * Default header text, replaced by the title extra whenever extras are present.
     */
    private String title = "做题记录";
    @BindView(R.id.right_img) ImageView mRightImg;
    /**
     * Stays null until the filter icon is first tapped; the filter item listeners dismiss it.
     */
    private CustomPopupWindow popupWindow;
    private KindsAdapter mKindsAdapter;
    private List<KindsBean> mKindsBeanList;
    /**
     * Subjects shown in the popup's second grid, filled by showSubjectData.
     */
    private List<SubjectsBean> mKindsBeans;
    private SubjectsAdapter mSubjectsAdapter;
    private int pageSize = 10;
    /**
     * Selected record type and subject, held as strings. Both start empty and are set only by
     * picking an item in the filter popup.
     */
    private String typeId="";
    private String subId="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record;

    }

    @Override
    protected void initParms(Bundle parms) {
        super.initParms(parms);
        // Title and kindsId are read only when a launch bundle exists. The user id comes from
        // shared preferences and falls back to an empty string.
        if (parms!=null){
            title = parms.getString("title");
            classifyId = parms.getInt("kindsId",0);
        }
        userId = SharedPrefsManager.getInstance().getStringIn("teldaNo","PCUserId","");
    }

    @Override
    protected void initView() {
        mTvTitleTitle.setText(title);
        mRightImg.setVisibility(View.VISIBLE);
        mRightImg.setImageResource(R.drawable.shaixuan);
        // Registers the list with the load-status service and shows the loading state until a
        // reply comes in.
        registereLoadSir(mRecyclerView);
        mLoadService.showCallback(LoadingCallback.class);

        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1 so that showAnswerHis knows to clear the
                // list.
                pageNo=1;
                getData();
            }
        });
        mSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so showAnswerHis sees the page being loaded and
                // appends to the list instead of clearing it.
                pageNo++;
                getData();
            }
        });
        // Both requests start at once: the subjects for the popup and the first history page.
        mPresenter.loadSubjects(classifyId);
        getData();
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Fixed record types for the first filter grid. The integer becomes typeId, so picking the
        // fourth entry sends 4 and the fifth sends 6.
        mKindsBeanList = new ArrayList<>();
        mKindsAdapter = new KindsAdapter(R.layout.item_kinds_layout, mKindsBeanList);
        mKindsBeanList.add(new KindsBean("每日一练",1));
        mKindsBeanList.add(new KindsBean("模拟考试",2));
        mKindsBeanList.add(new KindsBean("历年真题",3));
        mKindsBeanList.add(new KindsBean("章节练习",4));
        mKindsBeanList.add(new KindsBean("随机练习",6));
        mKindsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: only the tapped entry is marked selected, every other entry is
                // cleared, and then the grid is redrawn.
                for (int i=0;i<mKindsBeanList.size();i++){
                    if(i==position){
                        mKindsBeanList.get(i).setSelect(true);
                    }else {
                        mKindsBeanList.get(i).setSelect(false);
                    }
                }
                mKindsAdapter.notifyDataSetChanged();
                // Turns the type into a string, so 6 becomes "6". It then restarts at page 1 so
                // that the list is replaced rather than appended to.
                typeId = mKindsBeanList.get(position).getType()+"";
                pageNo=1;
                getData();
                if (popupWindow != null)popupWindow.dismiss();
            }
        });
        mKindsBeans = new ArrayList<>();
        mSubjectsAdapter = new SubjectsAdapter(R.layout.item_subjects_layout, mKindsBeans);
        mSubjectsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i=0;i<mKindsBeans.size();i++){
                    if(i==position){
                        mKindsBeans.get(i).setSelect(true);
                    }else {
                        mKindsBeans.get(i).setSelect(false);
                    }
                }
                mSubjectsAdapter.notifyDataSetChanged();
                // The header and subId change only while the popup exists and the subject list is
                // not empty; the selection marks above are updated either way.
                if(mKindsBeans!=null&&mKindsBeans.size()>0&&popupWindow!=null){
                    // The header switches from the launch title to the picked subject's name.
                    mTvTitleTitle.setText(mKindsBeans.get(position).getClassifyName());
                    subId = mKindsBeans.get(position).getClassifyId()+"";
                    pageNo=1;
                    getData();
                    if(popupWindow.isShowing())popupWindow.dismiss();
                }
            }
        });
        mList = new ArrayList<>();
        // Rows use a vertical linear list, and taps on buttons inside a row are routed to
        // onItemChildClick.
        mAdapter = new RecordAdapter(R.layout.item_record_test_layout,mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);

    }

    /**
     * Each request uses the current filters and page. It passes userId, classifyId, subId, a fixed
     * 1, typeId, pageNo and a pageSize of 10, in the order loadAnswerHistory takes them.
     */
    private void getData(){
        mPresenter.loadAnswerHistory(userId,classifyId,subId,1,typeId,pageNo,pageSize);
    }


    @Override
    public void showSubjectData(List<SubjectsBean> beans) {
        // A null or empty reply keeps the subjects already shown; the adapter is notified in
        // either case.
        if (beans!=null&&beans.size()>0){
            mKindsBeans.clear();
            mKindsBeans.addAll(beans);
        }
        mSubjectsAdapter.notifyDataSetChanged();
        // If no record has arrived yet, the empty state is shown.
        if (mList.size()==0)  mLoadService.showCallback(EmptyCallback.class);
    }

    @Override
    public void showAnswerHis(List<RecordBean.ContentBean> contentBeans) {
        // Page 1 means a fresh load. The no-more-data flag is reset, the refresh indicator stops,
        // and the old rows are dropped before the new ones are added.
        if (pageNo==1){
            mSmartLayout.setNoMoreData(false);
            mSmartLayout.finishRefresh();
            mList.clear();
        }else {
            // On a later page an empty reply, for example page 3 returning 0 rows, shows a toast
            // and locks load more with the no-more-data flag; finishLoadMore then ends the
            // indicator.
            if (contentBeans!=null&&contentBeans.size()==0){
                showToast("没有更多数据了");
                mSmartLayout.finishLoadMoreWithNoMoreData();
            }
            mSmartLayout.finishLoadMore();
        }
        mList.addAll(contentBeans);
        // Shows the empty state when there are still no rows after the merge.
        if (mList.size()==0)  mLoadService.showCallback(EmptyCallback.class);
        mAdapter.notifyDataSetChanged();

    }

    /**
     * The back area closes the screen and the filter icon opens the popup.
     */
    @OnClick({R.id.right_img, R.id.ll_title_back})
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

    /**
     * 高级筛选
     */
    private void showPop() {
        // A new popup is built on each tap, but it reuses the same adapters, so earlier selections
        // stay marked.
        popupWindow = new CustomPopupWindow();
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View inflate = LayoutInflater.from(this).inflate(R.layout.screening_class_layout, null);
        LinearLayout relativeLayout = (LinearLayout) inflate.findViewById(R.id.relativeLayout);
        // Hides the relativeLayout section and shows ll_price, leaving the type grid and the
        // subject grid, each three columns wide.
        relativeLayout.setVisibility(View.GONE);
        RecyclerView kindsRecyclerView = (RecyclerView) inflate.findViewById(R.id.kindsRecyclerView);
        kindsRecyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        kindsRecyclerView.setAdapter(mKindsAdapter);
        kindsRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        LinearLayout relativeLayout2 = (LinearLayout) inflate.findViewById(R.id.ll_price);
        relativeLayout2.setVisibility(View.VISIBLE);
        RecyclerView classRecyclerView = (RecyclerView) inflate.findViewById(R.id.classRecyclerView);
        classRecyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        classRecyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        popupWindow.setContentView(inflate);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touch together with a background drawable lets a tap outside the popup close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        classRecyclerView.setAdapter(mSubjectsAdapter);
        classRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        if (popupWindow != null) {
            // Anchored below the filter icon.
            popupWindow.showAsDropDown(mRightImg);
        }
    }


    /**
     * The row's type id picks the target screen. analyze opens the record for review and doAgain
     * starts a new attempt; both paths put the row's category id under kindsId.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        switch (view.getId()){
            case R.id.analyze:
                //解析
                Bundle bundle1 = new Bundle();
                bundle1.putString("from","report");
                switch (mList.get(i).getTypeId()){
                    case 1:
                    case 4:
                    case 5:
                        // Types 1, 4 and 5 share DailyTestActivity. kinds is 0 for type 1 and 1
                        // for types 4 and 5, and the exam and answer ids are sent along.
                        bundle1.putInt("kinds",mList.get(i).getTypeId()==1?0:1);
                        bundle1.putInt("fromAgain",1);
                        bundle1.putInt("examId",mList.get(i).getExamId());
                        bundle1.putInt("answerId",mList.get(i).getAnswerId());
                        bundle1.putString("title",mList.get(i).getExamName());
                        bundle1.putInt("kindsId",mList.get(i).getClassifyId());
                        openActivity(DailyTestActivity.class,bundle1);
                        break;
                    case 2://模拟考试
                    case 3://历年真题
                        bundle1.putString("from","report");
                        // Exam types 2 and 3 send the answer id as jieXiId to ExamTestActivity.
                        bundle1.putInt("jieXiId",mList.get(i).getAnswerId());
                        bundle1.putInt("kindsId",mList.get(i).getClassifyId());
                        openActivity(ExamTestActivity.class,bundle1);
                        break;
                    case 6:
                        bundle1.putString("title",mList.get(i).getExamName());
                        // Type 6 uses kinds 2 and sends the row's subId as classifyId.
                        bundle1.putInt("kinds",2);
                        bundle1.putInt("fromAgain",1);
                        bundle1.putInt("examId",mList.get(i).getExamId());
                        bundle1.putInt("answerId",mList.get(i).getAnswerId());
                        bundle1.putInt("classifyId",mList.get(i).getSubId());
                        bundle1.putInt("kindsId",mList.get(i).getClassifyId());
                        openActivity(DailyTestActivity.class,bundle1);
                        break;
                    case 7://错题解析
                        // Reads the first two decimal digits of the exam id: the first becomes
                        // examType and the second quesType, so an exam id of 31 gives 3 and 1.
                        char[] chars7 = (mList.get(i).getExamId() + "").toCharArray();
                        String examType7 = (chars7[0] + "");
                        String type7 = (chars7[1] + "");
                        bundle1.putInt("examType", Integer.parseInt(examType7));
                        bundle1.putInt("answerHisViewId", mList.get(i).getAnswerId());
                        bundle1.putInt("quesType", Integer.parseInt(type7));
                        bundle1.putString("title",mList.get(i).getExamName());
                        bundle1.putInt("kindsId",mList.get(i).getClassifyId());
                        openActivity(WrongTopicDetailsActivity.class, bundle1);
                        break;
                }
                break;
            case R.id.doAgain:
               Bundle bundle = new Bundle();
                // The exam id goes under id for every target screen.
                bundle.putInt("id",mList.get(i).getExamId());
                bundle.putString("from","");
                switch (mList.get(i).getTypeId()){
                    case 1://每日一练
                    case 4://章节练习
                    case 5:

                        // Same kinds mapping as the review path: 0 for type 1, and 1 for types 4
                        // and 5.
                        bundle.putInt("kinds",mList.get(i).getTypeId()==1?0:1);
                        bundle.putString("title",mList.get(i).getExamName());
                        bundle.putInt("examId",mList.get(i).getExamId());
                        bundle.putInt("kindsId",mList.get(i).getClassifyId());
                        openActivity(DailyTestActivity.class,bundle);
                        break;
                    case 2://模拟考试
                    case 3://历年真题
                        bundle.putInt("id",mList.get(i).getExamId());
                        // Exam types 2 and 3 go to the exam details screen, with the type, and
                        // with the subId as examSubId.
                        bundle.putInt("type",mList.get(i).getTypeId());
                        bundle.putInt("examSubId",mList.get(i).getSubId());
                        bundle.putInt("kindsId",mList.get(i).getClassifyId());
                        openActivity(ExamDetailsActivity.class,bundle);
                        break;
                    case 6://随机练习
                        // Unlike the review path, type 6 here sends the category id as classifyId,
                        // adds the again marker and puts the answer id under examId.
                        bundle.putInt("kinds",2);
                        bundle.putInt("classifyId",mList.get(i).getClassifyId());
                        bundle.putString("title",mList.get(i).getExamName());
                        bundle.putString("again","again");
                        bundle.putInt("kindsId",mList.get(i).getClassifyId());
                        bundle.putInt("examId",mList.get(i).getAnswerId());
                        openActivity(DailyTestActivity.class,bundle);
                        break;
                    case 7://错题解析
                        // Same digit split as the review path, but without the answer id.
                        char[] chars = (mList.get(i).getExamId() + "").toCharArray();
                        String examType = (chars[0] + "");
                        String type = (chars[1] + "");
                        bundle.putInt("examType", Integer.parseInt(examType));
                        bundle.putInt("quesType", Integer.parseInt(type));
                        bundle.putString("title",mList.get(i).getExamName());
                        bundle.putInt("kindsId",mList.get(i).getClassifyId());
                        openActivity(WrongTopicDetailsActivity.class, bundle);
                        break;
                }
                break;
        }
    }


    @Override
    public void showFailureView(int code, String msg) {
        super.showFailureView(code, msg);
        // When a request fails, stops whichever indicator is running, refresh or load more, so
        // that it does not keep spinning.
        RefreshState state = mSmartLayout.getState();
        if (state == RefreshState.Refreshing){
            mSmartLayout.finishRefresh();
        }else if (state == RefreshState.Loading){
            mSmartLayout.finishLoadMore();
        }
    }

    @Override
    public void onReload(View v) {
        // Retrying from the status view shows loading again and fetches the current page with the
        // current filters.
        mLoadService.showCallback(LoadingCallback.class);
        getData();
    }
}
