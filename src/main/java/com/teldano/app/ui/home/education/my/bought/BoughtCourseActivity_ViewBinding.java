/*
 * Binds BoughtCourseActivity's annotated fields to views found under the given root and sends
 * clicks on the back header item to onViewClicked. The constructor looks up each required view by
 * id and casts it to the field's type, and the lookup fails with a message naming the field when
 * the view is absent. unbind reverses this and can run only once.
 */
package com.teldano.app.ui.home.education.my.bought;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BoughtCourseActivity_ViewBinding implements Unbinder {
  private BoughtCourseActivity target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View titleBackView;

  @UiThread
  public BoughtCourseActivity_ViewBinding(final BoughtCourseActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
    titleBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call finish
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BoughtCourseActivity target = this.target;
    // A second unbind throws, because target is set to null on the line below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleTitle = null;
    target.mRecyclerView = null;
    target.mSmartLayout = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
