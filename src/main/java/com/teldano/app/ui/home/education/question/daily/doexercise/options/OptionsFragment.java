/*
 * Shows one question (its type, numbered title and option list) and records the user's choice in
 * static answer stores on DailyTestActivity. initParms reads the question and flags from the
 * arguments. initView fills the header and then picks a mode: with an empty `from` it hides the
 * answer and analysis panes (answering mode). Otherwise it shows them and pre-selects the options
 * found in the reference answer (review mode). initData then builds the adapter over the list that
 * initView prepared, so it must run after initView. Option taps update the selection, write the
 * answer string and post EventBus MessageEvents. The collect star flips only after the server
 * confirms the change.
 */
package com.teldano.app.ui.home.education.question.daily.doexercise.options;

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
import com.teldano.app.ui.home.education.question.daily.doexercise.DailyTestActivity;
import com.teldano.app.utils.ImagePreviewHelper;
import com.teldano.app.utils.SharedPrefsManager;
import com.teldano.app.utils.event.MessageEvent;
import com.teldano.app.utils.rich.RichText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own option-tap listener and as the view that the collect presenter reports to.
 */
public class OptionsFragment extends MVPBaseFragment<OptionsContract.OptionsView, OptionsPresenter> implements BaseQuickAdapter.OnItemChildClickListener, OptionsContract.OptionsView {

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
    private QuestionResultBean mQuestionNewBean;
    /**
     * An empty value means answering mode; any other value means review mode.
     */
    private String from = "";
    /**
     * 1 and 3 use single-choice tap handling and 2 uses multiple choice; any other type only
     * repaints on a tap.
     */
    private int quesetionType = 1;
    /**
     * Shared with the adapter, so changing a bean's selected flag and then notifying the adapter
     * is how the list is redrawn.
     */
    private List<QuestionResultBean.OptionListBean> mBeanList;
    private OptionsListAdapter mAdapter;
    /**
     * The question's 1-based position. It prefixes the title and, minus one, indexes answerData.
     */
    private int num;

    // 1 when the question is collected
    private int sc = 0;
    private String userId;

    /**
     * 0, 1 and 2 pick the collect endpoints; 2 also sends answers to randomAnswerData instead of
     * answerData.
     */
    private int kinds = 0;


    @Override
    protected void initParms(Bundle arguments) {
        super.initParms(arguments);
        if (arguments != null) {
            mQuestionNewBean = arguments.getParcelable("bean");
            from = arguments.getString("from", "");
            // Read with no explicit default, unlike kinds.
            num = arguments.getInt("num");
            kinds = arguments.getInt("kinds",0);
        }
        // Read outside the null check, so the user id is set even when no arguments were given; it
        // falls back to "".
        userId = SharedPrefsManager.getInstance().getStringIn("teldaNo", "PCUserId", "");
    }

