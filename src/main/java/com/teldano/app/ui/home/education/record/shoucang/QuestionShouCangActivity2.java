/*
 * Shows a pager of collected case-analysis questions, one fragment per question, in one of two
 * modes chosen by the static field from. When from is empty it is answering mode, with a timer, a
 * progress bar and a submit button; when from is set it is review mode. initParms reads the launch
 * arguments, initView sets up the controls and chronometer, and initData calls refresh. refresh
 * either asks the presenter for the list or rebuilds it from JSON saved in shared preferences,
 * then getResultData builds the fragments and the answer-card data. EventBus messages update
 * answered state, jump pages or drop a question, and a successful submit stores the result and
 * relaunches this activity in review mode.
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
import com.teldano.app.bean.education.record.AnLiShouCangBean;
import com.teldano.app.bean.education.record.QuestionShouCangBean;
import com.teldano.app.status.EmptyCallback;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.ui.home.education.record.shoucang.fragment.ExamListFragment3;
import com.teldano.app.utils.CommonUtils;
import com.teldano.app.utils.GsonUtils;
import com.teldano.app.utils.NormalDialog;
import com.teldano.app.utils.SharedPrefsManager;
import com.teldano.app.utils.event.MessageEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ShouCangView so the presenter can call back showAnliShouCangList and
 * showCommitResult, and listens to its own ViewPager for page changes.
 */
public class QuestionShouCangActivity2 extends MVPBaseActivity<ShouCangContract.ShouCangView, ShouCangPresenter> implements ViewPager.OnPageChangeListener, ShouCangContract.ShouCangView {

    /**
     * Comes from the "kindsId" extra; it is sent with both the load and the submit requests and is
     * forwarded when relaunching after a submit.
     */
    private int classifyId;

