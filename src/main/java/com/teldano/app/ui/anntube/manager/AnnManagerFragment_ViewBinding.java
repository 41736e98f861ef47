/*
 * Binds AnnManagerFragment's tab layout and pager from its inflated root view, and clears both
 * fields again on unbind.
 */
package com.teldano.app.ui.anntube.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldano.app.R;
import com.teldano.app.utils.view.NoScallViewPager;

public class AnnManagerFragment_ViewBinding implements Unbinder {
  private AnnManagerFragment target;

  @UiThread
  public AnnManagerFragment_ViewBinding(AnnManagerFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing from the layout or the view has
    // another type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", NoScallViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnManagerFragment target = this.target;
    // A second unbind is an error because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
