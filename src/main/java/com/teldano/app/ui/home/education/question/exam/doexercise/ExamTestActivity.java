/*
 * Runs a timed exam, or replays a finished one as an answer analysis, by paging through one
 * fragment per question. The presenter's JSON result reaches showResult, which builds three
 * structures in one shared order: the flat answer-card list, the grouped card sections and the
 * pager fragments. That order is single choice, multiple choice, true/false, then each
 * case-analysis sub-question. Answers are read from the static answerData array and
 * caseAnalysisAnswer map, and EventBus messages either recount them to refresh the card and
 * progress bar or move to another page. In exam mode a countdown drives an auto-submit dialog, and
 * commitAnswer flattens the answers for the presenter, whose reply opens the report screen.
 */
package com.teldano.app.ui.home.education.question.exam.doexercise;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.teldano.app.R;
import com.teldano.app.adapter.MyPagerAdapter;
import com.teldano.app.adapter.education.question.DaTiKaAdapter2;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.bean.education.question.DaTiKaBean2;
import com.teldano.app.bean.education.question.ExamAnLiBean;
import com.teldano.app.bean.education.question.ExamCommitBean;
import com.teldano.app.bean.education.question.QuestionResultBean;
import com.teldano.app.status.EmptyCallback;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.ui.home.education.question.exam.doexercise.options.ExamOptionsFragment;
import com.teldano.app.ui.home.education.question.exam.doexercise.options.ExamOptionsFragment2;
import com.teldano.app.utils.CommonUtils;
import com.teldano.app.utils.GsonUtils;
import com.teldano.app.utils.NormalDialog;
import com.teldano.app.utils.SharedPrefsManager;
import com.teldano.app.utils.event.MessageEvent;
import com.teldano.app.utils.view.CountDownTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Formatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/*
做考试题页
 */
