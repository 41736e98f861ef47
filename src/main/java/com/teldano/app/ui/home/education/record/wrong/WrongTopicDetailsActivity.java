/*
 * Runs a question-practice screen in two modes chosen by the static from field: answering when it
 * is empty, with a chronometer, progress bar and submit button, and reviewing otherwise. Question
 * JSON arrives through showData or showHistoryResult, or from the SharedPreferences key "JieXi".
 * getResultData turns its "list" array into QuestionResultBean items, with one answer-card entry
 * and one WrongTopicListFragment page per question. The static answerData array holds one slot per
 * question and is read on EventBus progress events and at submission. showCommitResult stores the
 * response and relaunches this activity in review mode, which reads it back in initData.
 */
package com.teldano.app.ui.home.education.record.wrong;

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
import com.teldano.app.adapter.MyPagerAdapter;
import com.teldano.app.adapter.education.question.DaTiKaAdapter2;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.bean.education.question.DaTiKaBean2;
import com.teldano.app.bean.education.question.QuestionResultBean;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.ui.home.education.record.wrong.fragment.WrongTopicListFragment;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 错题详情
 */

public class WrongTopicDetailsActivity extends MVPBaseActivity<WrongTopicContract.WrongTopicView, WrongTopicPresenter> implements ViewPager.OnPageChangeListener, WrongTopicContract.WrongTopicView {

    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.currentCount)
    TextView mCurrentCount;
    @BindView(R.id.totalCount)
    TextView mTotalCount;
    @BindView(R.id.chronometer)
    Chronometer mChronometer;
    @BindView(R.id.daTiKa)
    TextView mDaTiKa;
    @BindView(R.id.rl_progress)
    RelativeLayout mRlProgress;
    @BindView(R.id.submitShiJuan)
    TextView mSubmitShiJuan;
    @BindView(R.id.ll_submit)
    LinearLayout ll_submit;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.viewPager)//viewPager
    ViewPager mViewPager;
    /**
     * Wrapped by registereLoadSir in initView, which starts it on LoadingCallback.
     */
    @BindView(R.id.contentView)
    RelativeLayout contentView;

    /**
     * One slot per question, allocated in upDate. updateProgress counts non-empty slots as
     * answered, and commitAnswer turns null slots into empty fields. Because it is static, it is
     * set to null on confirmed exit and in showCommitResult, so a later instance does not see old
     * answers.
     */
    public static String[] answerData;//答案集合
    /**
     * Answer-card entries in question order, built in getResultData. updateProgress and
     * onPageSelected index it by page position, so its length must match answerData and the pager.
     */
    List<DaTiKaBean2.QuestionData> danlist;

    private int screenWidth;
    private int screenHeight;
    private DaTiKaAdapter2 mDaTiKaAdapter2;

    private String userId;
    private int classifyId;
    private String startTime;
    private String examId;
    /**
     * Elapsed milliseconds passed in to resume the chronometer; 0 starts it from zero.
     */
    private long recordingTime = 0;

    private MyPagerAdapter mMyPagerAdapter2;
    private List<MVPBaseFragment> mFragmentList;
    private List<DaTiKaBean2> mList;
    private List<QuestionResultBean> mQuestionNewBeanList;
    private List<QuestionResultBean.OptionListBean> mBookChapterOptionListBeans;
    private String title = "章节练习";
    private Runnable mRunnable;
    /**
     * Position of the current page, kept in step by onPageSelected and read by the previous/next
     * buttons and by mRunnable.
     */
    private int index = 0;

    //为空时为答题模式，否则为解析模式
    public static String from = "";
    private String subId = "";
    private int quesType = 1;
    private int examType = 1;
    /**
     * Non-empty in the relaunch from showCommitResult, where questions come from the stored
     * "JieXi" JSON instead of a request.
     */
    private String wrongRedo = "";
    /**
     * In review mode, a non-empty value reloads questions with getData, keeps current-page marking
     * on the card and hides the card legend.
     */
    private String analyze = "";
    private Handler mHandler = new Handler();
    /**
     * 0 in answer mode and 1 in review mode; given to DaTiKaAdapter2 and used to pick the card
     * legend texts.
     */
    int type = 0;
    /**
     * History id given to loadHistory when review mode has neither wrongRedo nor analyze.
     */
    private int answerHisViewId = 1;
    private int questionCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_random_chapter;
    }

    /**
     * Keys read with getString and no default (from, wrongRedo, analyze, title) become null when
     * absent, which the TextUtils.isEmpty checks treat as empty. With no bundle at all, every
     * field keeps its initial value. userId is read from preferences in either case.
     */
    @Override
    protected void initParms(Bundle parms) {
        super.initParms(parms);
        if (parms != null) {
            recordingTime = parms.getLong("recordingTime", 0);
            from = parms.getString("from");
            wrongRedo = parms.getString("wrongRedo");
            analyze = parms.getString("analyze");
            title = parms.getString("title");
            subId = parms.getString("subId", "");
            quesType = parms.getInt("quesType", 1);
            examType = parms.getInt("examType", 1);
            answerHisViewId = parms.getInt("answerHisViewId", 1);
            // Concatenation, not a sum: examType 1 and quesType 2 give "12".
            examId = "" + examType + quesType;
            classifyId = parms.getInt("kindsId", 0);
        }
        userId = SharedPrefsManager.getInstance().getStringIn("teldaNo", "PCUserId", "");
    }

    /**
     * Type 0 recounts answers: with answerData {"A", null, "B"}, the card states become 1, 0, 1,
     * and the count and progress show 2. Type 1 schedules a move to the page given by getNextNum.
     * Both rely on getResultData having already built danlist, answerData and the pages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProgress(MessageEvent event) {
        switch (event.getType()) {
            case 0:
                int count = 0;
                for (int i = 0; i < answerData.length; i++) {
                    if (!TextUtils.isEmpty(answerData[i])) {
                        danlist.get(i).setUserAnswerState(1);
                        count++;
                    } else {
                        danlist.get(i).setUserAnswerState(0);
                    }
                }
                mDaTiKaAdapter2.notifyDataSetChanged();
                mCurrentCount.setText("" + count);
                mProgress.setProgress(count);
                break;
            case 1:
                // A number at or past the page count is ignored. index is set now, but the page
                // changes 500 ms later, when mRunnable runs.
                if (event.getNextNum() < mFragmentList.size()) {
                    index = event.getNextNum();
                    mHandler.postDelayed(mRunnable, 500);
                }
                break;
        }
    }

    @Override
    protected void initView() {
        // Reads index when it runs, so if several delayed jumps are pending, they all go to the
        // latest index.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                mViewPager.setCurrentItem(index);
            }
        };
        // Matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mTvTitleTitle.setText(title);
        registereLoadSir(contentView);
        mLoadService.showCallback(LoadingCallback.class);
        // Both values are pixels converted from dp: 20 dp for the answer-mode padding and the
        // review-mode top and bottom, and 60 dp for the review-mode sides.
        int zero = CommonUtils.dpToPx(this, 20);
        int leftMargin = CommonUtils.dpToPx(this, 60);
        if (TextUtils.isEmpty(from)) {
            mDaTiKa.setVisibility(View.VISIBLE);
            mSubmitShiJuan.setVisibility(View.VISIBLE);
            mRlProgress.setVisibility(View.VISIBLE);
            mView.setVisibility(View.VISIBLE);
            ll_submit.setPadding(zero, zero, zero, zero);
            // A non-zero recordingTime moves the base back by that much, so the clock resumes from
            // the recorded time rather than from zero.
            if (recordingTime == 0) {
                mChronometer.setBase(SystemClock.elapsedRealtime());
            } else {
                mChronometer.setBase(SystemClock.elapsedRealtime() - recordingTime);
            }
            // This value is whole hours, computed once here, so the prefix stays fixed
            // afterwards. For example, a recordingTime of 180000 gives 0 and the format "00:%s".
            int hour = (int) ((SystemClock.elapsedRealtime() - mChronometer.getBase()) / 1000 / 3600);
            mChronometer.setFormat("0" + String.valueOf(hour) + ":%s");
        } else {
            // Review mode gets a fixed title, hides submit, progress and the divider view, and
            // gives ll_submit wider side padding.
            mTvTitleTitle.setText("试题解析");
            mSubmitShiJuan.setVisibility(View.GONE);
            mRlProgress.setVisibility(View.GONE);
            mView.setVisibility(View.GONE);
            ll_submit.setPadding(leftMargin, zero, leftMargin, zero);
        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The lists are allocated before the adapter is built from mList. getResultData later adds
        // to mList, mQuestionNewBeanList and mFragmentList, so they must exist before any load
        // returns.
        mList = new ArrayList<>();
        mQuestionNewBeanList = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        mBookChapterOptionListBeans = new ArrayList<>();
        if (TextUtils.isEmpty(from)) {
            type = 0;
        } else {
            type = 1;
        }
        mDaTiKaAdapter2 = new DaTiKaAdapter2(R.layout.item_datika_layout2, mList, type);
        // Start time taken when loading begins, in yyyy/MM/dd HH:mm:ss, and sent with the answers
        // in commitAnswer.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date mDate = new Date();//当前时间
        startTime = format.format(mDate);
        // Answer mode and analyze review request questions, and review with neither wrongRedo nor
        // analyze requests history. wrongRedo review reads the JSON that showCommitResult saved
        // under "JieXi"; an empty stored value loads nothing.
        if (TextUtils.isEmpty(from)) {
            getData();
        } else {
            if (TextUtils.isEmpty(wrongRedo)) {
                if (!TextUtils.isEmpty(analyze)) {
                    getData();
                } else {
                    mPresenter.loadHistory(answerHisViewId);
                }
            } else {
                String resultJson = SharedPrefsManager.getInstance().getStringIn("teldaNo", "JieXi", "");
                if (!TextUtils.isEmpty(resultJson)) {
                    mLoadService.showSuccess();
                    try {
                        JSONObject jsonObject = new JSONObject(resultJson);
                        getResultData(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void getData() {
        mPresenter.loadQuestions(userId, classifyId, subId, "" + examType, quesType);
    }

    /**
     * Builds one pager page per question and sizes answerData to match. Each fragment gets its
     * bean, the mode, examType and a 1-based num. An empty list leaves a zero-length answerData
     * and no pager adapter.
     */
    private void upDate(List<QuestionResultBean> oldSeatBeen) {
        answerData = new String[oldSeatBeen.size()];
        if (oldSeatBeen != null && oldSeatBeen.size() > 0) {
            for (int i = 0; i < oldSeatBeen.size(); i++) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("bean", oldSeatBeen.get(i));
                bundle.putString("from", from);
                bundle.putInt("examType", examType);
                bundle.putInt("num", i + 1);
                WrongTopicListFragment fragment2 = new WrongTopicListFragment();
                fragment2.setArguments(bundle);
                mFragmentList.add(fragment2);
            }
            mMyPagerAdapter2 = new MyPagerAdapter(getSupportFragmentManager(), mFragmentList);
            mViewPager.setAdapter(mMyPagerAdapter2);
            mViewPager.addOnPageChangeListener(this);
            mViewPager.setCurrentItem(0);
            mTotalCount.setText("/" + oldSeatBeen.size());
            // The progress max equals the question count, so updateProgress can set the answered
            // count directly.
            mProgress.setMax(oldSeatBeen.size());
        }
    }

    /**
     * Throws JSONException when "list" is missing, which both callers catch and print. A quesType
     * outside 1 to 3 leaves the group's kinds unset.
     */
    private void getResultData(JSONObject jsonObject) throws JSONException {
        QuestionResultBean[] mNewBeans = GsonUtils.getGson().fromJson(jsonObject.getJSONArray("list").toString(), QuestionResultBean[].class);
        mQuestionNewBeanList.addAll(Arrays.asList(mNewBeans));
        DaTiKaBean2 bean3 = new DaTiKaBean2();
        switch (quesType) {
            case 1:
                bean3.setKinds("单选题");
                break;
            case 2:
                bean3.setKinds("多选题");
                break;

            case 3:
                bean3.setKinds("判断题");
                break;
        }

        danlist = new ArrayList<>();
        // Entries keep the response order, and num is the 1-based position that customLayoutDialog
        // turns back into a page with num - 1.
        for (int i = 0; i < mNewBeans.length; i++) {
            // Only the first entry gets the extra argument 1, and only in answer mode and analyze
            // review, the same modes in which onPageSelected marks the selected entry with status
            // 1.
            if ((TextUtils.isEmpty(from) && i == 0) || (!TextUtils.isEmpty(analyze) && i == 0)) {
                danlist.add(new DaTiKaBean2.QuestionData(mNewBeans[i].getQuestionId(), mNewBeans[i].getUserAnswerState(), i + 1, 1));
            } else {
                danlist.add(new DaTiKaBean2.QuestionData(mNewBeans[i].getQuestionId(), mNewBeans[i].getUserAnswerState(), i + 1));
            }
        }
        bean3.setQuestionData(danlist);
        mList.add(bean3);
        upDate(mQuestionNewBeanList);
    }


    @OnClick({R.id.ll_title_back, R.id.onATopic, R.id.nextQuestion, R.id.submitShiJuan, R.id.daTiKa})
    public void onViewClicked(View view) {
        // Previous and next move only within 0 to size - 1 and toast at the ends; the page change
        // itself updates index through onPageSelected. Submit is ignored when
        // CommonUtils.isFastDoubleClick reports a rapid repeat.
        switch (view.getId()) {
            case R.id.daTiKa:
                getDaTiKaData();
                break;
            case R.id.ll_title_back:
                showBackDialog();
                break;
            case R.id.onATopic:
                if (index == 0) {
                    showToast("没有上一题了");
                } else {
                    mViewPager.setCurrentItem(index - 1);
                }
                break;
            case R.id.nextQuestion:
                if (index == mFragmentList.size() - 1) {
                    showToast("没有下一题了");
                } else {
                    mViewPager.setCurrentItem(index + 1);
                }
                break;
            case R.id.submitShiJuan:
                if (!CommonUtils.isFastDoubleClick()) {
                    commitAnswer();
                }
                break;
        }
    }

    private void commitAnswer() {
        // Flattens answerData into one string. {"A", null, "B、C"} gives "[A, null, B、C]", then "A:
        // null: B,C" once commas become colons and 、 becomes a comma, then "A::B,C" once "null"
        // and spaces are removed. Commas are replaced before 、, so separators inside one answer
        // stay commas.
        String arr1 = Arrays.toString(answerData).replace("[", "").replace("]", "").replace(",", ":").replace("、", ",").replace("null", "").replace(" ", "");
        Log.e("答案集合", "commitAnswer: " + arr1.trim());
        // The time sent is the chronometer's displayed text, not a millisecond count.
        mPresenter.submitAnswer(userId, examId, classifyId, subId, startTime, mChronometer.getText().toString().trim(), arr1.trim());

    }

    private void getDaTiKaData() {
        customLayoutDialog();
    }

    private void showBackDialog() {
        // Review mode closes at once. Answer mode asks first; confirming stores the elapsed time
        // in recordingTime, which is only logged here, and clears the static answerData and from,
        // so the next instance starts in answer mode with no answers.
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
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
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
        // Back goes through the same confirmation as the title back button.
        showBackDialog();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
        mViewPager.setCurrentItem(i);
        index = i;
        if (TextUtils.isEmpty(from)) {
            for (int a = 0; a < danlist.size(); a++) {
                if (a == i) {
                    danlist.get(a).setCurrentStatus(1);
                } else {
                    danlist.get(a).setCurrentStatus(0);
                }
            }
            mDaTiKaAdapter2.notifyDataSetChanged();
        } else if (!TextUtils.isEmpty(analyze)) {
            for (int a = 0; a < danlist.size(); a++) {
                if (a == i) {
                    danlist.get(a).setCurrentStatus(1);
                } else {
                    danlist.get(a).setCurrentStatus(0);
                }
            }
            mDaTiKaAdapter2.notifyDataSetChanged();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mHandler != null) {
            // Removing mRunnable stops a pending delayed page jump from running after destroy.
            mHandler.removeCallbacks(mRunnable);
        }
        super.onDestroy();
    }

    /**
     * Builds a new answer-card dialog on each open but reuses mDaTiKaAdapter2, replacing its item
     * listener with one tied to this dialog. The size follows the screen: on 1080 x 1920 pixels,
     * the window is 972 wide and the content at least 1536 tall.
     */
    public void customLayoutDialog() {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        final Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        View questions_confirm = View.inflate(this, R.layout.pop_datika, null);
        RecyclerView daTiRecyclerView = questions_confirm.findViewById(R.id.daTiRecyclerView);
        daTiRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        daTiRecyclerView.setAdapter(mDaTiKaAdapter2);
        daTiRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mDaTiKaAdapter2.setItemItemClickListener(new DaTiKaAdapter2.ItemItemClickListener() {
            @Override
            public void itemItemClick(BaseQuickAdapter adapter, View view, int position, int index) {
                // position picks the group in mList, of which there is one here, and index picks
                // the entry inside it, shadowing the index field. num is 1-based, so num - 1 is
                // the page.
                mViewPager.setCurrentItem(mList.get(position).getQuestionData().get(index).getNum() - 1);
                dialog.dismiss();
            }
        });
        questions_confirm.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tv_blue = questions_confirm.findViewById(R.id.tv_blue);
        TextView tv_yellow = questions_confirm.findViewById(R.id.tv_yellow);
        TextView tv_gray = questions_confirm.findViewById(R.id.tv_gray);
        LinearLayout linearLayoutStatus = questions_confirm.findViewById(R.id.linearLayoutStatus);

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
        }

        dialog.setContentView(questions_confirm);
        // The dialog closes only through the close button or an item pick.
        dialog.setCanceledOnTouchOutside(false);
        int dialogHeight = (int) (screenHeight * 0.8f);
        questions_confirm.setMinimumHeight(dialogHeight);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (screenWidth * 0.9f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Parses history without starting the chronometer; malformed JSON is printed and nothing is
     * shown.
     */
    @Override
    public void showHistoryResult(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            getResultData(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showData(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (TextUtils.isEmpty(from)) {
                // The chronometer starts only in answer mode, and only once the response parses as
                // a JSON object.
                mChronometer.start();
            }
            getResultData(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showCommitResult(String s) {
        answerData = null;
        SharedPrefsManager.getInstance().putStringIn("teldaNo", "JieXi", s);
        Bundle bundle = new Bundle();
        bundle.putString("from", "from");
        bundle.putInt("quesType", quesType);
        bundle.putInt("examType", examType);
        bundle.putString("subId", subId);
        bundle.putString("wrongRedo", "wrongRedo");
        bundle.putInt("kindsId", classifyId);
        openActivity(WrongTopicDetailsActivity.class, bundle);
        finish();
    }
}
