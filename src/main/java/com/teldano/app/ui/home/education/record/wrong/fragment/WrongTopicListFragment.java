/*
 * Shows one question of a wrong-topic set and lets the user answer it or, in review mode, see the
 * reference answer. initParms reads the question bean, mode and position from the arguments,
 * initView fills the header, options and review panels, and initData wires up the option list.
 * Option taps write the chosen answer into the shared WrongTopicDetailsActivity.answerData array
 * at index num - 1 and post EventBus messages, so the hosting activity gathers answers across
 * fragments. The favourite icon sends a collect or cancel request through the presenter and flips
 * its state when showResult is called.
 */
package com.teldano.app.ui.home.education.record.wrong.fragment;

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
import com.teldano.app.ui.home.education.record.wrong.WrongTopicDetailsActivity;
import com.teldano.app.utils.ImagePreviewHelper;
import com.teldano.app.utils.SharedPrefsManager;
import com.teldano.app.utils.event.MessageEvent;
import com.teldano.app.utils.rich.RichText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 文件名: WrongTopicListFragment<br/>
 */
public class WrongTopicListFragment extends MVPBaseFragment<WrongTopicListContract.WrongTopicListView, WrongTopicListPresenter> implements
        BaseQuickAdapter.OnItemChildClickListener, WrongTopicListContract.WrongTopicListView {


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
    @BindView(R.id.tvParsing)
    RichText mTvParsing;
    @BindView(R.id.ll_parsing)
    LinearLayout mLlParsing;
    /**
     * Question shown here; when the "bean" argument is absent it stays null and the fragment shows
     * no options.
     */
    private QuestionResultBean mQuestionNewBean;
    private OptionsListAdapter mAdapter;
    private List<QuestionResultBean.OptionListBean> mBeanList;
    /**
     * Empty means practice mode, with clickable options and hidden answer panels; any other value
     * means review mode.
     */
    private String from = "";
    /**
     * Question kind from the bean: 1 and 3 behave as single choice, 2 as multiple choice; stays 1
     * without a bean.
     */
    private int quesetionType = 1;
    private StringBuffer mStringBuffer;
    /**
     * One slot per option for multiple choice, holding that option's order when picked and "" once
     * unpicked; slots never touched stay null.
     */
    private String[] duoXuan;
    /**
     * Favourite flag: 1 shows the collection icon and makes the next tap cancel, any other value
     * shows the other icon and makes the next tap collect.
     */
    private int sc = 0;
    private String userId;
    private int examType;
    private int kinds = 0;
    /**
     * One-based position of this question in the set; it prefixes the title, and num - 1 indexes
     * answerData.
     */
    private int num;

    @Override
    protected void initParms(Bundle parms) {
        super.initParms(parms);
        // Missing keys fall back to defaults: "" for from and 0 for num, examType and kinds.
        if (parms != null) {
            mQuestionNewBean = parms.getParcelable("bean");
            from = parms.getString("from", "");
            num = parms.getInt("num");
            examType = parms.getInt("examType");
            kinds = parms.getInt("kinds", 0);
        }
        // Read even when no arguments were given; it is sent with each favourite request.
        userId = SharedPrefsManager.getInstance().getStringIn("teldaNo", "PCUserId", "");
    }


    @Override
    public void loadData() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_list;
    }

    @Override
    protected void initView() {

        // Everything below needs the bean; without it only an empty option list is set up and
        // duoXuan stays null.
        if (mQuestionNewBean != null) {
            quesetionType = mQuestionNewBean.getQuestionType();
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
            }
            mTvParsing.setRichText(mQuestionNewBean.getAnswerResolv());
            mBeanList = mQuestionNewBean.getOptionList();
            // Sized to the option count so each option position maps to one slot.
            duoXuan = new String[mBeanList.size()];
            sc = mQuestionNewBean.getSc();
            if (sc == 1) {
                mImageShouCang.setImageResource(R.drawable.collection);
            } else {
                mImageShouCang.setImageResource(R.drawable.enshrine);
            }
            // For num 3 the title starts with "3.".
            mQuestionTitle.setRichText(num + "." + mQuestionNewBean.getQuestionTopic());
            mQuestionTitle.setOnImageClickListener(new RichText.OnImageClickListener() {
                @Override
                public void onImageClick(List<String> urlList, int position) {
                    ImagePreviewHelper.showImagePreview(getContext(), urlList, position);
                }
            });
            //判断当前是练习页面还是查看答案页面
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
                // Options are preselected by substring match: each option whose order occurs
                // anywhere in the reference answer is marked, so a reference containing A and C
                // marks those two and clears the rest.
                String refAnswers = mQuestionNewBean.getRefAnswer();
                for (int i = 0; i < mBeanList.size(); i++) {
                    if (refAnswers.contains(mBeanList.get(i).getOptionOrder())) {
                        mBeanList.get(i).setSelect(true);
                    } else {
                        mBeanList.get(i).setSelect(false);
                    }
                }
            }
        } else {
            mBeanList = new ArrayList<>();
        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mAdapter = new OptionsListAdapter(R.layout.item_question_answer, mBeanList);
        mQuestionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mQuestionRecyclerView.setAdapter(mAdapter);
        mQuestionRecyclerView.setNestedScrollingEnabled(false);
        // Taps are handled only in practice mode, so the review-mode selections set in initView
        // cannot be changed.
        if (TextUtils.isEmpty(from)) {
            mAdapter.setOnItemChildClickListener(this);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // State before this tap, used to decide between selecting and unselecting.
        boolean select = mBeanList.get(position).isSelect();
        //得到选项
        if (WrongTopicDetailsActivity.answerData == null) {
            showToast("出现错误,请稍后重试");
            return;
        }
        switch (quesetionType) {
            case 1:
            case 3:
                // Single choice: the tapped option toggles and every other option is cleared, so
                // at most one stays selected.
                for (int i = 0; i < mBeanList.size(); i++) {
                    if (i == position) {
                        mBeanList.get(i).setSelect(!select);
                        if (!select) {
                            // Selecting stores the option order and posts event type 1 with num;
                            // unselecting stores "" and posts nothing extra.
                            WrongTopicDetailsActivity.answerData[num - 1] = mBeanList.get(i).getOptionOrder();
                            EventBus.getDefault().post(new MessageEvent(1, "", num));
                        } else {
                            WrongTopicDetailsActivity.answerData[num - 1] = "";
                        }
                    } else {
                        mBeanList.get(i).setSelect(false);
                    }
                }
                break;
            case 2:
                // Multiple choice toggles only the tapped option, then rebuilds the whole answer
                // from duoXuan.
                mBeanList.get(position).setSelect(!select);
                if (!select) {
                    if (duoXuan != null) {
                        duoXuan[position] = mBeanList.get(position).getOptionOrder();
                    }
                } else {
                    if (duoXuan != null) {
                        duoXuan[position] = "";
                    }
                }
                //得到多选的时候选择的答案
                String duoSelect = Arrays.toString(duoXuan);
                // Trace with four options where A at index 0 and C at index 2 are picked: toString
                // gives "[A, null, C, null]", stripping leaves "A, , C, ", and the split yields
                // "A", " ", " C", " ".
                duoSelect = duoSelect.replace("[", "").replace("]", "").replace("null", "");
                String[] split = duoSelect.split(",");
                mStringBuffer = new StringBuffer();
                // Blank pieces are skipped and the rest joined with 、; in the trace "A、" and " C、"
                // are appended, since the last piece is blank and never reaches the no-separator
                // branch.
                for (int i = 0; i < split.length; i++) {
                    if (!TextUtils.isEmpty(split[i].trim())) {
                        if (i == split.length - 1) {
                            mStringBuffer.append(split[i]);
                        } else {
                            mStringBuffer.append(split[i] + "、");
                        }
                    }
                }
                String duoxuan = mStringBuffer.toString().trim();
                // Drops the trailing separator left when the last non-blank piece was not the last
                // split piece, so the trace ends as "A、 C"; nothing picked gives "".
                if (!TextUtils.isEmpty(duoxuan) && duoxuan.lastIndexOf("、") == duoxuan.length() - 1) {
                    duoxuan = duoxuan.substring(0, duoxuan.length() - 1);
                }
                WrongTopicDetailsActivity.answerData[num - 1] = duoxuan;
                break;
            default:
                break;
        }
        // Runs for every question type, unknown ones included, so any tap that gets past the
        // answerData check redraws the list and posts event type 0.
        mAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new MessageEvent(0, ""));
    }

    @OnClick(R.id.rl_shouchang)
    public void onViewClicked() {
        String url = "";
        // The endpoint depends on favourite state and examType: 1 uses the daily-exercise path, 2
        // and 3 share the exam path, 4 uses the chapter path; any other examType leaves url empty.
        if (sc == 1) {
            switch (examType) {
                case 1:
                    url = "http://api.learning.example/appApi/dayExerQues/cancleCollect";
                    break;
                case 2:
                case 3:
                    url = "http://api.learning.example/appApi/examQues/cancleCollect";
                    break;
                case 4:
                    url = "http://api.learning.example/appApi/chapterQues/cancleCollect";
                    break;
            }
        } else {
            switch (examType) {
                case 1:
                    url = "http://api.learning.example/appApi/dayExerQues/collect";
                    break;
                case 2:
                case 3:
                    url = "http://api.learning.example/appApi/examQues/collect";
                    break;
                case 4:
                    url = "http://api.learning.example/appApi/chapterQues/collect";
                    break;
            }
        }
        mPresenter.collectQuestion(url, mQuestionNewBean.getQuestionId(), userId);
    }

    @Override
    public void showResult(Integer s) {
        // The returned integer is not read; any success flips sc and swaps the icon, so the local
        // state follows what sc predicted the request would do.
        if (sc == 1) {
            sc = 0;
            mImageShouCang.setImageResource(R.drawable.enshrine);
        } else {
            sc = 1;
            mImageShouCang.setImageResource(R.drawable.collection);
        }
    }
}