    @Override
    protected void initView() {
        if (mQuestionNewBean != null) {
            // 题目类型
            quesetionType = mQuestionNewBean.getQuestionType();
            mQuestionType.setText("【" + mQuestionNewBean.getTypeName() + "】");
            mTvParsing.setRichText(mQuestionNewBean.getAnswerResolv());
            mBeanList = mQuestionNewBean.getOptionList();
            // 多选
            duoXuan = new String[mBeanList.size()];
            sc = mQuestionNewBean.getSc();
            // Only 1 shows the collected drawable; any other value shows the not-collected one.
            if (sc == 1) {
                mImageShouCang.setImageResource(R.drawable.collection);
            } else {
                mImageShouCang.setImageResource(R.drawable.enshrine);
            }
            // For example, num 3 gives a title starting with "3.".
            mQuestionTitle.setRichText(num + "." + mQuestionNewBean.getQuestionTopic());
            mQuestionTitle.setOnImageClickListener(new RichText.OnImageClickListener() {
                @Override
                public void onImageClick(List<String> paths, int position) {
                    ImagePreviewHelper.showImagePreview(OptionsFragment.this.getContext(), paths, position);
                }
            });

            // Answering mode: the user's answer and the analysis stay hidden until review.
            if (TextUtils.isEmpty(from)) {
                mUserAnswer.setVisibility(View.GONE);
                mLlParsing.setVisibility(View.GONE);

            } else {
                mUserAnswer.setVisibility(View.VISIBLE);
                mLlParsing.setVisibility(View.VISIBLE);
                // Shows an empty answer rather than leaving old text when the user answered
                // nothing.
                if (!TextUtils.isEmpty(mQuestionNewBean.getUserAnswer())
                        ) {
                    mYouAnswer.setText(mQuestionNewBean.getUserAnswer());
                } else {
                    mYouAnswer.setText("");
                }
                mRefAnswer.setRichText(mQuestionNewBean.getRefAnswer());
                String answer = mQuestionNewBean.getRefAnswer();
                // Selection uses substring matching on the whole reference answer. For example,
                // reference "A、C" with orders A, B and C marks A and C, and clears B.
                for (int i = 0; i < mBeanList.size(); i++) {
                    if (answer.contains(mBeanList.get(i).getOptionOrder())) {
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
        // Needs mBeanList from initView; if there was no bean, the list is empty and nothing is
        // shown.
        mAdapter = new OptionsListAdapter(R.layout.item_question_answer, mBeanList);
        mQuestionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mQuestionRecyclerView.setAdapter(mAdapter);
        // Only answering mode listens for taps, so the highlighted reference answer in review mode
        // cannot be changed.
        if (TextUtils.isEmpty(from))
            mAdapter.setOnItemChildClickListener(this);
    }


    /**
     * Nothing is fetched; all content comes from the arguments.
     */
    @Override
    public void loadData() {

    }


    /**
     * The endpoint depends on the current state and kinds: sc 1 picks a cancel endpoint and
     * anything else a collect endpoint. Kinds 1 and 2 share the chapter endpoints.
     */
    @OnClick(R.id.rl_shouchang)
    public void onViewClicked() {
        String url="";
        if (sc == 1) {

            if (kinds ==0){
                url = "http://api.app.example/studyApp/dayExerQues/cancleCollect";
            }else if (kinds ==1){
                url = "http://api.app.example/studyApp/chapterQues/cancleCollect";
            }else if (kinds ==2){
                url = "http://api.app.example/studyApp/chapterQues/cancleCollect";
            }
        } else {
            if (kinds ==0){
                url = "http://api.app.example/studyApp/dayExerQues/collect";
            }else if (kinds ==1){
                url = "http://api.app.example/studyApp/chapterQues/collect";
            }else if (kinds ==2){
                url = "http://api.app.example/studyApp/chapterQues/collect";
            }

        }
        // sc is not changed here; showResult flips it only after the server replies.
        mPresenter.toggleCollect(url, mQuestionNewBean.getQuestionId(), userId);
    }


    @Override
    public void showResult(Integer integer) {
        // Only a result of 1 flips sc and the icon. Any other value leaves both as they were, so
        // the star keeps showing the last confirmed state.
        if (integer == 1) {
            if (sc == 1) {
                sc = 0;
                mImageShouCang.setImageResource(R.drawable.enshrine);
            } else {
                sc = 1;
                mImageShouCang.setImageResource(R.drawable.collection);
            }
        }
    }

    /**
     * Rebuilt from scratch on every multiple-choice tap.
     */
    private StringBuffer mStringBuffer;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Read before any change, so the tap toggles relative to the option's earlier state.
        boolean isSelect = mBeanList.get(position).isSelect();


        // The answer store for this kinds must already exist. Otherwise the tap shows a toast and
        // returns with the selection unchanged.
        if (kinds == 2) {
            if (DailyTestActivity.randomAnswerData == null) {
                showToast("出现错误,请稍后重试");
                return;
            }
        } else {
            if (DailyTestActivity.answerData == null) {
                showToast("出现错误,请稍后重试");
                return;
            }
        }
        switch (quesetionType) {
            // Single choice: every other option is cleared and the tapped one toggles. Only a
            // selection posts the type-1 event carrying num; a deselection stores "" without that
            // event.
            case 1:
            case 3:
                if (kinds == 2) {
                    for (int i = 0; i < mBeanList.size(); i++) {
                        if (i == position) {
                            mBeanList.get(i).setSelect(!isSelect);
                            if (!isSelect) {
                                // The key is the question id followed by ":", for example id 57
                                // gives "57:".
                                DailyTestActivity.randomAnswerData.put(mQuestionNewBean.getQuestionId()+":", mBeanList.get(i).getOptionOrder());
                                EventBus.getDefault().post(new MessageEvent(1, "", num));
                            } else {
                                DailyTestActivity.randomAnswerData.put(mQuestionNewBean.getQuestionId()+":", "");
                            }
                        } else {
                            mBeanList.get(i).setSelect(false);
                        }
                    }
                } else {
                    for (int i = 0; i < mBeanList.size(); i++) {
                        if (i == position) {
                            mBeanList.get(i).setSelect(!isSelect);
                            if (!isSelect) {
                                // num is 1-based, so question 1 writes slot 0.
                                DailyTestActivity.answerData[num - 1] = mBeanList.get(i).getOptionOrder();
                                EventBus.getDefault().post(new MessageEvent(1, "", num));
                            } else {
                                DailyTestActivity.answerData[num - 1] = "";
                            }
                        } else {
                            mBeanList.get(i).setSelect(false);
                        }
                    }
                }

                break;
            // Multiple choice: only the tapped option toggles, and its order is set or cleared in
            // that option's slot of duoXuan.
            case 2:
                mBeanList.get(position).setSelect(!isSelect);
                if (!isSelect) {
                    if (duoXuan != null) {
                        duoXuan[position] = mBeanList.get(position).getOptionOrder();
                    }
                } else {
                    if (duoXuan != null) {
                        duoXuan[position] = "";
                    }
                }
                // Join the selected options with "、"
                String[] split = Arrays.toString(duoXuan).replace("[", "").replace("]", "").replace("null", "").split(",");
                // Example with options A and C selected and B cleared: the slots [A, "", C] print
                // as "[A, , C]". Brackets are stripped and the string is split on commas into "A",
                // " " and " C". The blank entry is skipped, giving "A、 C". Slots that were never
                // tapped are null and are removed by the "null" replace.
                mStringBuffer = new StringBuffer();
                for (int i = 0; i < split.length; i++) {
                    if (!TextUtils.isEmpty(split[i].trim())) {
                        if (i == split.length - 1) {
                            mStringBuffer.append(split[i]);
                        } else {
                            mStringBuffer.append(split[i] + "、");
                        }
                    }
                }
                String stringBufferString = mStringBuffer.toString().trim();
                if (!TextUtils.isEmpty(stringBufferString)) {
                    // A blank last entry still gets a separator after the one before it. For
                    // example, slots [A, C, ""] build "A、 C、", so the trailing "、" is cut here.
                    if (stringBufferString.lastIndexOf("、") == stringBufferString.length() - 1) {
                        stringBufferString = stringBufferString.substring(0, stringBufferString.length() - 1);
                    }
                }

                if (kinds == 2) {
                    // Only the random store has its spaces removed, giving "A、C".
                    DailyTestActivity.randomAnswerData.put(mQuestionNewBean.getQuestionId()+":", stringBufferString.replace(" ",""));
                } else {
                    // Stored as built, so it keeps the space after each separator, for example "A、
                    // C".
                    DailyTestActivity.answerData[num - 1] = stringBufferString;
                }
                break;
        }
        // Repaints the list for every question type, because the beans were changed in place.
        mAdapter.notifyDataSetChanged();
        // Type 0 is posted after every handled tap, including deselections and multiple-choice
        // taps.
        EventBus.getDefault().post(new MessageEvent(0, ""));
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id bound in OptionsFragment_ViewBinding, or binding
        // throws.
        return R.layout.fragment_question_list;
    }


    // Selected options of a multiple-choice question, by position
    private String[] duoXuan;

}
