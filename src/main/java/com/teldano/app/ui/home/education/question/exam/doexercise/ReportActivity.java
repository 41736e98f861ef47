/*
 * Shows the score of a finished exam and lets the user open the answer analysis. initParms reads
 * id, kindsId and score from the launching bundle, and initView displays the score. Tapping
 * parsing starts ExamTestActivity with from set to report, the id under jieXiId, and kindsId. It
 * then finishes this screen, so going back does not return to the report.
 */
package com.teldano.app.ui.home.education.question.exam.doexercise;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldano.app.R;
import com.teldano.app.base.MVPBaseActivity;

public class ReportActivity extends MVPBaseActivity {

    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;

    @BindView(R.id.score)
    TextView mScore;
    @BindView(R.id.parsing)
    TextView mParsing;


    /**
     * Starts empty so mScore shows blank text when the bundle is missing or has no score entry.
     */
    private String score = "";
    private int id;//解析id
    private int kindsId;//试卷kindsId

    @Override
    protected void initParms(Bundle parms) {
        super.initParms(parms);
        if (parms != null) {
            id = parms.getInt("id");
            kindsId = parms.getInt("kindsId");
            score = parms.getString("score", "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initView() {
        mTvTitleTitle.setText("成绩单");
        Log.e("成绩", "initView: " + score);
        mScore.setText(score);

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
    }

    @OnClick({R.id.ll_title_back, R.id.parsing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            // The key names in this bundle must match what ExamTestActivity reads; note that id is
            // sent under jieXiId rather than id.
            case R.id.parsing:
                Bundle bundle = new Bundle();
                bundle.putString("from", "report");
                bundle.putInt("jieXiId", id);
                bundle.putInt("kindsId", kindsId);
                openActivity(ExamTestActivity.class, bundle);
                finish();
                break;
        }
    }
}
