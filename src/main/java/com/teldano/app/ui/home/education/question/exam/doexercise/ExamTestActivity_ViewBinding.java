/*
 * Connects ExamTestActivity's layout to its fields and its click handler. The constructor looks up
 * each required view in source by id and stores it in the activity's field. Five views get a
 * debouncing click listener that calls the single onViewClicked(View) method. Those five views are
 * also kept in this object's own fields so that unbind can detach their listeners. Call unbind at
 * most once after construction: it nulls the activity fields, removes the listeners and drops the
 * target.
 */
package com.teldano.app.ui.home.education.question.exam.doexercise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;

public class ExamTestActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the bindings as already
   * released.
   */
  private ExamTestActivity target;

  /**
   * Views that carry a click listener are held separately so unbind can remove it. ll_title_back,
   * onATopic and nextQuestion have no field on the activity, so these fields are the only
   * references kept to them.
   */
  private View viewDaTiKa;

  private View viewSubmitShiJuan;

  private View viewTitleBack;

  private View viewOnATopic;

  private View viewNextQuestion;

  @UiThread
  public ExamTestActivity_ViewBinding(final ExamTestActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleTitle =
        Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'",
            TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'",
        ProgressBar.class);
    target.mCurrentCount =
        Utils.findRequiredViewAsType(source, R.id.currentCount, "field 'mCurrentCount'",
            TextView.class);
    target.mTotalCount =
        Utils.findRequiredViewAsType(source, R.id.totalCount, "field 'mTotalCount'", TextView.class);
    target.mCountDownTextView =
        Utils.findRequiredViewAsType(source, R.id.countDown, "field 'mCountDownTextView'",
            TextView.class);
    // A single lookup serves both the field and the listener. findRequiredView fetches the plain
    // View, and castView then checks that it is a TextView before assigning mDaTiKa; either call
    // fails if the id is absent or the type differs.
    view = Utils.findRequiredView(source, R.id.daTiKa, "field 'mDaTiKa' and method 'onViewClicked'");
    target.mDaTiKa = Utils.castView(view, R.id.daTiKa, "field 'mDaTiKa'", TextView.class);
    viewDaTiKa = view;
    // Every listener calls the same onViewClicked, so the activity tells the buttons apart by
    // v.getId(). The debouncing base class drops a click that arrives before the previous click's
    // re-enable has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlProgress =
        Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'mRlProgress'",
            RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.submitShiJuan, "field 'mSubmitShiJuan' and method 'onViewClicked'");
    target.mSubmitShiJuan = Utils.castView(view, R.id.submitShiJuan, "field 'mSubmitShiJuan'", TextView.class);
    viewSubmitShiJuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_submit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'll_submit'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    // Bound for the click only; the description names just the method because the activity keeps
    // no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.onATopic, "method 'onViewClicked'");
    viewOnATopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextQuestion, "method 'onViewClicked'");
    viewNextQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamTestActivity target = this.target;
    // Copying target to a local and nulling the field first makes a second unbind fail fast with
    // IllegalStateException instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleTitle = null;
    target.mProgress = null;
    target.mCurrentCount = null;
    target.mTotalCount = null;
    target.mCountDownTextView = null;
    target.mDaTiKa = null;
    target.mRlProgress = null;
    target.mSubmitShiJuan = null;
    target.ll_submit = null;
    target.mView = null;
    target.mViewPager = null;
    target.contentView = null;

    // The anonymous listeners capture target, so they are detached explicitly; otherwise these
    // views would keep the activity reachable.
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
