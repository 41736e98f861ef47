/*
 * Connects the activity's views and click handlers for ButterKnife. The constructor looks up each
 * required view in source, stores it in the activity's fields, and gives five clickable views a
 * DebouncingOnClickListener that forwards every click to onViewClicked. unbind undoes this: it
 * nulls the fields and removes the listeners, and a second call throws because the target is
 * cleared first.
 */
package com.teldano.app.ui.home.education.record.shoucang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;

public class QuestionShouCangActivity2_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and doubles as the already-cleared flag.
     */
    private QuestionShouCangActivity2 target;

    /**
     * The five click targets are kept so unbind can detach their listeners, including the three
     * that have no field in the activity.
     */
    private View viewDaTiKa;
    private View viewTitleBack;
    private View viewOnATopic;
    private View viewSubmitShiJuan;
    private View viewNextQuestion;

    @UiThread
    public QuestionShouCangActivity2_ViewBinding(final QuestionShouCangActivity2 target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
        target.mCurrentCount = Utils.findRequiredViewAsType(source, R.id.currentCount, "field 'mCurrentCount'", TextView.class);
        target.mTotalCount = Utils.findRequiredViewAsType(source, R.id.totalCount, "field 'mTotalCount'", TextView.class);
        target.mChronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'mChronometer'", Chronometer.class);
        // Views that are both fields and click targets are found once, then cast, so one lookup
        // serves both.
        view = Utils.findRequiredView(source, R.id.daTiKa, "field 'mDaTiKa' and method 'onViewClicked'");
        target.mDaTiKa = Utils.castView(view, R.id.daTiKa, "field 'mDaTiKa'", TextView.class);
        viewDaTiKa = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'mRlProgress'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.submitShiJuan, "field 'mSubmitShiJuan' and method 'onViewClicked'");
        target.mSubmitShiJuan = Utils.castView(view, R.id.submitShiJuan, "field 'mSubmitShiJuan'", TextView.class);
        viewSubmitShiJuan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_submit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'll_submit'", LinearLayout.class);
        // mView is a plain View, so no cast is needed.
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
        // Bound only for its click, with no field in the activity.
        view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
        viewTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.onATopic, "method 'onViewClicked'");
        viewOnATopic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nextQuestion, "method 'onViewClicked'");
        viewNextQuestion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionShouCangActivity2 target = this.target;
        // Throws on a second call, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvTitleTitle = null;
        target.mProgress = null;
        target.mCurrentCount = null;
        target.mTotalCount = null;
        target.mChronometer = null;
        target.mDaTiKa = null;
        target.mRlProgress = null;
        target.mSubmitShiJuan = null;
        target.ll_submit = null;
        target.mView = null;
        target.mViewPager = null;
        target.contentView = null;
        // Removing each listener drops the views' references to the activity's handler.
        viewDaTiKa.setOnClickListener(null);
        viewDaTiKa = null;
        viewSubmitShiJuan.setOnClickListener(null);
        viewSubmitShiJuan = null;
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewOnATopic.setOnClickListener(null);
        viewOnATopic = null;
        viewNextQuestion.setOnClickListener(null);
        viewNextQuestion = null;
    }
}
