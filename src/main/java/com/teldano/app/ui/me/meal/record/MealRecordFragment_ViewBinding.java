/*
 * Binds the fragment's record list and refresh layout to their fields by view id, and clears them
 * in unbind. Each lookup is required, so a layout that lacks either id fails when the binding is
 * built. unbind clears target first, so a second call throws IllegalStateException.
 */
package com.teldano.app.ui.me.meal.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldano.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MealRecordFragment_ViewBinding implements Unbinder {
  private MealRecordFragment target;

  @UiThread
  public MealRecordFragment_ViewBinding(MealRecordFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MealRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartLayout = null;
  }
}
