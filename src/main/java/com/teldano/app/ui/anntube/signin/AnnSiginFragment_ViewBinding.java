/*
 * Connects the fragment's recycler view and refresh layout fields to views found by id in the
 * given root, and unbind sets them back to null.
 */
package com.teldano.app.ui.anntube.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldano.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnnSiginFragment_ViewBinding implements Unbinder {
  private AnnSiginFragment target;

  @UiThread
  public AnnSiginFragment_ViewBinding(AnnSiginFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view found has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnSiginFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartLayout = null;
  }
}
