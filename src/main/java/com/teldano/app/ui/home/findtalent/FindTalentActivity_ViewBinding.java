/*
 * Binds FindTalentActivity's title, filter labels, list, refresh layout and filter row from the
 * inflated root view. It routes taps on four rows (the filter popup row, back, job category and
 * work place) to the activity's single onViewClicked(View), which switches on the view id. unbind
 * nulls every bound field and detaches all four listeners. The constructor must run before
 * initView and initData touch these fields, and unbind can succeed only once.
 */
package com.teldano.app.ui.home.findtalent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindTalentActivity_ViewBinding implements Unbinder {
  private FindTalentActivity target;

  /**
   * Each of these four row references is kept only so unbind can detach the listener it set.
   */
  private View hotView;

  private View titleBackView;

  private View jobCategoryView;

  private View workPlaceView;

  @UiThread
  public FindTalentActivity_ViewBinding(final FindTalentActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
    target.mTvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'mTvJobName'", TextView.class);
    target.mTvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'mTvPlace'", TextView.class);
    target.mTvWorkLei = Utils.findRequiredViewAsType(source, R.id.tv_work_lei, "field 'mTvWorkLei'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    // The filter row is both a field and a click source, so it is looked up once, cast for mLlhot,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.ll_hot, "field 'mLlhot' and method 'onViewClicked'");
    target.mLlhot = Utils.castView(view, R.id.ll_hot, "field 'mLlhot'", LinearLayout.class);
    hotView = view;
    // Each listener passes the clicked view, and the activity chooses the action from its id.
    // Debouncing drops a second click that arrives before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_catgory, "method 'onViewClicked'");
    jobCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_work_place, "method 'onViewClicked'");
    workPlaceView = view;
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
    FindTalentActivity target = this.target;
    // Because target is nulled first, a repeated unbind fails here instead of nulling the fields
    // and listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleTitle = null;
    target.mTvJobName = null;
    target.mTvPlace = null;
    target.mTvWorkLei = null;
    target.mRecyclerView = null;
    target.mSmartLayout = null;
    target.mLlhot = null;

    // Clearing all four listeners releases every anonymous class that holds the activity.
    hotView.setOnClickListener(null);
    hotView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    jobCategoryView.setOnClickListener(null);
    jobCategoryView = null;
    workPlaceView.setOnClickListener(null);
    workPlaceView = null;
  }
}
