/*
 * Wires the views of a QuestionShouCangActivity layout into the activity's fields and routes taps
 * on five views to its single onViewClicked(View) handler; unbind later reverses this. The
 * constructor finds each view by id in the given root and casts it to the field's type. It also
 * keeps its own references to the clickable views so their listeners can be detached. The
 * constructor runs once before unbind, and unbind may run only once, because a second call throws.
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

/**
 * Question收藏的ViewBinding
 */
public class QuestionShouCangActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private QuestionShouCangActivity target;
    /**
     * The clickable views are held here as well as in the activity because back, onATopic and
     * nextQuestion have no activity field, so unbind needs these references to clear their
     * listeners.
     */
    private View daTiKaView;
    private View submitView;
    private View backView;
    private View onATopicView;
    private View nextQuestionView;

    /**
     * Must run on the UI thread with a root that contains every id used here; a missing id or a
     * wrong view type makes the Butter Knife lookup throw at bind time, so layout changes must
     * keep these ids.
     */
    @UiThread
    public QuestionShouCangActivity_ViewBinding(final QuestionShouCangActivity target, View source) {
        this.target = target;

        target.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
        target.mCurrentCount = Utils.findRequiredViewAsType(source, R.id.currentCount, "field 'mCurrentCount'", TextView.class);
        target.mTotalCount = Utils.findRequiredViewAsType(source, R.id.totalCount, "field 'mTotalCount'", TextView.class);
        target.mChronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'mChronometer'", Chronometer.class);
        // Lookup and cast are split so the same View can be stored in an activity field, kept for
        // unbind and given a listener; the description string names both the field and the method
        // so a failure message shows which binding broke.
        View viewDaTiKa = Utils.findRequiredView(source, R.id.daTiKa, "field 'mDaTiKa' and method 'onViewClicked'");
        target.mDaTiKa = Utils.castView(viewDaTiKa, R.id.daTiKa, "field 'mDaTiKa'", TextView.class);
        daTiKaView = viewDaTiKa;
        // All five listeners forward to the same onViewClicked(View) and pass the tapped view, so
        // the activity tells them apart by id; the debouncing base class filters rapid repeat
        // taps.
        viewDaTiKa.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'mRlProgress'", RelativeLayout.class);
        View viewSubmit = Utils.findRequiredView(source, R.id.submitShiJuan, "field 'mSubmitShiJuan' and method 'onViewClicked'");
        target.mSubmitShiJuan = Utils.castView(viewSubmit, R.id.submitShiJuan, "field 'mSubmitShiJuan'", TextView.class);
        submitView = viewSubmit;
        viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_submit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'll_submit'", LinearLayout.class);
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
        // Back, onATopic and nextQuestion are only click sources, so nothing is assigned to the
        // activity for them.
        View viewBack = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
        backView = viewBack;
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View viewATopic = Utils.findRequiredView(source, R.id.onATopic, "method 'onViewClicked'");
        onATopicView = viewATopic;
        viewATopic.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View viewNextQuestion = Utils.findRequiredView(source, R.id.nextQuestion, "method 'onViewClicked'");
        nextQuestionView = viewNextQuestion;
        viewNextQuestion.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears the activity's view fields and detaches every listener so the destroyed views no
     * longer reach the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        QuestionShouCangActivity target = this.target;
        // A null target means unbind already ran, and the method throws instead of passing
        // silently.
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

        // Each anonymous listener captures target, so listeners are cleared before the references
        // are dropped; left attached, they would keep the activity reachable from its views.
        daTiKaView.setOnClickListener(null);
        daTiKaView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;
        onATopicView.setOnClickListener(null);
        onATopicView = null;
        nextQuestionView.setOnClickListener(null);
        nextQuestionView = null;
    }
}
