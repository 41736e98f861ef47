/*
 * Shows the summary of one exam paper and starts the exercise screen from it. initParms takes the
 * ids passed by ExamListActivity, initData requests the details through ExamDetailsPresenter, and
 * showDetails fills the text views from the returned bean. The start button forwards the same ids
 * to ExamTestActivity and closes this screen.
 */
package com.teldano.app.ui.home.education.question.exam.deatils;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldano.app.R;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.bean.education.question.ExamDetailsBean;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.ui.home.education.question.exam.doexercise.ExamTestActivity;

public class ExamDetailsActivity extends MVPBaseActivity<ExamDetailsContract.ExamDetailsView, ExamDetailsPresenter> implements ExamDetailsContract.ExamDetailsView {


    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.paper_kinds)
    TextView mPaperKinds;
    @BindView(R.id.paper_time)
    TextView mPaperTime;
    @BindView(R.id.paper_project)
    TextView mPaperProject;
    @BindView(R.id.paper_kemu)
    TextView mPaperKemu;
    @BindView(R.id.paper_tiliang)
    TextView mPaperTiliang;
    @BindView(R.id.paper_total)
    TextView mPaperTotal;
    @BindView(R.id.paper_length)
    TextView mPaperLength;
    @BindView(R.id.introduce)
    TextView mIntroduce;
    @BindView(R.id.num)
    TextView mNum;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;


    /**
     * All four come from the launch bundle and are only passed on; id also selects which exam's
     * details to load.
     */
    private int id;
    private int examSubId;
    private int type;
    private int kindsId;

    @Override
    protected void initParms(Bundle parms) {
        super.initParms(parms);
        if (parms != null) {
            // Bundle.getInt returns 0 when the key is absent, so a missing id requests exam 0; of
            // the four values, only type defaults to 2.
            id = parms.getInt("id");
            type = parms.getInt("type", 2);
            examSubId = parms.getInt("examSubId");
            kindsId =parms.getInt("kindsId",0);
        }
    }

    @Override
    protected void initView() {
        registereLoadSir(mScrollView);
        mLoadService.showCallback(LoadingCallback.class);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        getData();
    }

    private void getData() {
        mPresenter.loadExamDetails(id);
    }

    @Override
    public void onReload(View v) {
        mLoadService.showCallback(LoadingCallback.class);
        getData();
    }

    @OnClick({R.id.ll_title_back, R.id.startExercise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;

            case R.id.startExercise:
                // The exam id is sent under examId here, while the list screen sent it under id.
                Bundle bundle = new Bundle();
                bundle.putInt("examId", id);
                bundle.putInt("type", type);
                bundle.putInt("examSubId", examSubId);
                bundle.putInt("kindsId",kindsId);
                openActivity(ExamTestActivity.class, bundle);
                // finish removes this screen, so leaving the exercise screen returns to whatever
                // was below it; back on ExamListActivity, onResume reloads page 1.
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_details;
    }

    @Override
    public void showDetails(ExamDetailsBean examDetailsBean) {

        // A null bean leaves every view as the layout set it.
        if (examDetailsBean != null) {
            mTvTitleTitle.setText(examDetailsBean.getExamName());
            // Only type ids 2 and 3 get a label; any other value leaves mPaperKinds unchanged.
            switch (examDetailsBean.getExamTypeId()) {
                case 2:
                    mPaperKinds.setText("模拟试卷");
                    break;
                case 3:
                    mPaperKinds.setText("历年真题");
                    break;
            }
            // Appending an empty string passes setText a String; if the getter returns an int,
            // TextView.setText(int) would otherwise treat the number as a resource id.
            mPaperTime.setText(examDetailsBean.getCreateDate() + "");


            mPaperProject.setText(examDetailsBean.getExamClassifyName());
            mPaperKemu.setText(examDetailsBean.getExamSubName());
            // For example, a score of 100 is shown as 100分 and 90 minutes as 90分钟.
            mPaperTiliang.setText(examDetailsBean.getExamTopicCount() + "道");
            mPaperTotal.setText(examDetailsBean.getExamScore() + "分");
            mPaperLength.setText(examDetailsBean.getExamMinutes() + "分钟");
            mIntroduce.setText(examDetailsBean.getExamIntroduce() + "");
            mNum.setText(examDetailsBean.getExamPeopleCount() + "");

        }
    }
}