public class ExamTestActivity extends MVPBaseActivity<ExerciseContract.ExerciseView, ExercisePresenter> implements ViewPager.OnPageChangeListener, ExerciseContract.ExerciseView {
    /**
     * Empty means a live exam; any other value switches the screen to analysis mode. It is static,
     * so it outlives this instance; showBackDialog resets it to empty on a confirmed exit.
     */
    public static String from = "";
    private int examId;
    private int typeId;
    private int classifyId;
    private String userId;
    private String startTime;
    /**
     * Flat list of answer-card entries in pager-page order, so entry i describes page i;
     * updateProgress and onPageSelected rely on that alignment.
     */
    private List<DaTiKaBean2.QuestionData> totalList;
    @BindView(R.id.submitShiJuan)
    TextView mSubmitShiJuan;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.currentCount)
    TextView mCurrentCount;
    @BindView(R.id.totalCount)
    TextView mTotalCount;
    @BindView(R.id.daTiKa)
    TextView mDaTiKa;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.countDownTextView)
    TextView mCountDownTextView;
    @BindView(R.id.ll_submit)
    LinearLayout ll_submit;
    @BindView(R.id.contentView)
    RelativeLayout contentView;
    @BindView(R.id.rl_progress)
    RelativeLayout mRlProgress;
    @BindView(R.id.view)
    View mView;

    /**
     * Remaining milliseconds reported by the exam timer; zero once time runs out, which makes the
     * submitted elapsed time the full exam length.
     */
    private long lastTime;
    private long examSeconds;
    private String examSubId;
    private int jieXiId;
    private long recordingTime = 0;
    /**
     * Index of the pager page currently shown; used for the previous/next bounds and as the target
     * of the delayed jump.
     */
    private int index = 0;

    /**
     * 0 in exam mode, 1 in analysis mode; chooses the answer-card legend and is passed to the
     * adapter.
     */
    int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_question;
    }

    @Override
    protected void initParms(Bundle parms) {
        super.initParms(parms);
        if (parms != null) {
            recordingTime = parms.getLong("recordingTime", 0);
            from = parms.getString("from");
            examId = parms.getInt("examId", 0);
            typeId = parms.getInt("type", 2);
            jieXiId = parms.getInt("jieXiId", 0);
            examSubId = parms.getInt("examSubId", 0) + "";
        }
        userId = SharedPrefsManager.getInstance().getStringIn("teldaNo", "PCUserId", "");
        classifyId = parms.getInt("kindsId", 0);

    }

    /**
     * Event type 0 means an answer changed, and both answer stores are recounted from scratch
     * rather than adjusted, so repeated events never double count. Type 1 asks to move to a given
     * page. That move is posted with a 500 ms delay and ignored when the page number is past the
     * last fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProgress(MessageEvent event) {
        switch (event.getType()) {
            case 0:
                // Entries of answerData line up with the first totalList entries, the non-case
                // questions, so each non-empty answer marks its card entry as answered.
                int completeCount = 0;//完成的题数
                for (int i = 0; i < answerData.length; i++) {
                    if (!TextUtils.isEmpty(answerData[i])) {
                        totalList.get(i).setUserAnswerState(1);
                        completeCount++;
                    } else {
                        totalList.get(i).setUserAnswerState(0);
                    }
                }
                //案例分析的逻辑
                for (Map.Entry<Integer, String> entry : caseAnalysisAnswer.entrySet()) {
                    if (!TextUtils.isEmpty(entry.getValue())) {
                        completeCount++;
                    }
                }
                Set<Integer> set = caseAnalysisAnswer.keySet();

                //案例分析小题在答题卡中的位置,跨案例连续累加
                int caseIndex = mQuestionNewBeanList.size();
                for (int i = 0; i < caseAnalysisList.size(); i++) {
                    for (int j = 0; j < caseAnalysisList.get(i).getAlList().size(); j++) {
                        if (set.contains(caseAnalysisList.get(i).getAlList().get(j).getId())) {//如果完成了选项则在当前位置进行标记
                            totalList.get(caseIndex).setUserAnswerState(1);
                        } else {
                            totalList.get(caseIndex).setUserAnswerState(0);
                        }
                        caseIndex++;
                    }
                }

                mDaTiKaAdapter2.notifyDataSetChanged();
                // The progress bar maximum is questionCount, set in showResult, so this shows
                // completed out of total.
                mCurrentCount.setText(completeCount + "");
                mProgress.setProgress(completeCount);
                break;
            case 1:
                //点击下一题的 接收通知
                if (event.getNextNum() < mFragmentList.size()) {
                    index = event.getNextNum();
                    mHandler.postDelayed(mRunnable, 500);
                }
                break;
            default:
                break;
        }
    }

    private Runnable mRunnable;

    @Override
    protected void initView() {
        // Jumps to whatever index holds when the delayed post runs; onDestroy removes any pending
        // post.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                mViewPager.setCurrentItem(index);
            }
        };
        EventBus.getDefault().register(this);
        int padding20 = CommonUtils.dpToPx(this, 20);
        int padding60 = CommonUtils.dpToPx(this, 60);
        registereLoadSir(contentView);
        mLoadService.showCallback(LoadingCallback.class);
        // Exam mode shows the answer card, submit button and progress row. Analysis mode hides
        // submit and progress, retitles the screen and widens the horizontal padding.
        if (TextUtils.isEmpty(from)) {
            mDaTiKa.setVisibility(View.VISIBLE);
            mSubmitShiJuan.setVisibility(View.VISIBLE);
            mRlProgress.setVisibility(View.VISIBLE);
            mView.setVisibility(View.VISIBLE);
            ll_submit.setPadding(padding20, padding20, padding20, padding20);
            switch ((int) recordingTime) {
                case 0:
                    break;
                case -1:
                    break;
                default:
                    break;
            }
        } else {
            mTvTitleTitle.setText("试题解析");
            mSubmitShiJuan.setVisibility(View.GONE);
            mRlProgress.setVisibility(View.GONE);
            mView.setVisibility(View.GONE);
            ll_submit.setPadding(padding60, padding20, padding60, padding20);
        }
    }

    /**
     * Answer strings per non-case question, allocated in upDate; this class reads its entries but
     * never sets them. Being public static, it is reachable without a reference to the activity,
     * and a confirmed exit sets it to null.
     */
    public static String[] answerData;
    private int questionCount = 0;
    /**
     * Exam countdown; it stays null in analysis mode, hence the null checks around it.
     */
    private com.dyhdyh.support.countdowntimer.CountDownTimerSupport mTimer;
    /**
     * Card sections, one per question kind; this is the adapter's data.
     */
    private List<DaTiKaBean2> mList;
    /**
     * Non-case questions in page order; its size is the page offset of the first case
     * sub-question.
     */
    private List<QuestionResultBean> mQuestionNewBeanList;
    private List<ExamAnLiBean> caseAnalysisList;
    private DaTiKaAdapter2 mDaTiKaAdapter2;
    private List<MVPBaseFragment> mFragmentList;
    private MyPagerAdapter mMyPagerAdapter2;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mList = new ArrayList<>();
        mQuestionNewBeanList = new ArrayList<>();
        caseAnalysisList = new ArrayList<>();
        mFragmentList = new ArrayList<>();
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
            mPresenter.fetchStatus(jieXiId);
        }
    }

    /**
     * The exam timer is paused while the activity is in the background and resumed on return.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mTimer != null) {
            mTimer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mTimer != null) {
            mTimer.resume();
        }
    }

    private void getData() {
        mPresenter.fetchResult(examId, userId);
    }

    /**
     * Counts down examSeconds in one-second ticks; 5400 seconds becomes 5,400,000 ms and shows
     * 01:30:00 at start. Each tick stores the remaining ms in lastTime, which commitAnswer uses to
     * compute the elapsed time.
     */
    private void initDownTime(long examSeconds) {
        mTimer = new com.dyhdyh.support.countdowntimer.CountDownTimerSupport(examSeconds * 1000, 1000);
        mTimer.setOnCountDownTimerListener(new com.dyhdyh.support.countdowntimer.OnCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                lastTime = millisUntilFinished;
                mCountDownTextView.setText(stringForTime(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                lastTime = 0;
                showFinishPop();
            }

        });
        mTimer.start();
    }

    /**
     * Confirm submits, and cancel closes the screen without submitting. If neither is chosen,
     * count submits automatically after ten seconds.
     */
    private void showFinishPop() {
        new NormalDialog().showCountDownDialog(this, new NormalDialog.CountDownDialogListener() {
            @Override
            public void bindViews(TextView tvTitle, TextView tvCancel, TextView tvConfirm, CountDownTextView countDownTextView, Dialog normalDialog) {
                tvTitle.setText("温馨提示");
                count(countDownTextView, normalDialog);
                tvCancel.setText("取消");
                tvConfirm.setText("提交");
            }

            @Override
            public void onCancel(Dialog normalDialog) {
                finish();
                normalDialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog normalDialog) {
                commitAnswer();
                normalDialog.dismiss();
            }
        });
    }

    /**
     * Configures the dialog's own ten-second countdown. Its ticks keep lastTime at zero so the
     * submitted time stays the full exam length, and its finish dismisses the dialog and submits.
     */
    private void count(CountDownTextView mCountDownTextView, final Dialog normalDialog) {
        mCountDownTextView.setNormalText("考试时间已到，10s后自动交卷")
                .setCountDownText("考试时间已到，", "s后自动交卷")
                .setCloseKeepCountDown(false)
                .setCountDownClickable(false)
                .setShowFormatTime(false)
                .setIntervalUnit(TimeUnit.SECONDS)
                .setOnCountDownStartListener(new CountDownTextView.OnCountDownStartListener() {
                    @Override
                    public void onStart() {
                    }
                })
                .setOnCountDownTickListener(new CountDownTextView.OnCountDownTickListener() {
                    @Override
                    public void onTick(long timestamp) {
                        lastTime = 0;
                    }
                })
                .setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
                    @Override
                    public void onFinish() {
                        normalDialog.dismiss();
                        commitAnswer();
                    }
                })
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        mCountDownTextView.startCountDown(10);
    }

    private Handler mHandler = new Handler();

    /**
     * Builds the pager fragments in card order. Each non-case question gets an ExamOptionsFragment
     * numbered i+1. Each case sub-question gets an ExamOptionsFragment2 with the whole case bean,
     * its sub-index within the case and a number that keeps counting across cases. Cases with 2
     * and 3 sub-questions give (num, index) pairs (1,0),(2,1),(3,0),(4,1),(5,2).
     */
    private void upDate(List<QuestionResultBean> singlePapersData) {
        // Both answer stores are recreated here, discarding earlier answers. LinkedHashMap keeps
        // case answers in insertion order, which is the order Gson writes them on submit.
        caseAnalysisAnswer = new LinkedHashMap<>();
        answerData = new String[singlePapersData.size()];
        if (singlePapersData != null && singlePapersData.size() > 0) {
            for (int i = 0; i < singlePapersData.size(); i++) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("bean", singlePapersData.get(i));
                bundle.putString("from", from);
                bundle.putInt("num", i + 1);
                ExamOptionsFragment examOptionsFragment = new ExamOptionsFragment();
                examOptionsFragment.setArguments(bundle);
                mFragmentList.add(examOptionsFragment);
            }
        }
        if (caseAnalysisList != null && caseAnalysisList.size() > 0) {
            int index = 0;
            for (int i = 0; i < caseAnalysisList.size(); i++) {
                for (int j = 0; j < caseAnalysisList.get(i).getAlList().size(); j++) {
                    index++;
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("bean", caseAnalysisList.get(i));
                    bundle.putString("from", from);
                    bundle.putInt("num", index);
                    bundle.putInt("index", j);
                    ExamOptionsFragment2 examOptionsFragment2 = new ExamOptionsFragment2();
                    examOptionsFragment2.setArguments(bundle);
                    mFragmentList.add(examOptionsFragment2);
                }
            }
        }
        mMyPagerAdapter2 = new MyPagerAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mMyPagerAdapter2);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setCurrentItem(0);
    }

    /**
     * Parses the three choice arrays in order, appending each to mQuestionNewBeanList and building
     * one card section per kind. Card numbers run on across kinds: with 3 single and 2 multiple
     * choice questions, the multiple choice entries are 4 and 5 and the first true/false entry is
     * 6.
     */
    private void getResultData(JSONObject jsonObject) throws JSONException {
        totalList = new ArrayList<>();
        JSONObject quesMap = jsonObject.getJSONObject("quesMap");
        QuestionResultBean[] quDanXuan = GsonUtils.getGson().fromJson(quesMap.getJSONArray("danXuan").toString(), QuestionResultBean[].class);
        mQuestionNewBeanList.addAll(Arrays.asList(quDanXuan));

        //单选总共多少数据
        DaTiKaBean2 bean2 = new DaTiKaBean2();
        bean2.setKinds("单选题");
        bean2.setScoreParsing(singleJs);
        List<DaTiKaBean2.QuestionData> list = new ArrayList<>();

        for (int i = 0; i < quDanXuan.length; i++) {
            //只有在考试开始的时候,第一题是当前的才会呈现当前状态
            if (TextUtils.isEmpty(from) && i == 0) {
                list.add(new DaTiKaBean2.QuestionData(quDanXuan[i].getQuestionId(), quDanXuan[i].getUserAnswerState(), (i + 1), 1));
            } else {
                list.add(new DaTiKaBean2.QuestionData(quDanXuan[i].getQuestionId(), quDanXuan[i].getUserAnswerState(), (i + 1)));
            }
        }
        bean2.setQuestionData(list);
        mList.add(bean2);
        totalList.addAll(list);

        QuestionResultBean[] quDuoXuan = GsonUtils.getGson().fromJson(quesMap.getJSONArray("duoXuan").toString(), QuestionResultBean[].class);
        mQuestionNewBeanList.addAll(Arrays.asList(quDuoXuan));
        DaTiKaBean2 bean22 = new DaTiKaBean2();
        bean22.setKinds("多选题");
        bean22.setScoreParsing(multiJs);
        List<DaTiKaBean2.QuestionData> list2 = new ArrayList<>();
        for (int i = 0; i < quDuoXuan.length; i++) {
            list2.add(new DaTiKaBean2.QuestionData(quDuoXuan[i].getQuestionId(), quDuoXuan[i].getUserAnswerState(), quDanXuan.length + i + 1));
        }
        bean22.setQuestionData(list2);
        mList.add(bean22);
        totalList.addAll(list2);

        QuestionResultBean[] quPanDuan = GsonUtils.getGson().fromJson(quesMap.getJSONArray("panDuan").toString(), QuestionResultBean[].class);
        mQuestionNewBeanList.addAll(Arrays.asList(quPanDuan));
        DaTiKaBean2 bean23 = new DaTiKaBean2();
        bean23.setKinds("判断题");
        bean23.setScoreParsing(judgeJs);
        List<DaTiKaBean2.QuestionData> list3 = new ArrayList<>();
        for (int i = 0; i < quPanDuan.length; i++) {
            list3.add(new DaTiKaBean2.QuestionData(quPanDuan[i].getQuestionId(), quPanDuan[i].getUserAnswerState(), quDanXuan.length + quDuoXuan.length + i + 1));
        }
        bean23.setQuestionData(list3);
        mList.add(bean23);
        totalList.addAll(list3);

        // The anLi array is optional. Each sub-question gets its own card entry carrying the
        // parent case's id and state. These entries are numbered from 1 through anliCount,
        // independently of the choice questions, and the click handler in customLayoutDialog adds
        // the choice count back to reach the page.
        if (!quesMap.isNull("anLi")) {
            ExamAnLiBean[] anLiExamPaperReuslt = GsonUtils.getGson().fromJson(quesMap.getJSONArray("anLi").toString(), ExamAnLiBean[].class);
            DaTiKaBean2 bean24 = new DaTiKaBean2();
            bean24.setKinds("案例分析题");
            bean24.setScoreParsing("");
            List<DaTiKaBean2.QuestionData> list4 = new ArrayList<>();
            for (int i = 0; i < anLiExamPaperReuslt.length; i++) {
                for (int j = 0; j < anLiExamPaperReuslt[i].getAlList().size(); j++) {
                    list4.add(new DaTiKaBean2.QuestionData(anLiExamPaperReuslt[i].getQuestionExamId(), anLiExamPaperReuslt[i].getUserAnswerState(), ++anliCount));
                }
            }
            bean24.setQuestionData(list4);
            mList.add(bean24);
            totalList.addAll(list4);
            caseAnalysisList.addAll(Arrays.asList(anLiExamPaperReuslt));
        }
        // Shows the empty state only when neither a choice question nor a case came back; the
        // pager is built either way.
        if ((mQuestionNewBeanList.size() + caseAnalysisList.size()) > 0) {
            mLoadService.showSuccess();
        } else {
            mLoadService.showCallback(EmptyCallback.class);
        }
        upDate(mQuestionNewBeanList);
    }

    /**
     * Running card number for case sub-questions, starting at 1.
     */
    private int anliCount = 0;

    /**
     * Hides the soft keyboard for every handled click. Previous and next stop at the first and
     * last page with a toast instead of moving, and submit ignores rapid repeat clicks.
     */
    @OnClick({R.id.ll_title_back, R.id.daTiKa, R.id.onATopic, R.id.nextQuestion, R.id.submitShiJuan})
    public void onViewClicked(View view) {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.ll_title_back:
                showBackDialog();
                break;
            case R.id.daTiKa:
                getDaTiKaData();
                break;
            case R.id.onATopic:
                if (index == 0) {
                    showToast("没有上一题了");
                    return;
                }
                mViewPager.setCurrentItem(index - 1);
                break;
            case R.id.nextQuestion:
                if (index == mFragmentList.size() - 1) {
                    showToast("没有下一题了");
                    return;
                }
                mViewPager.setCurrentItem(index + 1);
                break;
            case R.id.submitShiJuan:
                if (!CommonUtils.isFastDoubleClick()) {
                    commitAnswer();
                }
                break;
        }
    }

    /**
     * Score-parsing texts per question kind, filled from the paper JSON when present and empty
     * otherwise.
     */
    private String singleJs = "";
    private String multiJs = "";
    private String judgeJs = "";
    private String title;

    private void commitAnswer() {
        // Flattens the answers to colon-separated positions, with "、" turned into commas and
        // unanswered slots left empty. ["A", null, "B、C"] gives "[A, null, B、C]", then "A: null:
        // B,C", then "A::B,C".
        String singleAnswer = Arrays.toString(answerData).replace("[", "").replace("]", "").replace(",", ":").replace("、", ",").replace("null", "").replace(" ", "");//答案集合
        Log.e("答案集合", "commitAnswer: " + singleAnswer.trim());

        Gson gson = GsonUtils.getGson();
        String caseAnalysis = gson.toJson(caseAnalysisAnswer);

        Log.e("案例解析", "commitAnswer: " + caseAnalysis);

        // Elapsed time is the full length minus the remaining ms, so 3600 seconds with 3,000,000
        // ms left sends 00:10:00. Before the first tick lastTime is 0, so the full length is sent.
        mPresenter.commitExam(userId, typeId, title, examId, classifyId, examSubId, startTime, stringForTime(examSeconds * 1000 - lastTime), singleAnswer.trim(), GsonUtils.getGson().toJson(caseAnalysisAnswer));
    }

    private void getDaTiKaData() {
        customLayoutDialog();
    }

    /**
     * Analysis mode leaves immediately. In exam mode the user must confirm, and confirming clears
     * the static answers and mode before closing so they do not carry into a later instance.
     */
    private void showBackDialog() {
        //点击x，直接退出
        if (!TextUtils.isEmpty(from)) {
            finish();
            return;
        }
        new NormalDialog().showNormalDialog(this, new NormalDialog.NormalDialogListener() {
            @Override
            public void bindViews(TextView tvTitle, TextView tvCancel, TextView tvConfirm, TextView tvContent) {
                tvTitle.setText("温馨提示");
                tvCancel.setText("取消");
                tvConfirm.setText("确定");
                tvContent.setText("当前未提交，退出将不保存做题记录");
            }

            @Override
            public void onCancel(Dialog normalDialog) {
                normalDialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog normalDialog) {
                answerData = null;
                from = "";
                normalDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Back press goes through the same confirmation instead of closing directly.
     */
    @Override
    public void onBackPressed() {
        showBackDialog();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps index in step with swipes as well as button moves. In exam mode only the selected card
     * entry is flagged current, relying on totalList matching page order.
     */
    @Override
    public void onPageSelected(int position) {
        mViewPager.setCurrentItem(position);
        index = position;
        if (TextUtils.isEmpty(from)) {
            for (int i = 0; i < totalList.size(); i++) {
                if (i == position) {
                    totalList.get(i).setCurrentStatus(1);
                } else {
                    totalList.get(i).setCurrentStatus(0);
                }
            }
            mDaTiKaAdapter2.notifyDataSetChanged();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Case-analysis answers keyed by sub-question id. The keys decide which case entries count as
     * answered, and the whole map is serialized to JSON on submit.
     */
    public static Map<Integer, String> caseAnalysisAnswer;

    /**
     * Unregisters from EventBus, drops a pending page jump and stops the timer, so none of them
     * reaches views of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        if (mTimer != null) {
            mTimer.stop();
        }
        super.onDestroy();
    }

    private int screenWidth;
    private int screenHeight;

    /**
     * Shows the answer card in a dialog 90% of the screen wide and at least 80% tall, so 972 px
     * wide on a 1080 px screen. It reuses the single adapter, so states set by updateProgress and
     * onPageSelected appear here. Choice entries map to page num-1, and case entries add the
     * choice count, so with 20 choice questions case entry 3 opens page 22.
     */
    public void customLayoutDialog() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
        final Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        View inflate = View.inflate(this, R.layout.pop_datika, null);
        RecyclerView daTiRecyclerView = inflate.findViewById(R.id.daTiRecyclerView);
        daTiRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        daTiRecyclerView.setAdapter(mDaTiKaAdapter2);
        daTiRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);//滚动的时候没有阴影
        mDaTiKaAdapter2.setItemItemClickListener(new DaTiKaAdapter2.ItemItemClickListener() {
            @Override
            public void itemItemClick(BaseQuickAdapter adapter, View view, int position, int pos) {
                if ("案例分析题".equals(mList.get(position).getKinds())) {
                    mViewPager.setCurrentItem(mQuestionNewBeanList.size() + mList.get(position).getQuestionData().get(pos).getNum() - 1);
                } else {
                    mViewPager.setCurrentItem(mList.get(position).getQuestionData().get(pos).getNum() - 1);
                }
                dialog.dismiss();
            }
        });
        inflate.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView mTvBlue = inflate.findViewById(R.id.tv_blue);
        TextView mTvYellow = inflate.findViewById(R.id.tv_yellow);
        TextView mTvGray = inflate.findViewById(R.id.tv_gray);
        // Legend: exam mode shows answered/current/unanswered, analysis mode shows
        // right/wrong/unanswered.
        switch (type) {
            case 0:
                mTvBlue.setText("已答题");
                mTvYellow.setText("当前题");
                mTvGray.setText("未答题");
                break;
            case 1:
                mTvBlue.setText("答对题");
                mTvYellow.setText("答错题");
                mTvGray.setText("未答题");
                break;
        }

        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(false);
        inflate.setMinimumHeight((int) (screenHeight * 0.8f));
        Window mWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = (int) (screenWidth * 0.90f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        mWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * 毫秒转换为 时:分:秒 格式
     */
    public static String stringForTime(long timeMs) {
        // Splits into hours, minutes and seconds with no day rollover, dropping fractions of a
        // second: 3,725,000 ms gives 3725 s, then 01:02:05.
        long totalSeconds = timeMs / 1000;

        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;

        Formatter mFormatter = new Formatter();
        return mFormatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();
    }

    /**
     * Handles the paper JSON, and in exam mode also reads the question count and duration and
     * starts the countdown. The optional score texts must be read before getResultData, because it
     * copies them into the card sections. A JSONException shows the empty state.
     */
    @Override
    public void showResult(String result) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(result);
            if (TextUtils.isEmpty(from)) {
                questionCount = jsonObject.getInt("quesCount");
                examSeconds = jsonObject.getLong("examSeconds");
                mTotalCount.setText("/" + questionCount);
                mProgress.setMax(questionCount);
                initDownTime(examSeconds);//获得到秒数,开始倒计时
            }
            title = jsonObject.getString("examName");
            mTvTitleTitle.setText(title);
            if (!jsonObject.isNull("singleJs")) {
                singleJs = jsonObject.getString("singleJs");
            }
            if (!jsonObject.isNull("multiJs")) {
                multiJs = jsonObject.getString("multiJs");
            }
            if (!jsonObject.isNull("judgeJs")) {
                judgeJs = jsonObject.getString("judgeJs");
            }
            getResultData(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            mLoadService.showCallback(EmptyCallback.class);
        }
    }

    /**
     * Opens the report with the record id, score and kind id when a result came back; the exam
     * screen closes in either case.
     */
    @Override
    public void showCommitResult(ExamCommitBean model) {
        if (model != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", model.getId());
            bundle.putString("score", model.getSj().getUserScore() + "");
            bundle.putInt("kindsId", classifyId);
            openActivity(ReportActivity.class, bundle);
        }
        finish();
    }

}
