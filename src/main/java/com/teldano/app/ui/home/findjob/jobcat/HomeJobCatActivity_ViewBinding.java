/*
 * Binds HomeJobCatActivity's title text and its left and right category lists from the inflated
 * root view, and routes back-row taps to the activity's onViewClicked. unbind nulls those fields
 * and detaches the listener. The constructor must run before the activity's initView and initData
 * read the fields, and unbind can succeed only once.
 */
package com.teldano.app.ui.home.findjob.jobcat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;

public class HomeJobCatActivity_ViewBinding implements Unbinder {
  private HomeJobCatActivity target;

  /**
   * This is held only so unbind can remove the click listener, because the activity keeps no field
   * for the back row.
   */
  private View titleBackView;

  @UiThread
  public HomeJobCatActivity_ViewBinding(final HomeJobCatActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
    target.mRvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'mRvLeft'", RecyclerView.class);
    target.mRvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'mRvRight'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
    titleBackView = view;
    // Debouncing drops a click that arrives before the previous one has been handled, so finish is
    // not triggered twice by one double tap.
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
    HomeJobCatActivity target = this.target;
    // target is cleared first, so any later unbind call reaches this check and throws instead of
    // acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleTitle = null;
    target.mRvLeft = null;
    target.mRvRight = null;

    // Detaching the listener releases the anonymous class's hold on the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
