/*
 * Binds the meal purchase activity's title text view and back row, then releases them in unbind.
 */
package com.teldano.app.ui.vip.meal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;

public class BuyMealActivity_ViewBinding implements Unbinder {
  private BuyMealActivity target;

  private View llTitleBack;

  @UiThread
  public BuyMealActivity_ViewBinding(final BuyMealActivity target, View source) {
    this.target = target;

    target.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
    llTitleBack = view;
    // The back row calls the no-argument onViewClicked, so the activity cannot tell which view was
    // tapped; debouncing absorbs rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyMealActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleTitle = null;

    // The listener is removed because it captures the activity.
    llTitleBack.setOnClickListener(null);
    llTitleBack = null;
  }
}
