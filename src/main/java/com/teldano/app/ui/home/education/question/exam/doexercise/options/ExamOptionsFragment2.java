/*
 * Shows one sub-question of a case-analysis item and records the typed answer in the shared map
 * ExamTestActivity.caseAnalysisAnswer. initParms takes the case bean, the from flag, the question
 * number and index, which picks the sub-question from getAlList. initView shows the case topic and
 * the sub-question, and in review mode it also shows the user's and the reference answers.
 * initData shows the answer box only when from is empty and writes every text change into the map,
 * keyed by the sub-question id. The favourite icon toggles the same way as in ExamOptionsFragment,
 * but sends the sub-question id.
 */
package com.teldano.app.ui.home.education.question.exam.doexercise.options;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldano.app.R;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.bean.education.question.ExamAnLiBean;
import com.teldano.app.ui.home.education.question.exam.doexercise.ExamTestActivity;
import com.teldano.app.utils.ImagePreviewHelper;
import com.teldano.app.utils.SharedPrefsManager;
import com.teldano.app.utils.event.MessageEvent;
import com.teldano.app.utils.rich.RichText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExamOptionsFragment2 extends MVPBaseFragment<ExamOptionsContract.View2, ExamOptionsPresenter> implements ExamOptionsContract.View2 {


    @BindView(R.id.question_type)
    TextView mQuestionType;

    @BindView(R.id.question_title)
    RichText mQuestionTitle;
    @BindView(R.id.question_title2)
    RichText mQuestionTitle2;

    @BindView(R.id.user_answer)
    LinearLayout mUserAnswer;
    @BindView(R.id.you_answer)
    TextView mYouAnswer;
    @BindView(R.id.ref_answer)
    RichText mRefAnswer;

    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.ll_parsing)
    LinearLayout mLlParsing;
    @BindView(R.id.tv_parsing)
    RichText mTvParsing;
    @BindView(R.id.image_shouCang)
    ImageView mImageShouCang;
    @BindView(R.id.et_answer)
    EditText mEtAnswer;

    private ExamAnLiBean mExamAnLiBean;
    private ExamAnLiBean.AlListBean mAlListBean;


    private String from = "";//判断是从哪个接口过来的
    private int quesetionType = 1;//题目类型
    private int num;//当前第几题
    /**
     * Position in getAlList of the sub-question this fragment shows; it is 0 when the bundle has
     * no index.
     */
    private int index = 0;

    private int sc = 0;//判断是否收藏,默认未收藏 1收藏
    private String userId;


    @Override
    protected void initParms(Bundle parms) {
        super.initParms(parms);
        if (parms != null) {
            mExamAnLiBean = parms.getParcelable("bean");
            from = parms.getString("from", "");
            num = parms.getInt("num");
            index = parms.getInt("index");
        }

        userId = SharedPrefsManager.getInstance().getStringIn("teldaNo", "PCUserId", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_list2;
    }


    @Override
    protected void initView() {
        if (mExamAnLiBean != null) {
            // index must be a valid position in getAlList; the element found there is cast to
            // AlListBean.
            mAlListBean = (ExamAnLiBean.AlListBean) mExamAnLiBean.getAlList().get(index);

            mQuestionTitle2.setRichText(mAlListBean.getQuestionTopic());

            quesetionType = mExamAnLiBean.getQuestionType();//题目类型

            mQuestionType.setText("【案例分析题】");
            mTvParsing.setRichText(mAlListBean.getAnswerResolv());

            //是否收藏
            sc = mAlListBean.getSc();
            if (sc == 1) {
                mImageShouCang.setImageResource(R.drawable.collection);
            } else {
                mImageShouCang.setImageResource(R.drawable.enshrine);
            }

            // The case topic carries the number, for example "3." followed by the topic, while
            // question_title2 shows the sub-question without a number.
            mQuestionTitle.setRichText(num + "." + mExamAnLiBean.getQuestionTopic());

            mQuestionTitle.setOnImageClickListener(new RichText.OnImageClickListener() {
                @Override
                public void onImageClick(List<String> imageUrlList, int position) {
                    //图片点击时调用
                    ImagePreviewHelper.showImagePreview(getContext(), imageUrlList, position);
                }
            });

            if (TextUtils.isEmpty(from)) {
                mUserAnswer.setVisibility(View.GONE);
                mLlParsing.setVisibility(View.GONE);
            } else {
                mUserAnswer.setVisibility(View.VISIBLE);
                mLlParsing.setVisibility(View.VISIBLE);

                // An empty or missing user answer shows a fixed placeholder text instead of
                // leaving the field blank.
                if (!TextUtils.isEmpty(mAlListBean.getUserAnswer())) {
                    mYouAnswer.setText(mAlListBean.getUserAnswer());
                } else {
                    mYouAnswer.setText("未答");
                }

                mRefAnswer.setRichText(mAlListBean.getRefAnswer());
            }
        }
    }


    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The box is shown and watched only in answering mode; in review mode it is hidden and
        // nothing is written to the map.
        if (TextUtils.isEmpty(from)) {
            mEtAnswer.setVisibility(View.VISIBLE);
            mEtAnswer.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // When the map is null, typing is ignored and no event is posted.
                    if (ExamTestActivity.caseAnalysisAnswer != null) {
                        // Each keystroke replaces the stored answer: typing "ab" stores "a" and
                        // then "ab" under the same id.
                        ExamTestActivity.caseAnalysisAnswer.put(mAlListBean.getId(), s.toString());

                        // Clearing the box removes the entry just written, so a key present in the
                        // map means a non-empty answer.
                        if (TextUtils.isEmpty(s.toString())){
                            if (ExamTestActivity.caseAnalysisAnswer.containsKey(mAlListBean.getId())){
                                ExamTestActivity.caseAnalysisAnswer.remove(Integer.valueOf(mAlListBean.getId()));
                            }
                        }

                        //刷新答题卡
                        EventBus.getDefault().post(new MessageEvent(0, ""));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


        } else {
            mEtAnswer.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.image_shouCang})
    public void onViewClicked() {
        //判断是否收藏了 ,进行收藏
        String url;
        if (sc == 1) {//取消收藏
            url = "http://api.study.example/studyApp/examQues/cancleCollect";
        } else {//收藏
            url = "http://api.study.example/studyApp/examQues/collect";
        }
        // Sends the sub-question id rather than the case id, with 1 as the last argument where
        // ExamOptionsFragment passes 0.
        mPresenter.submitAnswer(url, mAlListBean.getId(), userId, 1);
    }

    @Override
    public void showResult(Integer o) {
        // Same toggle as ExamOptionsFragment: sc and the icon flip on every call to showResult,
        // whatever Integer value comes back.
        if (sc == 1) {
            sc = 0;
            mImageShouCang.setImageResource(R.drawable.enshrine);
        } else {
            sc = 1;
            mImageShouCang.setImageResource(R.drawable.collection);
        }
    }

    @Override
    public void loadData() {
    }
}
