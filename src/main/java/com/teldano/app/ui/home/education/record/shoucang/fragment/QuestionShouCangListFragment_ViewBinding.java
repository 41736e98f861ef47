/*
 * Assigns each annotated view field of the fragment from the inflated layout and routes clicks on
 * the collect row to onViewClicked. The constructor sets every binding, and unbind clears them all
 * once and then refuses a second call.
 */
package com.teldano.app.ui.home.education.record.shoucang.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;
import com.teldano.app.utils.rich.RichText;

public class QuestionShouCangListFragment_ViewBinding implements Unbinder {
    private QuestionShouCangListFragment target;

    /**
     * Kept so unbind can detach the click listener it set.
     */
    private View shouChangView;

    @UiThread
    public QuestionShouCangListFragment_ViewBinding(final QuestionShouCangListFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type, so layout and fields must stay in step.
        target.mQuestionType = Utils.findRequiredViewAsType(source, R.id.questionType, "field 'mQuestionType'", TextView.class);
        target.mQuestionTitle = Utils.findRequiredViewAsType(source, R.id.questionTitle, "field 'mQuestionTitle'", RichText.class);
        target.mQuestionRecyclerView = Utils.findRequiredViewAsType(source, R.id.questionRecyclerView, "field 'mQuestionRecyclerView'", RecyclerView.class);
        target.mImageShouCang = Utils.findRequiredViewAsType(source, R.id.image_shouCang, "field 'mImageShouCang'", ImageView.class);
        target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
        target.mYouAnswer = Utils.findRequiredViewAsType(source, R.id.youAnswer, "field 'mYouAnswer'", TextView.class);
        target.mRefAnswer = Utils.findRequiredViewAsType(source, R.id.refAnswer, "field 'mRefAnswer'", RichText.class);
        target.mUserAnswer = Utils.findRequiredViewAsType(source, R.id.userAnswer, "field 'mUserAnswer'", LinearLayout.class);
        target.rlUser = Utils.findRequiredViewAsType(source, R.id.rlUser, "field 'rlUser'", RelativeLayout.class);
        View view;
        // The same view is both the mRelativeLayout field and the click target, so it is looked up
        // once and then cast.
        view = Utils.findRequiredView(source, R.id.rl_shouchang, "field 'mRelativeLayout' and method 'onViewClicked'");
        target.mRelativeLayout = Utils.castView(view, R.id.rl_shouchang, "field 'mRelativeLayout'", RelativeLayout.class);
        shouChangView = view;
        // The debouncing listener drops repeat clicks until the main thread re-enables it, so a
        // fast double tap sends only one cancel request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mTvParsing = Utils.findRequiredViewAsType(source, R.id.tvParsing, "field 'mTvParsing'", RichText.class);
        target.mLlParsing = Utils.findRequiredViewAsType(source, R.id.ll_parsing, "field 'mLlParsing'", LinearLayout.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        QuestionShouCangListFragment target = this.target;
        // Clearing target first makes a second unbind call fail here instead of running the clears
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mQuestionType = null;
        target.mQuestionTitle = null;
        target.mQuestionRecyclerView = null;
        target.mImageShouCang = null;
        target.mTv = null;
        target.mYouAnswer = null;
        target.mRefAnswer = null;
        target.mUserAnswer = null;
        target.rlUser = null;
        target.mRelativeLayout = null;
        target.mTvParsing = null;
        target.mLlParsing = null;
        // Removing the listener drops the anonymous class's hold on the fragment.
        shouChangView.setOnClickListener(null);
        shouChangView = null;

    }
}
