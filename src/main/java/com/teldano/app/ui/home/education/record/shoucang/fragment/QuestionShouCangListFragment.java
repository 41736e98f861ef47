/*
 * Shows one saved question built from a Parcelable bean passed in the fragment arguments. The from
 * argument chooses the mode. When it is empty, option taps write the chosen answer into
 * QuestionShouCangActivity.answerData at index num - 1 and post MessageEvent codes 0 and 1.
 * Otherwise the user's answer, the reference answer and the parsing are shown, and the options
 * found in the reference answer are pre-marked. Tapping the collect row makes the presenter send a
 * cancelCollectQuestion request. On success, showResult posts event code 2 with the question id
 * and number.
 */
package com.teldano.app.ui.home.education.record.shoucang.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldano.app.R;
import com.teldano.app.adapter.education.record.QuestionShouCangAdapter;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.bean.education.record.QuestionShouCangBean;
import com.teldano.app.ui.home.education.record.shoucang.QuestionShouCangActivity;
import com.teldano.app.utils.ImagePreviewHelper;
import com.teldano.app.utils.SharedPrefsManager;
import com.teldano.app.utils.event.MessageEvent;
import com.teldano.app.utils.rich.RichText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择题目页面
 */
public class QuestionShouCangListFragment extends MVPBaseFragment<QuestionShouCangListContract.QuestionShouCangListView, QuestionShouCangListPresenter> implements BaseQuickAdapter.OnItemChildClickListener,
        QuestionShouCangListContract.QuestionShouCangListView {

    @BindView(R.id.questionType)
    TextView mQuestionType;
    @BindView(R.id.questionTitle)
    RichText mQuestionTitle;
    @BindView(R.id.questionRecyclerView)
    RecyclerView mQuestionRecyclerView;
    @BindView(R.id.image_shouCang)
    ImageView mImageShouCang;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.youAnswer)
    TextView mYouAnswer;
    @BindView(R.id.refAnswer)
    RichText mRefAnswer;
    @BindView(R.id.userAnswer)
    LinearLayout mUserAnswer;
    @BindView(R.id.rlUser)
    RelativeLayout rlUser;
    @BindView(R.id.rl_shouchang)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.tvParsing)
    RichText mTvParsing;
    @BindView(R.id.ll_parsing)
    LinearLayout mLlParsing;
    private QuestionShouCangAdapter mAdapter;
    private List<QuestionShouCangBean.OptionListBean> mBeanList;
    private QuestionShouCangBean mQuestionNewBean;

    /**
     * Empty means answering mode; any other value means review mode, where the answers and the
     * parsing are shown.
     */
    private String from = "";
    private String commit = "";
    /**
     * Question kind from the bean. 2 takes the multi-select path, 1 and 3 take the single-pick
     * path, and any other value only redraws.
     */
    private int quesetionType = 1;
    /**
     * Option orders by position for multiple choice: "" marks a slot that was deselected and null
     * a slot never tapped.
     */
    private String[] duoXuan;
    private StringBuffer sb;
    /**
     * Bean type, sent as the kinds argument of the cancel request.
     */
    private int type;
    private String userId;
    // 小题标签
    private int num;

    /**
     * 是否收藏
     */
    private int sc = 0;

    private int kinds = 0;

    @Override
    public void loadData() {
    }


    /**
     * Reads the bean, the mode strings and the 1-based question number from the arguments, and
     * keeps the defaults when the bundle is null; userId is read from shared preferences either
     * way.
     */
    @Override
    protected void initParms(Bundle parms) {
        super.initParms(parms);
        if (parms != null) {
            mQuestionNewBean = parms.getParcelable("bean");
            from = parms.getString("from","");
            commit = parms.getString("commit", "");
            num = parms.getInt("num");
            kinds = parms.getInt("kinds", 0);
        }
        // Sent with the cancel request in onViewClicked.
        userId = SharedPrefsManager.getInstance().getStringIn("teldaNo", "PCUserId", "");

    }

    @Override
    protected void initView() {
        mTv.setText("收藏");
        mImageShouCang.setImageResource(R.drawable.collection);
        if (mQuestionNewBean != null) {
            quesetionType = mQuestionNewBean.getQuestionType();
            mTvParsing.setRichText(mQuestionNewBean.getAnswerResolv());
            type = mQuestionNewBean.getType();
            // Only types 1, 2 and 3 get a label; any other value leaves the type text as the
            // layout has it.
            switch (quesetionType) {
                case 1:
                    mQuestionType.setText("【单选题】");
                    break;
                case 2:
                    mQuestionType.setText("【多选题】");
                    break;
                case 3:
                    mQuestionType.setText("【判断题】");
                    break;
                default:
                    break;
            }
            mBeanList = mQuestionNewBean.getOptionList();
            // One slot per option, so a multi-select tap can record or clear its option by list
            // position.
            duoXuan = new String[mBeanList.size()];
            sc = mQuestionNewBean.getSc();
            // The title is prefixed by the question number, so num 3 gives "3." before the topic.
            mQuestionTitle.setRichText(num + "." + mQuestionNewBean.getQuestionTopic());
            mQuestionTitle.setOnImageClickListener(new RichText.OnImageClickListener() {
                @Override
                public void onImageClick(List<String> urlList, int position) {
                    ImagePreviewHelper.showImagePreview(getContext(),urlList,position);

                }
            });
            // Answering mode hides the user answer and the parsing; option taps are enabled for it
            // in initData.
            if (TextUtils.isEmpty(from)) {
                mUserAnswer.setVisibility(View.GONE);
                mRelativeLayout.setVisibility(View.VISIBLE);
                mLlParsing.setVisibility(View.GONE);
            } else {
                mRelativeLayout.setVisibility(View.VISIBLE);
                mUserAnswer.setVisibility(View.VISIBLE);
                mLlParsing.setVisibility(View.VISIBLE);
                // The user's answer row appears only when a commit value was passed.
                if (!TextUtils.isEmpty(commit)) {
                    rlUser.setVisibility(View.VISIBLE);
                } else {
                    rlUser.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(mQuestionNewBean.getUserAnswer())) {
                    mYouAnswer.setText(mQuestionNewBean.getUserAnswer());
                } else {
                    mYouAnswer.setText("");
                }

                mRefAnswer.setRichText(mQuestionNewBean.getRefAnswer());
                String refAnswer = mQuestionNewBean.getRefAnswer();
                // Marks every option whose optionOrder occurs in the reference answer and clears
                // the rest. A reference of "A、C" selects A and C and clears B, because the check
                // is a plain substring match.
                for (int i = 0; i < mBeanList.size(); i++) {
                    if (refAnswer.contains(mBeanList.get(i).getOptionOrder())) {
                        mBeanList.get(i).setSelect(true);
                    } else {
                        mBeanList.get(i).setSelect(false);
                    }
                }
            }

        } else {
            // An empty list keeps the adapter built in initData from getting null when no bean was
            // passed.
            mBeanList = new ArrayList<>();
        }

    }

    /**
     * Builds the adapter on mBeanList as initView left it, so initView must run first. Nested
     * scrolling is turned off so the list does not take part in nested scrolling with its parent.
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {


        mAdapter = new QuestionShouCangAdapter(R.layout.item_question_answer, mBeanList);
        mQuestionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mQuestionRecyclerView.setAdapter(mAdapter);
        mQuestionRecyclerView.setNestedScrollingEnabled(false);
        // Child-click taps are handled only in answering mode; in review mode no handler is set.
        if (TextUtils.isEmpty(from)) {
            mAdapter.setOnItemChildClickListener(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_list;
    }


    /**
     * Sends a cancel-collection request for this question with the user id, the bean's type and
     * refresh flag 2. It needs a non-null bean to read the question id.
     */
    @OnClick({R.id.rl_shouchang})
    public void onViewClicked() {
        mPresenter.submitAnswer(mQuestionNewBean.getQuestionId(), userId, type, 2);
    }

    /**
     * Toggles the tapped option and stores the resulting answer string in the shared answerData
     * slot num - 1. If that array is not set up yet, it shows a toast and changes nothing.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        boolean select = mBeanList.get(position).isSelect();
        if (QuestionShouCangActivity.answerData == null) {
            showToast("出现错误,请稍后重试");
            return;
        }
        switch (quesetionType) {

            // Multiple choice toggles only the tapped option and rebuilds the whole answer from
            // duoXuan.
            case 2:
                mBeanList.get(position).setSelect(!select);
                if (!select) {
                    if (duoXuan != null)
                        duoXuan[position] = mBeanList.get(position).getOptionOrder();
                } else {
                    if (duoXuan != null)
                        duoXuan[position] = "";
                }
                // Joins the chosen orders with 、 and skips blank slots. With A and B chosen from
                // A, B, C, the array [A, B, null] becomes "A, B, " and splits into "A", " B", " ".
                // That builds "A、 B、", and the trailing 、 is cut below to give "A、 B".
                String s = Arrays.toString(duoXuan).replace("[", "").replace("]", "").replace("null", "");
                String[] split = s.split(",");
                sb = new StringBuffer();
                for (int i = 0; i < split.length; i++) {
                    if (!TextUtils.isEmpty(split[i].trim())) {
                        if (i == split.length - 1) {
                            sb.append(split[i]);
                        } else {
                            sb.append(split[i] + "、");
                        }
                    }
                }
                String trim = sb.toString().trim();
                if (!TextUtils.isEmpty(trim) && (trim.lastIndexOf("、")) == trim.length() - 1) {
                    trim = trim.substring(0, trim.length() - 1);
                }

                QuestionShouCangActivity.answerData[num - 1] = trim;
                break;
            // Single choice and true/false keep at most one option selected: the tapped option
            // toggles and every other option is cleared. Picking an option, though not clearing
            // one, also posts event code 1 with the question number.
            case 1:
            case 3:
                for (int i = 0; i < mBeanList.size(); i++) {
                    if (i == position) {
                        mBeanList.get(i).setSelect(!select);
                        if (!select) {
                            QuestionShouCangActivity.answerData[num - 1] = mBeanList.get(i).getOptionOrder();
                            EventBus.getDefault().post(new MessageEvent(1, "", (num)));
                        } else {
                            QuestionShouCangActivity.answerData[num - 1] = "";
                        }
                    } else {
                        mBeanList.get(i).setSelect(false);
                    }
                }
                break;

            default:
                break;
        }
        // Redraws every option row, then posts event code 0 after each tap that passed the null
        // check, whichever branch ran.
        mAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new MessageEvent(0, ""));
    }

    /**
     * Called by the presenter on success. The integer is not used; event code 2 carries the
     * question id and the question number instead.
     */
    @Override
    public void showResult(Integer integer) {

        EventBus.getDefault().post(new MessageEvent(2, "", mQuestionNewBean.getQuestionId(), num));

    }
}
