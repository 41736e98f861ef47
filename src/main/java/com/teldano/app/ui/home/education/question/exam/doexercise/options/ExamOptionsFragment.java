/*
 * Shows one choice question and records the user's selection in the array shared through
 * ExamTestActivity.answerData. initParms takes the question bean, the from flag and the 1-based
 * question number. initView fills the header and title; when from is set, it switches to review
 * mode, shows the user's and the reference answers, and pre-selects the options named in the
 * reference answer. initData binds the options list and accepts taps only when from is empty; each
 * tap rewrites answerData[num - 1] and posts a MessageEvent. The favourite icon calls the
 * presenter, and sc flips when showResult is called.
 */
package com.teldano.app.ui.home.education.question.exam.doexercise.options;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldano.app.R;
import com.teldano.app.adapter.education.question.OptionsListAdapter;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.bean.education.question.QuestionResultBean;
import com.teldano.app.ui.home.education.question.exam.doexercise.ExamTestActivity;
import com.teldano.app.utils.ImagePreviewHelper;
import com.teldano.app.utils.SharedPrefsManager;
import com.teldano.app.utils.event.MessageEvent;
import com.teldano.app.utils.rich.RichText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExamOptionsFragment extends MVPBaseFragment<ExamOptionsContract.View2, ExamOptionsPresenter> implements BaseQuickAdapter.OnItemChildClickListener, ExamOptionsContract.View2 {


    @BindView(R.id.question_type)
    TextView mQuestionType;

    @BindView(R.id.question_title)
    RichText mQuestionTitle;
    @BindView(R.id.question_recycler_view)
    RecyclerView mQuestionRecyclerView;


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


    private QuestionResultBean mQuestionNewBean;
    private List<QuestionResultBean.OptionListBean> mBeanList;


    private OptionsListAdapter mAdapter;


    private String from = "";//判断是从哪个接口过来的
    private int quesetionType = 1;//题目类型
    /**
     * Rebuilt on every multi-choice tap; it only holds the joined answer between the join loop and
     * the trim.
     */
    private StringBuffer mStringBuffer;
    /**
     * One slot per option, indexed by adapter position. A selected option's slot holds its
     * optionOrder, a cleared one holds an empty string, and one never tapped stays null. The array
     * is created only when a bean was supplied.
     */
    private String[] duoXuan;//多选答案
    /**
     * 1-based question number, used in the title and as num - 1 into answerData, so it must lie
     * between 1 and that array's length.
     */
    private int num;//当前第几题

    private int sc = 0;//判断是否收藏,默认未收藏 1收藏
    private String userId;


    @Override
    protected void initParms(Bundle parms) {
        super.initParms(parms);
        if (parms != null) {
            mQuestionNewBean = parms.getParcelable("bean");
            from = parms.getString("from", "");
            num = parms.getInt("num");
        }

        // Read outside the null check so the favourite request has a user id even when no bundle
        // was given.
        userId = SharedPrefsManager.getInstance().getStringIn("teldaNo", "PCUserId", "");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_list;
    }


    @Override
    protected void initView() {
        if (mQuestionNewBean != null) {

            quesetionType = mQuestionNewBean.getQuestionType();//题目类型

            mQuestionType.setText("【" + mQuestionNewBean.getTypeName() + "】");
            mTvParsing.setRichText(mQuestionNewBean.getAnswerResolv());

            //初始化集合
            mBeanList = mQuestionNewBean.getOptionList();
            // Sized to the option count so that duoXuan slots line up with adapter positions.
            duoXuan = new String[mBeanList.size()];

            //是否收藏
            sc = mQuestionNewBean.getSc();
            if (sc == 1) {
                mImageShouCang.setImageResource(R.drawable.collection);
            } else {
                mImageShouCang.setImageResource(R.drawable.enshrine);
            }

            // With num 3 the title becomes "3." followed by the topic's rich text.
            mQuestionTitle.setRichText(num + "." + mQuestionNewBean.getQuestionTopic());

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

                if (!TextUtils.isEmpty(mQuestionNewBean.getUserAnswer())) {
                    mYouAnswer.setText(mQuestionNewBean.getUserAnswer());
                } else {
                    mYouAnswer.setText("");
                }

                mRefAnswer.setRichText(mQuestionNewBean.getRefAnswer());

                // Uses a substring test: with a reference answer of "A、C", the options whose order
                // is A or C are marked selected and all others are cleared, so the list shows the
                // correct answer rather than the user's.
                String refAnswer = mQuestionNewBean.getRefAnswer();
                for (int i = 0; i < mBeanList.size(); i++) {
                    if (refAnswer.contains(mBeanList.get(i).getOptionOrder())) {
                        mBeanList.get(i).setSelect(true);
                    } else {
                        mBeanList.get(i).setSelect(false);
                    }
                }
            }

        } else {
            // An empty list lets initData build the adapter without a bean; with no options, no
            // tap can reach onItemChildClick.
            mBeanList = new ArrayList<>();
        }
    }


    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mAdapter = new OptionsListAdapter(R.layout.item_question_answer, mBeanList);
        mQuestionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mQuestionRecyclerView.setAdapter(mAdapter);
        mQuestionRecyclerView.setNestedScrollingEnabled(false);//不让recyclerview惯性滚动

        // In review mode no child-click listener is set, so the pre-selected options cannot be
        // changed.
        if (TextUtils.isEmpty(from)) {
            mAdapter.setOnItemChildClickListener(this);
        }
    }


    /**
     * 按题目类型记录答案：2 为多选，1 和 3 只保留一个选项
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // State before this tap; each branch toggles from this value.
        boolean isSelect = mBeanList.get(position).isSelect();

        // answerData is a static field on ExamTestActivity; when it is null, the tap is rejected
        // before any option changes.
        if (ExamTestActivity.answerData == null) {
            showToast("出现错误,请稍后重试");
            return;
        }
        // Question types other than 1, 2 and 3 change nothing here, but they still redraw the list
        // and post the event below.
        switch (quesetionType) {
            case 1://单选
            case 3:
                // Selecting one option clears every other option, so at most one stays selected.
                // Tapping the selected option again clears it and stores an empty answer. Only a
                // new selection posts MessageEvent(1, "", num).
                for (int i = 0; i < mBeanList.size(); i++) {
                    if (i == position) {

                        mBeanList.get(i).setSelect(!isSelect);

                        if (!isSelect) {//添加到考试中答案中
                            ExamTestActivity.answerData[num - 1] = mBeanList.get(i).getOptionOrder();
                            EventBus.getDefault().post(new MessageEvent(1, "", num));
                        } else {//移除答案中
                            ExamTestActivity.answerData[num - 1] = "";
                        }

                    } else {
                        mBeanList.get(i).setSelect(false);
                    }
                }
                break;

            case 2:
                mBeanList.get(position).setSelect(!isSelect);

                if (!isSelect) {//多选,添加到了集合中
                    if (duoXuan != null) {
                        //为了index 的问题,所以采用数组存储方式,换成指定的值
                        duoXuan[position] = mBeanList.get(position).getOptionOrder();
                    }
                } else {//多选移除
                    if (duoXuan != null) {
                        duoXuan[position] = "";
                    }
                }

                //过滤掉集合中为null的数据
                String str = Arrays.toString(duoXuan).replace("[", "").replace("]", "").replace("null", "");
                // Example: A and C chosen, B never tapped, D cleared gives "[A, null, C, ]".
                // Stripping the brackets and "null" leaves "A, , C, ", and splitting on commas
                // yields "A", " ", " C", " ".
                String[] split = str.split(",");
                mStringBuffer = new StringBuffer();
                // Blank pieces are skipped, and each kept piece gets "、" unless it is the last
                // split element, so the example becomes "A、 C、".
                for (int i = 0; i < split.length; i++) {
                    if (!TextUtils.isEmpty(split[i].trim())) {
                        if (i == split.length - 1) {
                            mStringBuffer.append(split[i]);
                        } else {
                            mStringBuffer.append(split[i] + "、");
                        }

                    }
                }

                str = mStringBuffer.toString().trim();
                //由于空值导致存在着、符号,所以这里再检查一下
                if (str.lastIndexOf("、") == str.length() - 1 && str.length() > 0) {
                    // Cuts the trailing "、" left when the last piece was skipped, turning "A、 C、"
                    // into "A、 C". The length check matters for an empty result, where lastIndexOf
                    // returns -1, which equals length - 1.
                    str = str.substring(0, str.length() - 1);
                }

                // Replaces this question's whole answer on every tap; it is empty when nothing is
                // selected.
                ExamTestActivity.answerData[num - 1] = str;
                break;
        }
        // Redraws every row because a single-choice tap can also clear other options.
        mAdapter.notifyDataSetChanged();

        //刷新答题卡
        EventBus.getDefault().post(new MessageEvent(0, ""));

    }

    @OnClick({R.id.image_shouCang})
    public void onViewClicked() {
        //判断是否收藏了 ,进行收藏
        String url;
        // sc picks the endpoint: 1 sends cancleCollect, and any other value sends collect.
        if (sc == 1) {//取消收藏
            url = "http://api.study.example/studyApp/examQues/cancleCollect";
        } else {//收藏
            url = "http://api.study.example/studyApp/examQues/collect";
        }
        // The icon is not changed here; showResult flips it once the presenter reports back.
        mPresenter.submitAnswer(url, mQuestionNewBean.getQuestionId(), userId, 0);

    }

    @Override
    public void showResult(Integer o) {
        // Flips sc without reading the returned value, so the icon and the next endpoint choice
        // follow from each call to showResult.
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