    @BindView(R.id.currentCount)
    TextView mCurrentCount;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.totalCount)
    TextView mTotalCount;
    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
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
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.contentView)
    RelativeLayout contentView;

    private List<MVPBaseFragment> mFragmentList;
    /**
     * Static, so its value outlives this activity instance; an empty or null value means answering
     * mode everywhere in this class.
     */
    public static String from = "";
    /**
     * Question id to answer text, recreated empty by refresh and nulled on confirmed exit and
     * after a submit. Being a LinkedHashMap, the submitted JSON keeps insertion order.
     */
    public static Map<Integer, String> caseAnalysisAnswer;
    /**
     * Questions in pager order; position i here matches mFragmentList position i and entry i of
     * mList.get(0).getQuestionData(), and removals keep all three aligned.
     */
    private List<AnLiShouCangBean> mQuestionNewBeanList;
    private DaTiKaAdapter2 mDaTiKaAdapter2;
    private MyFragmentPageAdapter mMyPagerAdapter2;
    private int screenWidth;
    private int screenHeight;

    private String userId;
    private String subId = "";

    @Override
    protected void initParms(Bundle parms) {
        super.initParms(parms);
        // Without a bundle, fields keep their initial values and the static from keeps whatever it
        // already held.
        if (null != parms) {
            recordingTime = parms.getLong("recordingTime", 0);
            // getString with no default gives null for a missing key, which TextUtils.isEmpty
            // treats like "", so answering mode follows.
            from = parms.getString("from");
            analyze = parms.getString("analyze");
            commit = parms.getString("commit");
            title = parms.getString("title");
            subId = parms.getString("subId", "");
            quesType = parms.getInt("quesType", 1);
            // A missing key gives 0, which getData and commitAnswer turn into an empty type
            // string.
            examType = parms.getInt("examType", 0);
            classifyId = parms.getInt("kindsId", 0);
            Log.e("收藏题的类型", "initParms: " + examType);
        }

        // User id read from shared preferences and passed to every presenter request.
        userId = SharedPrefsManager.getInstance().getStringIn("teldaNo", "PCUserId", "");
    }

    /**
     * Delivered on the main thread; the activity registers itself in initView and unregisters in
     * onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProgress(MessageEvent event) {
        switch (event.getType()) {
            case 0:
                // Counts only entries with non-empty text, e.g. {5:"A", 8:""} gives pos 1.
                int pos = 0;
                for (Map.Entry<Integer, String> entry : caseAnalysisAnswer.entrySet()) {
                    if (!TextUtils.isEmpty(entry.getValue())) {
                        pos++;
                    }
                }
                // The answer card instead checks key presence alone, so in that example id 8 is
                // still marked state 1.
                Set<Integer> set = caseAnalysisAnswer.keySet();

                for (int i = 0; i < mQuestionNewBeanList.size(); i++) {
                    if (set.contains(mQuestionNewBeanList.get(i).getId())) {
                        // Relies on mList holding exactly the one DaTiKaBean2 built in
                        // getResultData.
                        mList.get(0).getQuestionData().get(i).setUserAnswerState(1);
                    } else {
                        mList.get(0).getQuestionData().get(i).setUserAnswerState(0);
                    }
                }

                mDaTiKaAdapter2.notifyDataSetChanged();
                mCurrentCount.setText(pos + "");
                mProgress.setProgress(pos);
                break;
            case 1:
                // A target page at or past the end is ignored.
                if (event.getNextNum() >= mFragmentList.size()) {
                } else {
                    // index is stored first because mRunnable reads it when it runs 500 ms later;
                    // onDestroy removes a pending run.
                    index = event.getNextNum();
                    mHandler.postDelayed(mRunnable, 500);
                }

                break;
            // Here getNextNum carries a question id, not a page index; only the first matching
            // position is removed from the three parallel lists.
            case 2:
                mChronometer.requestFocus();
                for (int i = 0; i < mQuestionNewBeanList.size(); i++) {
                    if (event.getNextNum() == mQuestionNewBeanList.get(i).getId()) {
                        mQuestionNewBeanList.remove(i);
                        mFragmentList.remove(i);
                        mList.get(0).getQuestionData().remove(i);
                        break;
                    }
                }

                // Count labels follow the new size, e.g. 10 questions minus one shows "/9".
                mProgress.setMax(mQuestionNewBeanList.size());
                mTotalCount.setText("/" + mQuestionNewBeanList.size());
                if (mFragmentList.size() == 0) {
                    mLoadService.showCallback(EmptyCallback.class);
                }
                mMyPagerAdapter2.notifyDataSetChanged();
                mDaTiKaAdapter2.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Holds the single answer-card section; the adapter is given this same list, so the later add
     * in getResultData reaches it.
     */
    private List<DaTiKaBean2> mList;
    /**
     * Milliseconds already spent; initView moves the chronometer base back by this much so the
     * timer resumes from it.
     */
    private long recordingTime = 0;
    private String title = "试题收藏";
    /**
     * Current pager position, updated by onPageSelected and by type 1 events, and used by the
     * previous/next buttons.
     */
    private int index = 0;
    int type = 0; //0 为答题模式, 1 为解析模式
    private int quesType = 1;
    private int examType = 1;
    private String commit = "";
    private String analyze = "";

    @Override
    protected void initView() {

        // The runnable reads index when it runs, not when it is posted, so the latest target page
        // wins.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                mViewPager.setCurrentItem(index);
            }
        };

        EventBus.getDefault().register(this);

        mTvTitleTitle.setText(title);

        // Loading is shown until getResultData calls showSuccess; if nothing loads, the loading
        // view stays.
        registereLoadSir(contentView);

        mLoadService.showCallback(LoadingCallback.class);

        // Answering mode pads 20dp on all sides; review mode widens the sides to 60dp.
        int padding = CommonUtils.dpToPx(this, 20f);
        int padding2 = CommonUtils.dpToPx(this, 60f);


        if (TextUtils.isEmpty(from)) {

            mDaTiKa.setVisibility(View.VISIBLE);
            mSubmitShiJuan.setVisibility(View.VISIBLE);
            mRlProgress.setVisibility(View.VISIBLE);
            mView.setVisibility(View.VISIBLE);

            ll_submit.setPadding(padding, padding, padding, padding);

            // Example: recordingTime 90000 sets the base 90 s back, so the display starts at
            // 01:30. The chronometer only starts in showAnliShouCangList.
            if (recordingTime == 0) {
                mChronometer.setBase(SystemClock.elapsedRealtime());
            } else {
                mChronometer.setBase(SystemClock.elapsedRealtime() - recordingTime);
            }
            // This is elapsed hours, computed once here. For example, recordingTime 90000 gives
            // h = 0 and the format "00:%s", which the chronometer fills with its MM:SS text.
            long time = SystemClock.elapsedRealtime() - mChronometer.getBase();
            int h = (int) (time / 1000 / 60 / 60);
            mChronometer.setFormat("0" + String.valueOf(h) + ":%s");
        } else {
            mTvTitleTitle.setText("试题解析");
            mDaTiKa.setVisibility(View.VISIBLE);
            mSubmitShiJuan.setVisibility(View.GONE);
            mRlProgress.setVisibility(View.GONE);
            mView.setVisibility(View.GONE);

            ll_submit.setPadding(padding2, padding, padding2, padding);
        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

        refresh();
    }

    /**
     * The same list instance stored inside mList, so current-status changes made in onPageSelected
     * show in the answer card.
     */
    List<DaTiKaBean2.QuestionData> anliArr;

    /**
     * Resets all per-load state before loading, so each call starts from empty lists and an empty
     * answer map.
     */
    private void refresh() {
        mList = new ArrayList<>();

        mQuestionNewBeanList = new ArrayList<>();
        caseAnalysisAnswer = new LinkedHashMap<>();

        mFragmentList = new ArrayList<>();

        // type mirrors from, 0 for answering and 1 for review; it is passed to the adapter and
        // picks the legend labels in customLayoutDialog.
        if (TextUtils.isEmpty(from)) {
            type = 0;
        } else {
            type = 1;
        }

        mDaTiKaAdapter2 = new DaTiKaAdapter2(R.layout.item_datika_layout2, mList, type);

        if (TextUtils.isEmpty(from)) {
            getData();
        } else {
            // Review without analyze rebuilds the list from the JSON that showCommitResult saved
            // under "JieXi"; if that JSON is empty the loading view stays.
            if (TextUtils.isEmpty(analyze)) {
                String json = SharedPrefsManager.getInstance().getStringIn("teldaNo", "JieXi", "");
                if (!TextUtils.isEmpty(json)) {
                    mLoadService.showSuccess();
                    getResultData(Arrays.asList(GsonUtils.getGson().fromJson(json, AnLiShouCangBean[].class)));
                }
            } else {
                // Review with analyze set loads from the server like answering mode.
                getData();
            }
        }


    }

    /**
     * Sends examType 0 as an empty string and any other value as its digits, e.g. 3 becomes "3";
     * the list returns through showAnliShouCangList.
     */
    private void getData() {
        String type = "";

        if (examType == 0) {
            type = "";
        } else {
            type = examType + "";
        }

        mPresenter.loadAnliShouCangList(userId, classifyId, subId, type, quesType);
    }

    /**
     * Appends the list, then builds one answer-card entry and one fragment per question in the
     * same order.
     */
    private void getResultData(List<AnLiShouCangBean> list) {

        mLoadService.showSuccess();

        mQuestionNewBeanList.addAll(list);

        DaTiKaBean2 datika = new DaTiKaBean2();
        datika.setKinds("案例分析题");
        anliArr = new ArrayList<>();
        for (int i = 0; i < mQuestionNewBeanList.size(); i++) {
            // The first entry gets the four-argument constructor under the same condition
            // onPageSelected uses to track the current question.
            if ((TextUtils.isEmpty(from) && i == 0) || (!TextUtils.isEmpty(analyze) && i == 0)) {
                // The third argument is the 1-based number, e.g. position 0 is question 1.
                anliArr.add(new DaTiKaBean2.QuestionData(mQuestionNewBeanList.get(i).getId(), mQuestionNewBeanList.get(i).getUserAnswerState(), i + 1, 1));
            } else {
                anliArr.add(new DaTiKaBean2.QuestionData(mQuestionNewBeanList.get(i).getId(), mQuestionNewBeanList.get(i).getUserAnswerState(), i + 1));
            }

        }

        datika.setQuestionData(anliArr);

        mList.add(datika);

        // An empty list creates no fragments or pager adapter and leaves the counts unset.
        if (mQuestionNewBeanList != null && mQuestionNewBeanList.size() > 0) {
            int num = 0;
            for (int i = 0; i < mQuestionNewBeanList.size(); i++) {
                // num always equals i + 1, the 1-based number handed to the fragment.
                num += 1;

                Bundle arguments = new Bundle();
                arguments.putParcelable("bean", mQuestionNewBeanList.get(i));
                arguments.putString("from", from);
                arguments.putString("commit", commit);
                arguments.putInt("num", num);
                // examType travels under the key "type" in the fragment arguments.
                arguments.putInt("type", examType);

                ExamListFragment3 examListFragment3 = new ExamListFragment3();
                examListFragment3.setArguments(arguments);

                mFragmentList.add(examListFragment3);
            }

            mMyPagerAdapter2 = new MyFragmentPageAdapter(getSupportFragmentManager(), mFragmentList);
            mViewPager.setAdapter(mMyPagerAdapter2);
            // Registers this activity so page changes reach onPageSelected.
            mViewPager.setOnPageChangeListener(this);
            mMyPagerAdapter2.notifyDataSetChanged();
            mViewPager.requestLayout();
            mViewPager.setCurrentItem(0);

            mTotalCount.setText("/" + mQuestionNewBeanList.size());

            mProgress.setMax(mQuestionNewBeanList.size());
        }
    }


    /**
     * Reached through the debouncing listeners set up in the ViewBinding class.
     */
    @OnClick({R.id.daTiKa, R.id.submitShiJuan, R.id.ll_title_back, R.id.onATopic, R.id.nextQuestion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.daTiKa:
                getDaTiKaData();
                break;
            case R.id.submitShiJuan:
                // Drops a second submit tap that arrives too soon after the first.
                if (!CommonUtils.isFastDoubleClick()) {
                    commitAnswer();
                }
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
                // The last page is mFragmentList.size() - 1, e.g. index 4 of 5 pages shows the
                // toast.
                if (index == mFragmentList.size() - 1) {
                    showToast("没有下一题了");
                } else {
                    mViewPager.setCurrentItem(index + 1);
                }
                break;
        }
    }

    /**
     * Gson writes the Integer keys as JSON strings, e.g. {12:"A"} becomes {"12":"A"}; the response
     * arrives in showCommitResult.
     */
    private void commitAnswer() {


        Log.e("答案集合", "commitAnswer: " + GsonUtils.getGson().toJson(caseAnalysisAnswer));

        String type = "";

        if (examType == 0) {
            type = "";
        } else {
            type = examType + "";
        }

        mPresenter.submitAnliAnswer(userId, classifyId, subId, type, quesType, GsonUtils.getGson().toJson(caseAnalysisAnswer));

    }

    private void getDaTiKaData() {
        customLayoutDialog();
    }

    /**
     * Review mode closes at once; answering mode asks for confirmation first.
     */
    private void showBackDialog() {

        if (!TextUtils.isEmpty(from)) {
            finish();
            return;
        }

        new NormalDialog().showNormalDialog(this, new NormalDialog.NormalDialogListener() {
            @Override
            public void bindViews(TextView title, TextView cancle, TextView confirm, TextView text) {
                title.setText("温馨提示");
                cancle.setText("取消");
                confirm.setText("确定");
                text.setText("退出将不保存做题记录");
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                recordingTime = SystemClock.elapsedRealtime() - mChronometer.getBase();
                Log.e("用时总时长", "onDestroy: " + recordingTime);
                // Clearing the static state means the next launch starts in answering mode with a
                // fresh map.
                caseAnalysisAnswer = null;
                from = "";
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Back presses take the same path as the title back button.
     */
    @Override
    public void onBackPressed() {
        showBackDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_random_chapter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * The parameter shadows the field, so the field is updated through this.index.
     */
    @Override
    public void onPageSelected(int index) {

        mViewPager.setCurrentItem(index);
        this.index = index;
        // Current-question markers are kept in answering mode, and in review only when analyze is
        // set, the same cases that flagged the first entry.
        if (TextUtils.isEmpty(from)) {
            for (int i = 0; i < anliArr.size(); i++) {
                if (i == index) {
                    anliArr.get(i).setCurrentStatus(1);
                } else {
                    anliArr.get(i).setCurrentStatus(0);
                }
            }

            mDaTiKaAdapter2.notifyDataSetChanged();
        } else {
            if (!TextUtils.isEmpty(analyze)) {
                for (int i = 0; i < anliArr.size(); i++) {
                    if (i == index) {
                        anliArr.get(i).setCurrentStatus(1);
                    } else {
                        anliArr.get(i).setCurrentStatus(0);
                    }
                }

                mDaTiKaAdapter2.notifyDataSetChanged();
            }
        }


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Unregistering and removing the runnable stop events and a delayed page jump from reaching a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }

        super.onDestroy();
    }

    /**
     * Created at construction on the main thread, so posted runnables run there.
     */
    private Handler mHandler = new Handler();
    private Runnable mRunnable;

    /**
     * Builds a new dialog on each call but reuses mDaTiKaAdapter2; the item click listener is
     * replaced each time so it dismisses the current dialog.
     */
    public void customLayoutDialog() {

        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        final Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        View view = View.inflate(this, R.layout.pop_datika, null);
        RecyclerView daTiRecyclerView = view.findViewById(R.id.daTiRecyclerView);
        daTiRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        daTiRecyclerView.setAdapter(mDaTiKaAdapter2);
        daTiRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        mDaTiKaAdapter2.setItemItemClickListener(new DaTiKaAdapter2.ItemItemClickListener() {
            @Override
            public void itemItemClick(BaseQuickAdapter adapter, View view, int position, int num) {
                mViewPager.setCurrentItem(num);
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        TextView tv_blue = view.findViewById(R.id.tv_blue);
        TextView tv_yellow = view.findViewById(R.id.tv_yellow);
        TextView tv_gray = view.findViewById(R.id.tv_gray);

        LinearLayout linearLayoutStatus = view.findViewById(R.id.linearLayoutStatus);

        // The colour legend is hidden whenever analyze is set.
        if (!TextUtils.isEmpty(analyze)) {
            linearLayoutStatus.setVisibility(View.GONE);
        } else {
            linearLayoutStatus.setVisibility(View.VISIBLE);
        }


        // Legend text depends on mode: answered/current/unanswered in answering mode,
        // right/wrong/unanswered in review.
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

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // Sizes are screen fractions, e.g. a 1080x1920 screen gives width 972 and a minimum height
        // of 1536.
        view.setMinimumHeight((int) (screenHeight * 0.8f));

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (screenWidth * 0.9f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialog.show();

    }

    @Override
    public void showShouCangList(List<QuestionShouCangBean> list) {

    }

    /**
     * Presenter callback for the load; the timer starts only in answering mode, after the pages
     * exist.
     */
    @Override
    public void showAnliShouCangList(List<AnLiShouCangBean> list) {
        getResultData(list);
        if (TextUtils.isEmpty(from)) {
            mChronometer.start();
        }
    }

    /**
     * The relaunch sets from and commit but no analyze, so its refresh reads the JSON stored here
     * under "JieXi"; finish then closes this instance.
     */
    @Override
    public void showCommitResult(String json) {

        caseAnalysisAnswer = null;

        SharedPrefsManager.getInstance().putStringIn("teldaNo", "JieXi", json);
        Bundle bundle = new Bundle();
        bundle.putString("from","from");
        bundle.putString("commit","commit");
        bundle.putInt("kindsId", classifyId);
        openActivity(QuestionShouCangActivity2.class, bundle);
        finish();
    }
}
