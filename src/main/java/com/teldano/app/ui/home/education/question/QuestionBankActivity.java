/*
 * Shows a question bank's progress figures and opens its practice, record and exam screens.
 * initParms reads the title and kindsId from the launching bundle and the user id from shared
 * preferences. onResume then asks QuestionBankPresenter for the figures, which come back through
 * showData. Every navigation click copies kindsId into a fresh bundle, so the opened screen works
 * on the same bank.
 */
package com.teldano.app.ui.home.education.question;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldano.app.R;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.bean.education.question.QuestionBankBean;
import com.teldano.app.ui.home.education.question.daily.DailyPracticeActivity;
import com.teldano.app.ui.home.education.question.exam.ExamListActivity;
import com.teldano.app.ui.home.education.question.random.RandomTestActivity;
import com.teldano.app.ui.home.education.record.RecordActivity;
import com.teldano.app.ui.home.education.record.collection.CollectionWrongActivity;
import com.teldano.app.utils.SharedPrefsManager;

/**
 * 题库
 */
public class QuestionBankActivity extends MVPBaseActivity<QuestionBankContract.QuestionBankView, QuestionBankPresenter> implements QuestionBankContract.QuestionBankView {
    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.tvComplete)
    TextView mTvComplete;
    @BindView(R.id.tvCorrect)
    TextView mTvCorrect;
    @BindView(R.id.mryl)
    TextView mMryl;
    @BindView(R.id.lnzt)
    TextView mLnzt;
    @BindView(R.id.mnsj)
    TextView mMnsj;

    /**
     * Starts empty so initView has text to set even without a bundle. If the bundle has no
     * "title", getString returns null and replaces it.
     */
    private String title = "";
    /**
     * Bank id from the launcher, 0 when absent. It is passed to every child screen and to the
     * request.
     */
    private int kindsId;
    private String userId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_bank;
    }

    @Override
    protected void initParms(Bundle parms) {
        super.initParms(parms);
        if (parms != null) {
            title = parms.getString("title");
            kindsId = parms.getInt("kindsId", 0);
        }
        // Read on every initParms with "" as the fallback, so a missing stored id is sent as an
        // empty string rather than null.
        userId = SharedPrefsManager.getInstance().getStringIn("teldaNo", "PCUserId", "");
    }

    @Override
    protected void initView() {
        mTvTitleTitle.setText(title);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData refreshes the figures each time the user comes
        // back from a child screen.
        getData();
    }

    private void getData() {
        // The request takes the id as text, so kindsId 7 is sent as "7".
        mPresenter.requestQuestionBank(userId, kindsId + "");
    }

    @OnClick({R.id.ll_title_back, R.id.ll_ShiTiShouCang, R.id.ll_cuoTiBen, R.id.ll_zuoTiJiLu, R.id.ll_SuiJiLianXi, R.id.ll_zhangJieLianXi, R.id.ll_meiRiYiLian, R.id.ll_LiNianZhenTi, R.id.ll_moNiShiJuan, R.id.right_img})
    public void onViewClicked(View view) {
        // A fresh bundle per click keeps the extras of one target out of another.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.ll_ShiTiShouCang://试题收藏
                // The same screen is opened with "kinds" 0 and title 试题收藏 here, and with "kinds" 1
                // and a different title for the next entry.
                bundle.putInt("kinds", 0);
                bundle.putInt("kindsId", kindsId);
                bundle.putString("title", "试题收藏");
                openActivity(CollectionWrongActivity.class, bundle);
                break;
            case R.id.ll_cuoTiBen://错题本
                bundle.putInt("kinds", 1);
                bundle.putString("title", "错题本");
                bundle.putInt("kindsId", kindsId);
                openActivity(CollectionWrongActivity.class, bundle);
                break;
            case R.id.ll_zuoTiJiLu://做题记录
                bundle.putString("title", "做题记录");
                bundle.putInt("kindsId", kindsId);
                openActivity(RecordActivity.class, bundle);
                break;
            case R.id.ll_SuiJiLianXi:
                // Only the bank id is passed; this screen gets no title.
                bundle.putInt("kindsId", kindsId);
                openActivity(RandomTestActivity.class, bundle);
                break;
            case R.id.ll_zhangJieLianXi:
                bundle.putString("title", "章节练习");
                // DailyPracticeActivity reads "type": 1 selects its chapter endpoint. The daily
                // entry below sends no type, so it gets the default 0 and the daily endpoint.
                bundle.putInt("type", 1);
                bundle.putInt("kindsId", kindsId);
                openActivity(DailyPracticeActivity.class, bundle);
                break;
            case R.id.ll_meiRiYiLian:
                bundle.putString("title", "每日一练");
                bundle.putInt("kindsId", kindsId);
                openActivity(DailyPracticeActivity.class, bundle);
                break;
            case R.id.ll_LiNianZhenTi:
                bundle.putString("title", "历年真题");
                // ExamListActivity is opened with "type" 3 here and "type" 2 for the entry below.
                bundle.putInt("type", 3);
                bundle.putInt("kindsId", kindsId);
                openActivity(ExamListActivity.class, bundle);
                break;
            case R.id.ll_moNiShiJuan:
                bundle.putString("title", "模拟试卷");
                bundle.putInt("type", 2);
                bundle.putInt("kindsId", kindsId);
                openActivity(ExamListActivity.class, bundle);
                break;
        }
    }

    @Override
    public void showData(QuestionBankBean bankBean) {
        // A null bean leaves the previous figures on screen.
        if (bankBean != null) {
            mTvComplete.setText(bankBean.getWcts());
            // A percent sign is appended, so a value of 85 shows as "85%".
            mTvCorrect.setText(bankBean.getBfb() + "%");
            // Each pair is shown as the first value over the second, so 3 and 10 give "3/10".
            mMryl.setText(bankBean.getMryl() + "/" + bankBean.getMrylzs());
            mLnzt.setText(bankBean.getLnzt() + "/" + bankBean.getLnztzs());
            mMnsj.setText(bankBean.getMnsj() + "/" + bankBean.getMnsjzs());
        }
    }
}
