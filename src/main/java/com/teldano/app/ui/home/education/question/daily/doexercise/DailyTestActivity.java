/*
 * Runs one practice session, either answering questions or reviewing a graded result, with one
 * OptionsFragment page per question in a ViewPager. The question JSON comes from the presenter, or
 * from a result saved in shared preferences when reviewing. getResultData splits it into
 * single-choice, multiple-choice and true/false groups and numbers them consecutively, and upDate
 * builds the pages. Pages report answers through EventBus into the static answerData array or, for
 * random practice, the randomAnswerData map, and updateProgress turns them into answer-card states
 * and progress. Submitting flattens those answers into a string, and a non-empty result reopens
 * this screen in review mode.
 */
package com.teldano.app.ui.home.education.question.daily.doexercise;

import android.annotation.SuppressLint;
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
import com.teldano.app.ui.home.education.question.daily.doexercise.options.OptionsFragment;
import com.teldano.app.utils.CommonUtils;
import com.teldano.app.utils.GsonUtils;
import com.teldano.app.utils.NormalDialog;
import com.teldano.app.utils.SharedPrefsManager;
import com.teldano.app.utils.event.MessageEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 章节练习、每日一练、随机练习的做题页面
 */

public class DailyTestActivity
        extends MVPBaseActivity<DailyTestContract.DailyTestView, DailyTestPresenter>
        implements ViewPager.OnPageChangeListener, DailyTestContract.DailyTestView {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.submitShiJuan)
    TextView mSubmitShiJuan;
    @BindView(R.id.mCurrentCount)
    TextView mCurrentCount;
    @BindView(R.id.mTotalCount)
    TextView mTotalCount;
    @BindView(R.id.daTiKa)
    TextView mDaTiKa;
    @BindView(R.id.submit)
    LinearLayout ll_submit;
    @BindView(R.id.mRlProgress)
    RelativeLayout mRlProgress;
    @BindView(R.id.mProgress)
    ProgressBar mProgress;
    @BindView(R.id.contentView)
    RelativeLayout contentView;
    @BindView(R.id.mChronometer)
    Chronometer mChronometer;
    @BindView(R.id.mView)
    View mView;
    private MyPagerAdapter mMyPagerAdapter2;
    private String userId;
    private List<MVPBaseFragment> mFragmentList;
    /**
     * Static and read by the pages: null or empty means answer mode, and any text means review
     * mode. showCommitResult sets it to "from", and confirming the back dialog resets it.
     */
    public static String from = "";
    private List<DaTiKaBean2> mList;
    /**
     * Every question in page order, with single-choice first, then multiple-choice, then
     * true/false, so page i shows element i.
     */
    private List<QuestionResultBean> mQuestionNewBeanList;
    /**
     * 随机练习该集合的key为对应题目的id,value为对应的答案
     */
    public static Map<String, String> randomAnswerData;
    private List<QuestionResultBean.OptionListBean> mBookChapterOptionListBeans;
    private List<DaTiKaBean2.QuestionData> danlist;
    private List<DaTiKaBean2.QuestionData> duoList;
    private List<DaTiKaBean2.QuestionData> panList;
    /**
     * Flat answer-card entries made by joining the three group lists in page order, so entry i
     * belongs to page i and updateProgress and onPageSelected index it by page.
     */
    private List<DaTiKaBean2.QuestionData> totalList;
    /**
     * Elapsed milliseconds carried over from an earlier attempt. The chronometer base is shifted
     * back by this amount so the clock resumes instead of restarting.
     */
    private long recordingTime = 0;
    /**
     * 标题
     */
    private String title = "章节练习";
    /**
     * 当前的位置
     */
    private int index = 0;
    /**
     * Wraps mList and is shared by the answer-card dialog and the state updates, so changing
     * entries and calling notifyDataSetChanged refreshes an open dialog.
     */
    private DaTiKaAdapter2 mDaTiKaAdapter2;
    /**
     * 做题总数
     */
    private int questionCount = 0;
    /**
     * 该页面的用来类型
     * 0：答题界面   已做题或未做题  答题卡状态 只能跳转已做或当前页
     * 1：试题解析界面  答对题、答错题、未做题  答题卡状态 自由跳转
     */
    private int type = 0;
    /**
     * 对应题目的类型
     * 0：每日一练
     * 1：章节练习
     * 2：随机练习
     */
    private int kinds = 0;
    /**
     * 是否重做，还是做题记录
     */
    private int fromAgain = 0;
    /**
     * 试卷的id
     */
    private int answerId = 0;
    /**
     * 课本章节id或者每日一练id
     */
    private int examId;

    /**
     * Moves the pager to the field index when it runs, not when it is posted. updateProgress posts
     * it with a delay, and onDestroy removes it.
     */
    private Runnable mRunnable;
    private Handler mHandler = new Handler();
    /**
     * Taken from "subId" or "exerSubId" in the question JSON and sent with non-random submissions.
     */
    private int subId;
    /**
     * 开始时间
     */
    private String startTime;
    /**
     * 随机练习答案使用
     * 集合保存答案存在index（初始值为0）与不为空字符串的题目
     */
    private Set<Integer> mSet = new HashSet<>();
    /**
     * Static answer per page for non-random kinds, sized to the question count in upDate. A null
     * or empty slot means the question is unanswered.
     */
    public static String[] answerData;
    /**
     * Random practice reads this from "classifyId" and the other kinds read it from "kindsId", as
     * set in initParms.
     */
    private int classifyId;
    /**
     * Non-empty means the session is a redo loaded by exam id instead of a fresh question set.
     */
    private String again = "";
    private int screenWidth;
    private int screenHeight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_random_chapter;
    }

    @Override
    protected void initParms(Bundle parms) {
        super.initParms(parms);
        // Missing numbers fall back to their defaults, but getString returns null for absent keys,
        // so from, again and title may be null. TextUtils.isEmpty treats null and empty alike
        // wherever these are checked.
        if (parms != null) {
            recordingTime = parms.getLong("recordingTime", 0);
            from = parms.getString("from");
            again = parms.getString("again");
            title = parms.getString("title");
            examId = parms.getInt("examId", 0);
            answerId = parms.getInt("answerId", 0);
            kinds = parms.getInt("kinds", 0);
            fromAgain = parms.getInt("fromAgain", 0);
        }
        userId = SharedPrefsManager.getInstance().getStringIn("teldaNo", "PCUserId", "");
        // Random practice carries its classification under a different key from the other kinds,
        // so the key is chosen by kinds.
        if (kinds == 2) {
            classifyId = parms.getInt("classifyId");
        } else {
            classifyId = parms.getInt("kindsId", 0);
        }
    }

    //跟界面交互
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProgress(MessageEvent event) {
        // Type 0 means an answer changed, and every answer is recounted. Type 1 asks to move to
        // the page given by getNextNum.
        switch (event.getType()) {
            case 0: {
                int number = 0;
                if (kinds == 2) {
                    // This local index shadows the field and counts map positions. Because
                    // randomAnswerData is a LinkedHashMap filled in page order, position n is page
                    // n. For example, values "A", "", "B" give number 2 and mSet {0, 2}.
                    int index = -1;
                    for (Map.Entry<String, String> stringStringEntry : randomAnswerData.entrySet()) {
                        index++;
                        if (!TextUtils.isEmpty(stringStringEntry.getValue())) {
                            number++;
                            mSet.add(index);
                        } else {
                            mSet.remove(index);
                        }
                    }
                    //已做题
                    for (int i = 0; i < totalList.size(); i++) {
                        if (mSet.contains(i)) {
                            totalList.get(i).setUserAnswerState(1);
                        } else {
                            totalList.get(i).setUserAnswerState(0);
                        }
                    }
                } else {
                    // Slot i maps to card entry i, so answerData and totalList must have the same
                    // length.
                    for (int i = 0; i < answerData.length; i++) {
                        if (!TextUtils.isEmpty(answerData[i])) {
                            totalList.get(i).setUserAnswerState(1);
                            number++;
                        } else {
                            totalList.get(i).setUserAnswerState(0);
                        }
                    }
                }
                mDaTiKaAdapter2.notifyDataSetChanged();
                // The count text and the progress bar share one number. The bar's maximum comes
                // from quesCount or, for random practice, from the question total set in upDate.
                mCurrentCount.setText(number + "");  //答题数量
                mProgress.setProgress(number);
                break;
            }
            case 1:
                // Targets past the last page are ignored. Otherwise the page change is posted 500
                // ms later instead of being made at once.
                if (event.getNextNum() < mFragmentList.size()) {
                    index = event.getNextNum();
                    mHandler.postDelayed(mRunnable, 500);
                }
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    @Override
    protected void initView() {
        // Built here so updateProgress can post it before any page change is requested.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                mViewPager.setCurrentItem(index);
            }
        };
        EventBus.getDefault().register(this);
        mTvTitleTitle.setText(title);
        registereLoadSir(contentView);
        mLoadService.showCallback(LoadingCallback.class);
        final int PADDING_TOP_BOTTOM = CommonUtils.dpToPx(this, 20);
        final int PADDING_LEFT_RIGHT = CommonUtils.dpToPx(this, 60);
        // Answer mode shows the card, submit button, progress and clock. Review mode, below, hides
        // submit and progress and widens the side padding from 20 dp to 60 dp.
        if (TextUtils.isEmpty(from)) {
            type = 0;
            mDaTiKa.setVisibility(View.VISIBLE);
            mSubmitShiJuan.setVisibility(View.VISIBLE);
            mRlProgress.setVisibility(View.VISIBLE);
            mView.setVisibility(View.VISIBLE);
            ll_submit.setPadding(PADDING_TOP_BOTTOM, PADDING_TOP_BOTTOM, PADDING_TOP_BOTTOM, PADDING_TOP_BOTTOM);
            // The base is moved back by recordingTime, so a carry-over of 90000 ms shows 01:30 at
            // once.
            if (recordingTime == 0) {
                mChronometer.setBase(SystemClock.elapsedRealtime());
            } else {
                mChronometer.setBase(SystemClock.elapsedRealtime() - recordingTime);
            }
            // The hours prefix is worked out once from the base. With recordingTime 0 the hour is
            // 0, giving the format "00:%s", where %s is the chronometer's own minutes and seconds.
            int timeHour = (int) ((SystemClock.elapsedRealtime() - mChronometer.getBase()) / 1000 / 3600);
            mChronometer.setFormat("0" + String.valueOf(timeHour) + ":%s");
        } else {
            type = 1;
            mTvTitleTitle.setText("试题解析");
            mSubmitShiJuan.setVisibility(View.GONE);
            mRlProgress.setVisibility(View.GONE);
            mView.setVisibility(View.GONE);
            ll_submit.setPadding(PADDING_LEFT_RIGHT, PADDING_TOP_BOTTOM, PADDING_LEFT_RIGHT, PADDING_TOP_BOTTOM);
        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mList = new ArrayList<>();
        mQuestionNewBeanList = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        mBookChapterOptionListBeans = new ArrayList<>();
        // The adapter receives type, which initView has already set, and uses it to draw answer or
        // review states.
        mDaTiKaAdapter2 = new DaTiKaAdapter2(R.layout.item_datika_layout2, mList, type);
        // Recorded when loading begins and sent as the start time with either submission.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        startTime = formatter.format(curDate);
        // There are four sources: fresh questions, a redo by exam id, a saved graded result, or a
        // record loaded by answer id when fromAgain is non-zero.
        if (type == 0) {
            if (TextUtils.isEmpty(again)) {
                getData();
            } else {
                doAgain();
            }
        } else {
            if (fromAgain == 0) {
                setResultData();
            } else {
                mPresenter.loadCollectedQuestion(answerId);
            }
        }
    }

    //再做一次
    private void doAgain() {
        mPresenter.loadQuestionDetail(examId);
    }

    private void setResultData() {
        // Reads the result that showCommitResult saved under the same key before reopening this
        // screen.
        String data = SharedPrefsManager.getInstance().getStringIn("teldaNo", "jiexi", "");
        if (!TextUtils.isEmpty(data)) {
            mLoadService.showSuccess();
            try {
                getResultData(new JSONObject(data));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // With no saved result, the loading view stays and only a toast appears.
            showToast("获取数据失败");
        }
    }

    private void getData() {
        String url = "";
        // Each kind has its own content endpoint, and any other kind leaves url empty.
        switch (kinds) {
            case 0:
                url = "http://api.example/studyApp/dayExer/content";
                break;
            case 1:
                url = "http://api.example/studyApp/bookChapter/content";
                break;
            case 2:
                url = "http://api.example/studyApp/randomExer/ques";
                break;
        }
        // Random practice is requested by classification, and the other kinds by exam id.
        if (kinds == 2) {
            mPresenter.loadQuestions(url, classifyId, userId);
        } else {
            mPresenter.loadQuestions(url, examId, userId);
        }
    }

    private void upDate(List<QuestionResultBean> result) {
        // Both answer stores are replaced on each load, and answerData starts with one null slot
        // per question.
        answerData = new String[result.size()];
        randomAnswerData = new LinkedHashMap<>();
        if (null == result || result.size() <= 0) {
            return;
        }
        for (int i = 0; i < result.size(); i++) {
            if (kinds == 2) {
                // Keys end with a colon so commitRandomAnswer can turn "id:=answer" into
                // "id:answer" just by removing '='. Insertion order matches page order.
                randomAnswerData.put(mQuestionNewBeanList.get(i).getQuestionId() + ":", "");
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable("bean", result.get(i));
            bundle.putString("from", from);
            bundle.putInt("kinds", kinds);
            // num is the 1-based question number shown on each page.
            bundle.putInt("num", i + 1);
            OptionsFragment fragment = new OptionsFragment();
            fragment.setArguments(bundle);
            mFragmentList.add(fragment);
        }
        mMyPagerAdapter2 = new MyPagerAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mMyPagerAdapter2);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setCurrentItem(0);
        // For non-random kinds, the total and maximum were already set from quesCount in
        // showQuestionoData.
        if (kinds == 2) {
            mTotalCount.setText("/" + result.size());
            mProgress.setMax(result.size());
        }
    }

    private void getResultData(JSONObject jsonObject) throws JSONException {
        JSONObject quesMap;
        totalList = new ArrayList<>();
        // Only a fresh random set uses the top-level object as the question map. Redos and every
        // other kind nest it under "quesMap".
        if (kinds == 2) {
            if (!TextUtils.isEmpty(again)) {
                quesMap = jsonObject.getJSONObject("quesMap");
            } else {
                quesMap = jsonObject;
            }
        } else {
            quesMap = jsonObject.getJSONObject("quesMap");
        }

        // 单选
        QuestionResultBean[] danBeans = GsonUtils.getGson().
                fromJson(quesMap.
                        getJSONArray("danXuan").toString(), QuestionResultBean[].class);
        mQuestionNewBeanList.addAll(Arrays.asList(danBeans));
        DaTiKaBean2 bean = new DaTiKaBean2();
        bean.setKinds("单选题");
        danlist = new ArrayList<>();
        // In answer mode the first single-choice entry gets an extra argument of 1, because page 0
        // is shown first. All other entries use the shorter constructor.
        for (int i = 0; i < danBeans.length; i++) {
            if (type == 0 && i == 0) {
                danlist.add(new DaTiKaBean2.QuestionData(danBeans[i].getQuestionId(),
                        danBeans[i].getUserAnswerState(), i + 1, 1));
            } else {
                danlist.add(new DaTiKaBean2.QuestionData(danBeans[i].getQuestionId(),
                        danBeans[i].getUserAnswerState(), i + 1));
            }
        }
        bean.setQuestionData(danlist);
        mList.add(bean);
        //多选
        QuestionResultBean[] duoBeans = GsonUtils.getGson().
                fromJson(quesMap.
                        getJSONArray("duoXuan").toString(), QuestionResultBean[].class);
        mQuestionNewBeanList.addAll(Arrays.asList(duoBeans));
        bean = new DaTiKaBean2();
        bean.setKinds("多选题");
        duoList = new ArrayList<>();
        // Numbers continue after the single-choice group. With 3 single-choice and 2
        // multiple-choice questions, the multiple-choice ones are numbered 4 and 5, and true/false
        // starts at 6.
        for (int i = 0; i < duoBeans.length; i++) {
            duoList.add(new DaTiKaBean2.QuestionData(duoBeans[i].getQuestionId(),
                    duoBeans[i].getUserAnswerState(), danBeans.length + i + 1));
        }
        bean.setQuestionData(duoList);
        mList.add(bean);
        //判断
        QuestionResultBean[] panBeans = GsonUtils.getGson().
                fromJson(quesMap.
                        getJSONArray("panDuan").toString(), QuestionResultBean[].class);
        mQuestionNewBeanList.addAll(Arrays.asList(panBeans));
        bean = new DaTiKaBean2();
        bean.setKinds("判断题");
        panList = new ArrayList<>();
        for (int i = 0; i < panBeans.length; i++) {
            panList.add(new DaTiKaBean2.QuestionData(panBeans[i].getQuestionId(),
                    panBeans[i].getUserAnswerState(), danBeans.length + duoBeans.length + i + 1));
        }
        bean.setQuestionData(panList);
        mList.add(bean);
        // Joined in the same order as mQuestionNewBeanList, so card entry i and page i are the
        // same question.
        totalList.addAll(danlist);
        totalList.addAll(duoList);
        totalList.addAll(panList);
        upDate(mQuestionNewBeanList);
    }

    @OnClick({R.id.ll_title_back, R.id.submitShiJuan, R.id.onATopic, R.id.nextQuestion, R.id.daTiKa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                showBackDialog();
                break;
            case R.id.submitShiJuan: // 交卷
                //保证在有限时间内只能被点击一次，否则的话会做重复操作
                if (!CommonUtils.isFastDoubleClick()) {
                    if (kinds == 2) {
                        commitRandomAnswer();
                    } else {
                        commitAnswer();
                    }
                }
                break;
            case R.id.onATopic: // 上一题
                // index follows the visible page through onPageSelected, so these buttons step
                // relative to it.
                if (index == 0) {
                    showToast("没有上一题了");
                } else {
                    mViewPager.setCurrentItem(index - 1);
                }
                break;
            case R.id.nextQuestion: // 下一题
                if (index == mFragmentList.size() - 1) {
                    showToast("没有下一题了");
                } else {
                    mViewPager.setCurrentItem(index + 1);
                }
                break;
            case R.id.daTiKa://答题卡
                getDaTiKaData();
                break;
        }
    }

    private void commitRandomAnswer() {
        // Flattens the map's toString. For example, {12:=A、B, 13:=} becomes "12:A,B;13:": braces
        // and '=' are removed, ", " between entries becomes ";", the 、 between chosen options
        // becomes ",", and spaces go.
        String commitAnswer = randomAnswerData.toString();
        commitAnswer = commitAnswer.replace("{", "");
        commitAnswer = commitAnswer.replace("=", "");
        commitAnswer = commitAnswer.replace("}", "");
        commitAnswer = commitAnswer.replace(",", ";");
        commitAnswer = commitAnswer.replace("、", ",");
        commitAnswer = commitAnswer.replace(" ", "");
        Log.e("随机练习答案集合", "commitAnswer: " + commitAnswer.trim());
        mPresenter.submitAnswer(commitAnswer,
                classifyId, startTime, mChronometer.getText().toString().trim(), userId);
    }

    private void commitAnswer() {
        // For example, [A、B, null, C] becomes "A,B::C". Commas are turned into ':' before 、
        // becomes ',', so option separators are not mistaken for question separators, and
        // unanswered slots leave empty fields.
        String commitAnswer = Arrays.toString(answerData);
        commitAnswer = commitAnswer.replace("[", "");
        commitAnswer = commitAnswer.replace("]", "");
        commitAnswer = commitAnswer.replace(",", ":");
        commitAnswer = commitAnswer.replace("、", ",");
        commitAnswer = commitAnswer.replace("null", "");
        commitAnswer = commitAnswer.replace(" ", "");
        Log.e("答案集合", "commitAnswer: " + commitAnswer.trim());
        String url = "";
        switch (kinds) {
            case 0:
                url = "http://api.example/studyApp/dayExer/commit";
                break;
            case 1:
                url = "http://api.example/studyApp/bookChapter/commit";
                break;
            case 2:
                url = "http://api.example/studyApp/";
                break;
        }
        // The chronometer's current display text is sent as the time spent.
        mPresenter.submitPaper(url,
                userId, title, examId, classifyId,
                subId, startTime, mChronometer.getText().toString().trim(), commitAnswer.trim());
    }

    //RecyclerView的弹出窗口的数据
    private void getDaTiKaData() {
        customLayoutDialog();
    }

    private void showBackDialog() {
        // Review mode has no answers to lose, so it closes at once; answer mode asks first.
        if (type == 1) {
            finish();
        } else {
            new NormalDialog().showNormalDialog(this, new NormalDialog.NormalDialogListener() {
                @Override
                public void bindViews(TextView title, TextView cancel, TextView confirm, TextView content) {
                    title.setText("温馨提示");
                    cancel.setText("取消");
                    confirm.setText("确定");
                    content.setText("当前未提交，退出将不保存做题记录");
                }

                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(Dialog dialog) {
                    // Confirming discards the answers. The static answerData and from are cleared
                    // so the next opening starts in answer mode, and the elapsed time is kept in
                    // recordingTime.
                    recordingTime = SystemClock.elapsedRealtime() - mChronometer.getBase();
                    answerData = null;
                    from = "";
                    dialog.dismiss();
                    finish();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        showBackDialog();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mViewPager.setCurrentItem(position);
        index = position;
        //已做题与未做题
        if (type == 0) {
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
    protected void onDestroy() {
        // Unregistering and removing the pending runnable stop events or a delayed page change
        // from reaching this destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mHandler != null)
            mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    /**
     * 弹出自定义的布局页面
     */
    public void customLayoutDialog() {
        // The dialog size comes from the screen. On a 1080×1920 display the width is 972 and the
        // content's minimum height is 1536.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        final Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        //2、设置布局
        View contentView = View.inflate(this, R.layout.pop_datika, null);
        RecyclerView daTiRecyclerView = (RecyclerView) contentView.findViewById(R.id.daTiRecyclerView);
        daTiRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Reuses the activity's adapter so the card shows the states kept by updateProgress and
        // onPageSelected.
        daTiRecyclerView.setAdapter(mDaTiKaAdapter2);
        daTiRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Replaced on each opening so it dismisses the current dialog. position picks the group
        // and itemPosition the question, and num − 1 is the page: the second multiple-choice
        // question after 3 single-choice ones is num 5, page 4.
        mDaTiKaAdapter2.setItemItemClickListener(new DaTiKaAdapter2.ItemItemClickListener() {
            @Override
            public void itemItemClick(BaseQuickAdapter adapter, View view, int position, int itemPosition) {
                //点击子条目之后跳转到对应的题
                mViewPager.setCurrentItem(mList.get(position).getQuestionData().get(itemPosition).getNum() - 1);
                dialog.dismiss();
            }
        });

        //3、关闭按钮
        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //4、设置标识
        TextView blueIndicator = (TextView) contentView.findViewById(R.id.tv_blue);
        TextView yellowIndicator = (TextView) contentView.findViewById(R.id.tv_yellow);
        TextView grayIndicator = (TextView) contentView.findViewById(R.id.tv_gray);
        //已做题与未做题
        switch (type) {
            case 0:
                blueIndicator.setText("已答题");
                yellowIndicator.setText("当前题");
                grayIndicator.setText("未答题");
                break;
            case 1:
                blueIndicator.setText("答对题");
                yellowIndicator.setText("答错题");
                grayIndicator.setText("未答题");
                break;
        }

        dialog.setContentView(contentView);
        // Touches outside the dialog do not close it, so it closes through the close button or a
        // question tap.
        dialog.setCanceledOnTouchOutside(false);
        //设置内容布局的最小高度
        contentView.setMinimumHeight((int) (screenHeight * 0.8f));
        //6、设置布局的具体参数
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();

        //宽度
        params.width = (int) (screenWidth * 0.9f);
        //高度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(params);
        dialog.show();
    }

    @Override
    public void showQuestionoData(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Random practice gets its total from the question list in upDate instead of
            // quesCount.
            if (kinds != 2) {
                questionCount = jsonObject.getInt("quesCount");
                mTotalCount.setText("/" + questionCount);
                mProgress.setMax(questionCount);
                // If both keys are present, exerSubId wins because it is read last.
                if (jsonObject.has("subId")) {
                    subId = jsonObject.getInt("subId");
                }
                if (jsonObject.has("exerSubId")) {
                    subId = jsonObject.getInt("exerSubId");
                }
            }
            // The clock runs only in answer mode.
            if (type == 0) {
                mChronometer.start();
            }
            getResultData(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("结果", "showQuestionoData: " + data);
    }

    @Override
    public void showCommitResult(String data) {
        // Answers are cleared only when a result arrives. On an empty result the screen
        // stays open with its answers kept.
        if (!TextUtils.isEmpty(data)) {
            answerData = null;
            // The graded result is stored where setResultData reads it after the screen reopens.
            SharedPrefsManager.getInstance().putStringIn("teldaNo", "jiexi", data);
            Bundle bundle = new Bundle();
            // Any non-empty from puts the new screen in review mode. kindsId carries classifyId
            // because initParms reads that key for non-random kinds.
            bundle.putString("from", "from");
            bundle.putInt("kinds", kinds);
            bundle.putInt("kindsId", classifyId);
            openActivity(DailyTestActivity.class, bundle);
            finish();
        }
    }
}
