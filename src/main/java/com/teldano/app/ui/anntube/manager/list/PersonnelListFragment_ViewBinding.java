/*
 * Binds PersonnelListFragment's recyclerView and smartLayout fields to views found in the source
 * layout and clears them again on unbind. Construction fails if either view is missing or has the
 * wrong type.
 */
package com.teldano.app.ui.anntube.manager.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldano.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonnelListFragment_ViewBinding implements Unbinder {
  private PersonnelListFragment target;

  @UiThread
  public PersonnelListFragment_ViewBinding(PersonnelListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonnelListFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding on to views of a layout that is gone.
    target.mRecyclerView = null;
    target.mSmartLayout = null;
  }
}
