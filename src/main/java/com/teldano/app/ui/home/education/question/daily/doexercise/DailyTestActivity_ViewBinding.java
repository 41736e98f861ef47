/*
 * Connects the daily-test screen's layout to DailyTestActivity's fields and click handler. The
 * constructor looks up each view by id in the given root, stores it in the matching activity
 * field, and wires five clickable views to the activity's single onViewClicked(View). Each lookup
 * uses Butter Knife's required-view helpers, which throw if the id is missing or the view has the
 * wrong type. The five clickable views are also kept here so that unbind can remove their
 * listeners. unbind may run only once; a second call throws.
 */
package com.teldano.app.ui.home.education.question.daily.doexercise;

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

public class DailyTestActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses it to detect a repeated unbind.
   */
  private DailyTestActivity target;

  /**
   * Kept only so unbind can detach this view's listener. The same holds for the four click-source
   * fields below.
   */
  private View viewDaTiKa;

  private View viewSubmitShiJuan;

  /**
   * The back, previous and next views have no field in the activity, so these fields are their
   * only references here.
   */
  private View viewTitleBack;

  private View viewOnATopic;

  private View viewNextQuestion;

  @UiThread
  public DailyTestActivity_ViewBinding(final DailyTestActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mCurrentCount = Utils.findRequiredViewAsType(source, R.id.currentCount, "field 'mCurrentCount'", TextView.class);
    target.mTotalCount = Utils.findRequiredViewAsType(source, R.id.totalCount, "field 'mTotalCount'", TextView.class);
    target.mChronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'mChronometer'", Chronometer.class);
    // The view is fetched untyped first because it is needed twice: cast into the activity field
    // and used as a click source.
    view = Utils.findRequiredView(source, R.id.daTiKa, "field 'mDaTiKa' and method 'onViewClicked'");
    target.mDaTiKa = Utils.castView(view, R.id.daTiKa, "field 'mDaTiKa'", TextView.class);
    viewDaTiKa = view;
    // A debouncing listener drops a click that arrives before the main thread has run again, so a
    // double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method with the clicked view, so the activity must
        // branch on the view's id to tell them apart.
        target.onViewClicked(v);
      }
    });
    target.mRlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'mRlProgress'", RelativeLayout.class);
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
    // Bound as a plain View with no cast, so any widget type in the layout is accepted.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    // Only a click handler is bound here; the activity holds no field for this view.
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
    DailyTestActivity target = this.target;
    // Reading and nulling the target first makes a second call fail here, before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the destroyed view tree be garbage-collected even
    // if the activity lives on.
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

    // The anonymous listeners capture the activity, so they are removed to stop the views from
    // keeping it reachable.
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
