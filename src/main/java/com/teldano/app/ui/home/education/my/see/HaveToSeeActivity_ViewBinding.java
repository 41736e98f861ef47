/*
 * Fills HaveToSeeActivity's annotated fields with views found under the given root and sends taps
 * on the title back area to onViewClicked. The constructor keeps the back view so that unbind can
 * later detach its listener and clear each reference.
 */
package com.teldano.app.ui.home.education.my.see;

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

public class HaveToSeeActivity_ViewBinding implements Unbinder {
  private HaveToSeeActivity target;

  private View viewTitleBack;

  @UiThread
  public HaveToSeeActivity_ViewBinding(final HaveToSeeActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type.
    View view;
    target.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
    viewTitleBack = view;
    // The debouncing listener ignores taps that come in quick succession, so finish is not
    // triggered twice in one burst.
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
    HaveToSeeActivity target = this.target;
    // A second call throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleTitle = null;
    target.mRecyclerView = null;
    target.mSmartLayout = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
