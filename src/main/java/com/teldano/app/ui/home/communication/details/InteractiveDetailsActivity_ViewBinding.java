/*
 * Wires InteractiveDetailsActivity's four view fields and its two click handlers to the activity's
 * content, and undoes both on unbind. The publish button and the back row send their clicks to the
 * same onViewClicked, which tells them apart by view id. Both views are kept in fields so that
 * unbind can detach their listeners.
 */
package com.teldano.app.ui.home.communication.details;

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

public class InteractiveDetailsActivity_ViewBinding implements Unbinder {
  private InteractiveDetailsActivity target;

  private View viewTvAdjust;

  private View viewLlTitleBack;

  @UiThread
  public InteractiveDetailsActivity_ViewBinding(final InteractiveDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    // tv_adjust is both a bound field and a click target, so it is looked up once as a View, then
    // cast for the field and kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.tv_adjust, "field 'mTvAdjust' and method 'onViewClicked'");
    target.mTvAdjust = Utils.castView(view, R.id.tv_adjust, "field 'mTvAdjust'", TextView.class);
    viewTvAdjust = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread has
    // handled the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
    viewLlTitleBack = view;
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
    InteractiveDetailsActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleTitle = null;
    target.mRecyclerView = null;
    target.mSmartLayout = null;
    target.mTvAdjust = null;

    // The listeners are cleared before the references are dropped, so these views no longer hold
    // the activity through the anonymous listeners.
    viewTvAdjust.setOnClickListener(null);
    viewTvAdjust = null;
    viewLlTitleBack.setOnClickListener(null);
    viewLlTitleBack = null;
  }
}
