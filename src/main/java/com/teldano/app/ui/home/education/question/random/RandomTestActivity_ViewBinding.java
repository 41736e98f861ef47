/*
 * Binds RandomTestActivity's title text and RecyclerView from its layout and sends clicks on
 * ll_title_back, debounced, to onViewClicked with the clicked view. unbind clears both fields and
 * the listener, and it can be called only once.
 */
package com.teldano.app.ui.home.education.question.random;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;

public class RandomTestActivity_ViewBinding implements Unbinder {
  private RandomTestActivity target;

  /**
   * Kept so unbind can detach the back button listener.
   */
  private View titleBackView;

  @UiThread
  public RandomTestActivity_ViewBinding(final RandomTestActivity target, View source) {
    this.target = target;

    target.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along because onViewClicked checks its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RandomTestActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleTitle = null;
    target.mRecyclerView = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
