/*
 * Shows one collected case-analysis item in a pager: the case text, the question, a collect icon,
 * and either an answer box or the user's and reference answers. The "bean", "from", "num" and
 * "type" arguments arrive in initParms, and initView fills the views from the bean. onResume
 * attaches a text watcher that copies typed answers into the shared static map
 * QuestionShouCangActivity2.caseAnalysisAnswer, keyed by item id, and posts a MessageEvent with
 * code 0 when the map changes. An empty "from" selects answering mode; any other value selects
 * review mode with the answers shown. Tapping the collect area submits through the presenter, and
 * showResult posts code 2 with the item id and number and drops any stored answer.
 */
package com.teldano.app.ui.home.education.record.shoucang.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldano.app.R;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.bean.education.record.AnLiShouCangBean;
import com.teldano.app.ui.home.education.record.shoucang.QuestionShouCangActivity2;
import com.teldano.app.utils.ImagePreviewHelper;
import com.teldano.app.utils.SharedPrefsManager;
import com.teldano.app.utils.event.MessageEvent;
import com.teldano.app.utils.rich.RichText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * (案例的)收藏列表的Fragment
 */
public class ExamListFragment3 extends MVPBaseFragment<QuestionShouCangListContract.QuestionShouCangListView, QuestionShouCangListPresenter>
        implements QuestionShouCangListContract.QuestionShouCangListView {
    @BindView(R.id.questionType)
    TextView mQuestionType;
    @BindView(R.id.questionTitle)
    RichText mQuestionTitle;
    @BindView(R.id.questionTitle2)
    RichText mQuestionTitle2;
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
    @BindView(R.id.etAnswer)
    EditText mEtAnswer;
    @BindView(R.id.rlUser)
    RelativeLayout rlUser;
    /**
     * Read from shared preferences in initParms; it is an empty string if nothing is stored.
     */
    private String userId;
    /**
     * Empty means answering mode and any other value means review mode; the "" default makes a
     * missing argument select answering mode.
     */
    private String from = "";
    /**
     * Number shown before the case text, for example num 3 gives "3." followed by the topic; it is
     * also sent in the code-2 event.
     */
    private int num;
    private AnLiShouCangBean mValueBean;
    private int quesetionType = 1;
    private AnLiShouCangBean.AlBean titleAnli;
    /**
     * A value of 1 selects the collection drawable; any other value selects the enshrine drawable.
     */
    private int sc = 0;
    /**
     * First read from the arguments, then overwritten by the bean's type in initView; the final
     * value is what onViewClicked sends to the presenter.
     */
    private int type;
    /**
     * Kept so onResume can remove the previous watcher before adding a new one; without this, each
     * resume would stack another watcher on the same field.
     */
    private TextWatcher mAnswerWatcher;

    @Override
    protected void initParms(Bundle args) {
        super.initParms(args);
        // Without arguments the fields keep their defaults: from is "", num and type are 0, and
        // the bean is null, so initView fills nothing.
        if (args != null) {
            mValueBean = args.getParcelable("bean");
            from = args.getString("from", "");
            num = args.getInt("num");
            type = args.getInt("type");
        }
        userId = SharedPrefsManager.getInstance().getStringIn("teldaNo", "PCUserId", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_list2;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void loadData() {
    }

    /**
     * Runs only when there is a bean; the first title shows the case taken from getAl and the
     * second shows the question topic.
     */
    @Override
    protected void initView() {
        if (mValueBean != null) {
            titleAnli = mValueBean.getAl();
            mQuestionTitle2.setRichText(mValueBean.getQuestionTopic());
            quesetionType = mValueBean.getQuestionType();
            type = mValueBean.getType();
            mQuestionType.setText("【案例分析题】");
            mTvParsing.setRichText(mValueBean.getAnswerResolv());
            sc = mValueBean.getSc();
            if (sc == 1) {
                mImageShouCang.setImageResource(R.drawable.collection);
            } else {
                mImageShouCang.setImageResource(R.drawable.enshrine);
            }

            // The case text and its image-preview listener are set only when the bean has a case;
            // tapping an image opens a preview at that image's index.
            if (titleAnli != null) {
                mQuestionTitle.setRichText((num) + "." + titleAnli.getQuestionTopic());
                mQuestionTitle.setOnImageClickListener(new RichText.OnImageClickListener() {
                    @Override
                    public void onImageClick(List<String> imgurls, int position) {
                        ImagePreviewHelper.showImagePreview(getContext(), imgurls, position);
                    }
                });
            }
            // Answering mode hides the answer and analysis blocks. Review mode hides rlUser and
            // shows the reference answer plus the user's answer, or "未答" when that answer is
            // empty.
            if (TextUtils.isEmpty(from)) {
                mUserAnswer.setVisibility(View.GONE);
                mLlParsing.setVisibility(View.GONE);
            } else {
                rlUser.setVisibility(View.GONE);
                mUserAnswer.setVisibility(View.VISIBLE); //展示答案
                mLlParsing.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mValueBean.getUserAnswer())) {
                    mYouAnswer.setText(mValueBean.getUserAnswer());
                } else {
                    mYouAnswer.setText("未答");
                }
                mRefAnswer.setRichText(mValueBean.getRefAnswer());
            }
        }
    }

    /**
     * Runs on every resume, so the field is refilled from the shared map; this restores text typed
     * before the user left the page and came back.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(from)) {
            if (mAnswerWatcher != null) {
                mEtAnswer.removeTextChangedListener(mAnswerWatcher);
            }
            mEtAnswer.setVisibility(View.VISIBLE);
            // The stored text is set before the new watcher is added, so restoring it neither
            // writes back to the map nor posts an event.
            if (mValueBean != null && QuestionShouCangActivity2.caseAnalysisAnswer != null && QuestionShouCangActivity2.caseAnalysisAnswer.containsKey(mValueBean.getId())) {
                mEtAnswer.setText(QuestionShouCangActivity2.caseAnalysisAnswer.get(mValueBean.getId()));
            }
            mAnswerWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A non-empty trimmed answer is stored and announced. An emptied field removes
                    // the entry and posts only if an entry existed, so clearing an absent answer
                    // posts nothing. For example, typing "a" stores "a" and posts code 0, and
                    // deleting it removes the key and posts code 0 again.
                    String trim = mEtAnswer.getText().toString().trim();
                    if (QuestionShouCangActivity2.caseAnalysisAnswer != null && !TextUtils.isEmpty(trim)) {
                        QuestionShouCangActivity2.caseAnalysisAnswer.put(mValueBean.getId(), trim);
                        EventBus.getDefault().post(new MessageEvent(0, ""));
                    }
                    if (TextUtils.isEmpty(mEtAnswer.getText().toString().trim()) && QuestionShouCangActivity2.caseAnalysisAnswer.containsKey(mValueBean.getId())) {
                        QuestionShouCangActivity2.caseAnalysisAnswer.remove(mValueBean.getId());
                        EventBus.getDefault().post(new MessageEvent(0, ""));
                    }
                }
            };
            mEtAnswer.addTextChangedListener(mAnswerWatcher);
        } else {
            mEtAnswer.setVisibility(View.GONE);
        }
    }


    /**
     * Focus moves to the type label, which takes it off the answer box, before the submit call
     * runs with a fixed last argument of 1.
     */
    @OnClick(R.id.rl_shouchang)
    public void onViewClicked() {
        mQuestionType.requestFocus();
        mPresenter.submitAnswer(mValueBean.getId(), userId, type, 1);
    }

    /**
     * Result callback: disables editing and uses code 2 to tell listeners which item and number
     * changed. It then drops the item's stored answer and posts code 0 only if an answer was
     * stored.
     */
    @Override
    public void showResult(Integer o) {
        mEtAnswer.setEnabled(false);
        EventBus.getDefault().post(new MessageEvent(2, "", mValueBean.getId(), num));
        if (QuestionShouCangActivity2.caseAnalysisAnswer.containsKey(mValueBean.getId())) {
            QuestionShouCangActivity2.caseAnalysisAnswer.remove(mValueBean.getId());
            EventBus.getDefault().post(new MessageEvent(0, ""));
        }
    }
}
