/*
 * Binds MyShouCangActivity's title, tab layout and pager fields to views under the given root and
 * sends back-item clicks to onViewClicked. A missing view fails the lookup with a message naming
 * the field. unbind clears the fields and the listener, and a second call throws.
 */
package com.teldano.app.ui.home.education.my.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;
import com.teldano.app.utils.view.NoScallViewPager;

public class MyShouCangActivity_ViewBinding implements Unbinder {
  private MyShouCangActivity target;

  /**
   * Kept so that unbind can remove the click listener from it.
   */
  private View titleBackView;

  @UiThread
  public MyShouCangActivity_ViewBinding(final MyShouCangActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", NoScallViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
    titleBackView = view;
    // Debouncing drops quick repeat taps, so finish runs once for a burst of clicks.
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
    MyShouCangActivity target = this.target;
    // Guards against a second unbind; target is set to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
