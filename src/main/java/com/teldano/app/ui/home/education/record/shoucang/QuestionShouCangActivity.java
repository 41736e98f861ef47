/*
 * Shows a user's saved questions one per page in a ViewPager, in one of two modes: answering, with
 * a timer, progress bar and submit button, when the static `from` is empty, or reviewing results
 * when it is not. initParms reads the launch bundle and initView lays out the chosen mode. refresh
 * then either asks the presenter for the list or parses result JSON kept in shared preferences,
 * and getResultData builds one fragment per question plus the answer-card data. MessageEvents
 * arriving on EventBus are handled in updateProgress, and the public static answerData array holds
 * one answer slot per loaded question. Submitting joins answerData into one string for the
 * presenter, and showCommitResult stores the reply and reopens this screen in review mode.
 */
package com.teldano.app.ui.home.education.record.shoucang;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldano.app.R;
import com.teldano.app.adapter.education.MyFragmentPageAdapter;
import com.teldano.app.adapter.education.question.DaTiKaAdapter2;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.bean.education.question.DaTiKaBean2;
import com.teldano.app.bean.education.question.QuestionResultBean;
import com.teldano.app.bean.education.record.AnLiShouCangBean;
import com.teldano.app.bean.education.record.QuestionShouCangBean;
import com.teldano.app.status.EmptyCallback;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.ui.home.education.record.shoucang.fragment.QuestionShouCangListFragment;
import com.teldano.app.utils.CommonUtils;
import com.teldano.app.utils.GsonUtils;
import com.teldano.app.utils.NormalDialog;
import com.teldano.app.utils.SharedPrefsManager;
import com.teldano.app.utils.event.MessageEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionShouCangActivity extends MVPBaseActivity<ShouCangContract.ShouCangView, ShouCangPresenter>
        implements ViewPager.OnPageChangeListener, ShouCangContract.ShouCangView {
    /**
     * Static, so the value outlives an instance. initParms reads it with no default, so a missing
     * key gives null, which TextUtils.isEmpty treats the same as "" (answering mode).
     */
    public static String from = "";
    @BindView(R.id.mTvTitleTitle)
    TextView mTvTitleTitle;
    @BindView(R.id.daTiKa)
    TextView mDaTiKa;
    @BindView(R.id.mChronometer)
    Chronometer mChronometer;
    @BindView(R.id.mCurrentCount)
    TextView mCurrentCount;
    @BindView(R.id.mTotalCount)
    TextView mTotalCount;
    @BindView(R.id.mProgress)
    ProgressBar mProgress;
    @BindView(R.id.submitShiJuan)
    TextView mSubmitShiJuan;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mRlProgress)
    RelativeLayout mRlProgress;
    @BindView(R.id.mView)
    View mView;
    @BindView(R.id.contentView)
    RelativeLayout contentView;
    @BindView(R.id.ll_submit)
    LinearLayout ll_submit;
    /**
     * Indexed by original load position. Null or empty means unanswered, and "M" marks a removed
     * question. Its length never shrinks when a question is removed, unlike the fragment and bean
     * lists.
     */
    public static String[] answerData;
    /**
     * Moves the pager to `index`. It is posted with a delay from updateProgress and removed in
     * onDestroy.
     */
    private Runnable mRunnable;
    private List<MVPBaseFragment> mFragmentList;
    private List<DaTiKaBean2> mList;
    private DaTiKaAdapter2 mDaTiKaAdapter2;
    private List<QuestionShouCangBean> mQuestionNewBeanList;
    private MyFragmentPageAdapter mMyPagerAdapter2;
    private long recordingTime = 0;//用时时长 毫秒
    private String title = "试题收藏";
    private int screenWidth;
    private int screenHeight;
    private Handler mHandler = new Handler();
    /**
     * Current page position, kept in step by onPageSelected and read by the previous/next buttons.
     */
    private int index = 0;
    /**
     * Answer-card entries handed to the adapter. newDanList is filled by addAll(danlist), so both
     * lists hold the same entry objects, and newDanList keeps the original order and length,
     * matching answerData.
     */
    List<DaTiKaBean2.QuestionData> danlist;
    List<DaTiKaBean2.QuestionData> newDanList;//存储最新的数据
    int type = 0;//0答题 1解析
    private int questionCount = 0;//试题总数

    private int quesType = 1;//单选1多选2判断3
    private int examType = 1;
    private String examId;
    private String subId = "";

    private String commit = "";
    private String startTime;
    private int refresh = 0;
    private String analyze = "";//解析
    private int classifyId;

    private String userId;
    private List<QuestionResultBean.OptionListBean> mBookChapterOptionListBeans;

    @Override
    protected void initParms(Bundle parms) {
        super.initParms(parms);
        if (parms != null) {
            recordingTime = parms.getLong("recordingTime", 0);
            from = parms.getString("from");
            analyze = parms.getString("analyze");
            commit = parms.getString("commit");
            title = parms.getString("title");
            subId = parms.getString("subId", "");
            quesType = parms.getInt("quesType", 1);
            examType = parms.getInt("examType", 0);
            // Concatenates the two numbers as text, e.g. examType 2 and quesType 1 give "21". When
            // a bundle is present, a missing examType defaults to 0 here, not to the field's 1.
            examId = "" + examType + quesType;
            classifyId = parms.getInt("kindsId", 0);
        }
        // Empty string when no id has been stored.
        userId = SharedPrefsManager.getInstance().getStringIn("teldaNo", "PCUserId", "");
    }

    /**
     * Event type 1 jumps to a page, type 2 removes a question, and type 0 recounts answered
     * questions for the progress display.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProgress(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case 1:
                // Only jumps when nextNum is a valid page index. Otherwise the current page stays.
                if (messageEvent.getNextNum() < mFragmentList.size()) {
                    index = messageEvent.getNextNum();
                    // The page change runs 500 ms later on mHandler.
                    mHandler.postDelayed(mRunnable, 500);
                }
                break;
            case 2:
                // Removes the match at the same position i from the bean, fragment and card lists
                // so they stay aligned, and stops at the first match. oldNum is treated as
                // 1-based, e.g. oldNum 3 marks answerData[2] as "M".
                for (int i = 0; i < mQuestionNewBeanList.size(); i++) {
                    if (messageEvent.getNextNum() == mQuestionNewBeanList.get(i).getQuestionId()) {
                        mQuestionNewBeanList.remove(i);
                        mFragmentList.remove(i);
                        mList.get(0).getQuestionData().remove(i);
                        answerData[messageEvent.getOldNum() - 1] = "M";
                        break;
                    }
                }
                // Removing the last question switches to the empty-state view.
                if (mFragmentList.size() == 0) {
                    mLoadService.showCallback(EmptyCallback.class);
                }
                mMyPagerAdapter2.notifyDataSetChanged();
                // Answering mode only. For example, answerData ["A","M",null] counts 1 answered:
                // slot 0 gets state 1 and slots 1 and 2 get state 0. The progress max and the
                // total come from the shrunk question list.
                if (TextUtils.isEmpty(from)) {
                    int size = 0;
                    for (int i = 0; i < answerData.length; i++) {
                        if (!TextUtils.isEmpty(answerData[i]) && !"M".equals(answerData[i])) {
                            newDanList.get(i).setUserAnswerState(1);
                            size++;
                        } else {
                            newDanList.get(i).setUserAnswerState(0);
                        }
                    }
                    mProgress.setMax(mQuestionNewBeanList.size());
                    mTotalCount.setText("/" + mQuestionNewBeanList.size());
                    mCurrentCount.setText(size + "");
                    mProgress.setProgress(size);
                }

                // States are copied by question id rather than by position, so the copy holds even
                // where the two lists' positions differ.
                for (int i = 0; i < newDanList.size(); i++) {
                    for (int j = 0; j < danlist.size(); j++) {
                        if (newDanList.get(i).getQuestionId() == danlist.get(j).getQuestionId()) {
                            danlist.get(j).setUserAnswerState(newDanList.get(i).getUserAnswerState());
                        }
                    }
                }
                mDaTiKaAdapter2.notifyDataSetChanged();
                break;
            case 0:
                // Same recount as in type 2, but the progress max and the total are left
                // unchanged.
                int size0 = 0;
                for (int i = 0; i < answerData.length; i++) {
                    if (!TextUtils.isEmpty(answerData[i]) && !"M".equals(answerData[i])) {
                        newDanList.get(i).setUserAnswerState(1);
                        size0++;
                    } else {
                        newDanList.get(i).setUserAnswerState(0);
                    }
                }
                for (int i = 0; i < newDanList.size(); i++) {
                    for (int j = 0; j < danlist.size(); j++) {
                        if (danlist.get(j).getQuestionId() == newDanList.get(i).getQuestionId()) {
                            danlist.get(j).setUserAnswerState(newDanList.get(i).getUserAnswerState());
                        }
                    }
                }
                mDaTiKaAdapter2.notifyDataSetChanged();
                mCurrentCount.setText(size0 + "");
                mProgress.setProgress(size0);
                break;
        }
    }

    @Override
    protected void initView() {
        mRunnable = new Runnable() {
            @Override
            public void run() {
                mViewPager.setCurrentItem(index);
            }
        };
        // Registered before any data loads; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mTvTitleTitle.setText(title);
        // The loading view stays until getResultData calls showSuccess.
        registereLoadSir(contentView);
        mLoadService.showCallback(LoadingCallback.class);
        int normSize = CommonUtils.dpToPx(this, 20f);
        int toSize = CommonUtils.dpToPx(this, 60f);
        if (TextUtils.isEmpty(from)) {
            mDaTiKa.setVisibility(View.VISIBLE);
            mSubmitShiJuan.setVisibility(View.VISIBLE);
            mRlProgress.setVisibility(View.VISIBLE);
            mView.setVisibility(View.VISIBLE);
            ll_submit.setPadding(normSize, normSize, normSize, normSize);//上下左右的边距 单位px
            // A zero recordingTime starts the chronometer from 00:00.
            if (recordingTime == 0) {
                mChronometer.setBase(SystemClock.elapsedRealtime());//计时器清零
            } else {
                // Shifting the base back by the time already spent resumes the display, e.g.
                // recordingTime 90000 ms shows 01:30.
                mChronometer.setBase(SystemClock.elapsedRealtime() - recordingTime);
            }
            // Whole hours already elapsed, computed once here. For example, recordingTime 125000
            // ms gives 0 and the format "00:%s".
            int hour = (int) ((SystemClock.elapsedRealtime() - mChronometer.getBase()) / 1000 / 3600);
            mChronometer.setFormat("0" + String.valueOf(hour) + ":%s");
        } else {
            // Review mode hides the submit button and progress bar and keeps the answer-card
            // button.
            mTvTitleTitle.setText("试题解析");
            mDaTiKa.setVisibility(View.VISIBLE);
            mSubmitShiJuan.setVisibility(View.GONE);
            mRlProgress.setVisibility(View.GONE);
            mView.setVisibility(View.GONE);
            ll_submit.setPadding(toSize, normSize, toSize, normSize);//上下左右的边距 单位px
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_random_chapter;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        refresh();
    }

    /**
     * Each list is recreated, so a reload starts from empty collections.
     */
    private void refresh() {
        mList = new ArrayList<>();
        mQuestionNewBeanList = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        mBookChapterOptionListBeans = new ArrayList<>();
        // type 0 gives the adapter's answering legend, and type 1 its right/wrong legend.
        if (TextUtils.isEmpty(from)) {
            type = 0;
        } else {
            type = 1;
        }
        mDaTiKaAdapter2 = new DaTiKaAdapter2(R.layout.item_datika_layout2, mList, type);
        startTime = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
        if (TextUtils.isEmpty(from)) {
            getData();
        } else {
            // With no analyze value, review mode reads the JSON that showCommitResult stored under
            // "JieXi". If none is stored, nothing is parsed and the loading view stays.
            if (TextUtils.isEmpty(analyze)) {
                String analyzeData = SharedPrefsManager.getInstance().getStringIn("teldaNo", "JieXi", "");
                if (!TextUtils.isEmpty(analyzeData)) {
                    mLoadService.showSuccess();
                    QuestionShouCangBean[] shouCangBeans = GsonUtils.getGson().fromJson(analyzeData, QuestionShouCangBean[].class);
                    getResultData(Arrays.asList(shouCangBeans));
                }
            } else {
                getData();
            }
        }
    }

    private void getData() {
        // examType 0 sends an empty string, otherwise its digits, e.g. 2 becomes "2".
        String examId = examType == 0 ? "" : (examType + "");
        mPresenter.loadShouCangList(userId, classifyId, subId, examId, quesType);
    }

    /**
     * Builds one answer-card group holding every question, then the pager pages, in the same order
     * as mQuestionNewBeanList.
     */
    private void getResultData(List<QuestionShouCangBean> data) {
        mLoadService.showSuccess();
        mQuestionNewBeanList.addAll(data);
        DaTiKaBean2 bean = new DaTiKaBean2();
        // Any quesType other than 1–3 leaves the group's kinds label unset.
        switch (quesType) {
            case 1:
                bean.setKinds("单选题");
                break;
            case 2:
                bean.setKinds("多选题");
                break;
            case 3:
                bean.setKinds("判断题");
                break;
        }
        danlist = new ArrayList<>();
        newDanList = new ArrayList<>();
        for (int i = 0; i < mQuestionNewBeanList.size(); i++) {
            // Entry 0 gets the extra constructor argument only in answering mode or in review with
            // analyze set, the same two cases in which onPageSelected later moves the current
            // marker.
            if ((TextUtils.isEmpty(from) && i == 0) || (!TextUtils.isEmpty(analyze) && i == 0)) {
                danlist.add(new DaTiKaBean2.QuestionData(mQuestionNewBeanList.get(i).getQuestionId(), mQuestionNewBeanList.get(i).getUserAnswerState(), i + 1, 1));
            } else
                danlist.add(new DaTiKaBean2.QuestionData(mQuestionNewBeanList.get(i).getQuestionId(), mQuestionNewBeanList.get(i).getUserAnswerState(), i + 1));
        }
        newDanList.addAll(danlist);
        bean.setQuestionData(danlist);
        mList.add(bean);
        // A fresh array with every slot null, one per loaded question.
        answerData = new String[mQuestionNewBeanList.size()];

        // With an empty list no adapter is set, so mMyPagerAdapter2 stays null and the pager shows
        // nothing.
        if (mQuestionNewBeanList != null && mQuestionNewBeanList.size() > 0) {
            for (int a = 0; a < mQuestionNewBeanList.size(); a++) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("bean", mQuestionNewBeanList.get(a));
                bundle.putString("from", from);
                bundle.putString("commit", commit);
                // Passes a 1-based number, e.g. the first page gets 1.
                bundle.putInt("num", a + 1);
                QuestionShouCangListFragment fragment = new QuestionShouCangListFragment();
                fragment.setArguments(bundle);
                mFragmentList.add(fragment);
            }
            mMyPagerAdapter2 = new MyFragmentPageAdapter(getSupportFragmentManager(), mFragmentList);
            mViewPager.setAdapter(mMyPagerAdapter2);//会默认ViewPager.setCurrentItem(0);
            mViewPager.setOnPageChangeListener(this);//滑动监听
            mMyPagerAdapter2.notifyDataSetChanged();
            mViewPager.requestLayout();//及时刷新布局状态和大小
            mViewPager.setCurrentItem(0);//初始显示在第一页
            mTotalCount.setText("/" + mQuestionNewBeanList.size());
            mProgress.setMax(mQuestionNewBeanList.size());
        }
    }

    @OnClick({R.id.ll_title_back, R.id.daTiKa, R.id.onATopic, R.id.nextQuestion, R.id.submitShiJuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                showBackDialog();
                break;
            case R.id.onATopic:
                // Page 0 is the first question, so there is nothing earlier.
                if (index == 0) {
                    showToast("没有上一题了");
                } else {
                    mViewPager.setCurrentItem(index - 1);
                }
                break;
            case R.id.nextQuestion:
                // Compares against the current fragment count, which shrinks as questions are
                // removed.
                if (index == mFragmentList.size() - 1) {
                    showToast("没有下一题了");
                } else {
                    mViewPager.setCurrentItem(index + 1);
                }
                break;
            case R.id.submitShiJuan:
                // Ignores a second tap that comes too soon after the last one.
                if (!CommonUtils.isFastDoubleClick()) {
                    commitAnswer();
                }
                break;
            case R.id.daTiKa:
                getDaTiKaData();
                break;
        }
    }

    /**
     * Copies the non-"M" answers, in order, into an array sized to the remaining fragments. For
     * example, ["A","M","B、C",null] becomes ["A","B、C",null].
     */
    private void commitAnswer() {
        String[] answerDatas = new String[mFragmentList.size()];
        // This local counter hides the page-index field of the same name.
        int index = 0;
        for (int i = 0; i < answerData.length; i++) {
            if (!"M".equals(answerData[i])) {
                answerDatas[index] = answerData[i];
                index++;
            }
        }

        String answerBefore = Arrays.toString(answerDatas);// 打印整个数组
        Log.e("处理之前", "commitAnswer: " + answerBefore);
        // The replacement order matters, because list commas must become ":" before "、" becomes
        // ",". For example, "[A, B、C, null]" becomes "A, B、C, null", then "A: B、C: null", then "A:
        // B,C: null", and finally "A:B,C:".
        answerBefore = answerBefore.replace("[", "").replace("]", "").replace(",", ":").replace("、", ",").replace("null", "").replace(" ", "");
        Log.e("答案集合", "commitAnswer: " + answerBefore.trim());
        String examId = examType == 0 ? "" : (examType + "");
        mPresenter.submitQuestionAnswer(userId, classifyId, subId, examId, quesType, answerBefore.trim());
    }

    private void getDaTiKaData() {
        customLayoutDialog();
    }

    private void showBackDialog() {
        // Review mode leaves at once. Answering mode asks for confirmation first, since leaving
        // discards the answers.
        if (!TextUtils.isEmpty(from)) {
            finish();
            return;
        }
        new NormalDialog().showNormalDialog(this, new NormalDialog.NormalDialogListener() {
            @Override
            public void bindViews(TextView tv_title, TextView tv_cancel, TextView tv_confirm, TextView tv_content) {
                tv_title.setText("温馨提示");
                tv_cancel.setText("取消");
                tv_confirm.setText("确定");
                tv_content.setText("退出将不保存做题记录");
            }

            @Override
            public void onCancel(final Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(final Dialog dialog) {
                // Takes the elapsed time before finishing. Resetting the static answerData and
                // `from` keeps them from reaching the next launch.
                recordingTime = SystemClock.elapsedRealtime() - mChronometer.getBase();
                Log.e("用时总时长", "onDestroy: " + recordingTime);
                answerData = null;
                from = "";
                dialog.dismiss();
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        showBackDialog();
    }

    @Override
    public void onPageSelected(int position) {
        // Setting the already selected position again.
        mViewPager.setCurrentItem(position);
        index = position;
        // The card's current marker moves only in answering mode or in review with analyze set.
        // Review without analyze leaves the markers as loaded.
        if (TextUtils.isEmpty(from)) {
            for (int i = 0; i < danlist.size(); i++) {
                if (i == position) {
                    danlist.get(i).setCurrentStatus(1);
                } else {
                    danlist.get(i).setCurrentStatus(0);
                }
            }
            mDaTiKaAdapter2.notifyDataSetChanged();
        } else {
            if (!TextUtils.isEmpty(analyze)) {
                for (int i = 0; i < danlist.size(); i++) {
                    if (i == position) {
                        danlist.get(i).setCurrentStatus(1);
                    } else {
                        danlist.get(i).setCurrentStatus(0);
                    }
                }
                mDaTiKaAdapter2.notifyDataSetChanged();
            }
        }

    }

    @Override
    protected void onDestroy() {
        // The check avoids unregistering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mHandler != null) {
            // Drops any page jump still pending, so it cannot touch the pager after destroy.
            mHandler.removeCallbacks(mRunnable);
        }
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The dialog reuses mDaTiKaAdapter2, so it shows the answer states kept up to date elsewhere.
     * On a 1080×1920 screen the dialog is 972 px wide with a minimum height of 1536 px.
     */
    public void customLayoutDialog() {
        WindowManager wm1 = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm1 = new DisplayMetrics();
        wm1.getDefaultDisplay().getMetrics(dm1);
        screenWidth = dm1.widthPixels;
        screenHeight = dm1.heightPixels;
        final Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        View outerView = View.inflate(this, R.layout.pop_datika, null);

        RecyclerView daTiRecyclerView = (RecyclerView) outerView.findViewById(R.id.daTiRecyclerView);
        daTiRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        daTiRecyclerView.setAdapter(mDaTiKaAdapter2);
        daTiRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The listener is replaced each time the dialog opens. A tap jumps the pager to the item's
        // page and closes the dialog.
        mDaTiKaAdapter2.setItemItemClickListener(new DaTiKaAdapter2.ItemItemClickListener() {
            @Override
            public void itemItemClick(BaseQuickAdapter adapter, View view, int position, int viewPagerCurrentItem) {
                mViewPager.setCurrentItem(viewPagerCurrentItem);
                dialog.dismiss();
            }
        });
        outerView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tv_blue = outerView.findViewById(R.id.tv_blue);
        TextView tv_yellow = outerView.findViewById(R.id.tv_yellow);
        TextView tv_gray = outerView.findViewById(R.id.tv_gray);
        LinearLayout linearLayoutStatus = outerView.findViewById(R.id.linearLayoutStatus);
        // With analyze set, the colour legend is hidden.
        if (!TextUtils.isEmpty(analyze)) {
            linearLayoutStatus.setVisibility(View.GONE);
        } else {
            linearLayoutStatus.setVisibility(View.VISIBLE);
        }
        switch (type) {
            case 0:
                tv_blue.setText("已答题");
                tv_yellow.setText("当前题");
                tv_gray.setText("未答题");
                break;
            case 1:
                tv_blue.setText("答对题");
                tv_yellow.setText("答错题");
                tv_gray.setText("未答题");
                break;
            default:
                break;
        }
        dialog.setContentView(outerView);
        // Outside taps do not close it, so only the close button or an item tap dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        outerView.setMinimumHeight((int) (screenHeight * 0.8f));
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (screenWidth * 0.9f);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    @Override
    public void showShouCangList(List<QuestionShouCangBean> questionShouCangBeans) {
        getResultData(questionShouCangBeans);
        if (TextUtils.isEmpty(from)) {
            mChronometer.start();
        }
    }

    @Override
    public void showAnliShouCangList(List<AnLiShouCangBean> anLiShouCangBeans) {

    }

    /**
     * Clears the answers and saves the reply under "JieXi". It relaunches with `from` set and no
     * analyze, so the new instance takes the shared-preferences branch in refresh.
     */
    @Override
    public void showCommitResult(String dataBean) {
        answerData = null;
        SharedPrefsManager.getInstance().putStringIn("teldaNo", "JieXi", dataBean);
        Bundle bundle = new Bundle();
        bundle.putString("from", "from");
        bundle.putString("commit", "commit");
        bundle.putInt("quesType", quesType);
        openActivity(QuestionShouCangActivity.class, bundle);
        finish();
    }
}
