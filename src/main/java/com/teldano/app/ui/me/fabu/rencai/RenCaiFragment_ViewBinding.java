/*
 * Binds RenCaiFragment's view fields by id from the inflated layout and detaches them again. The
 * constructor fills the four view fields, failing if a required view is missing or has the wrong
 * type. It routes clicks on the publish view through a debouncing listener to onViewClicked.
 * unbind clears the fields and that listener and may run only once; a second call throws
 * IllegalStateException.
 */
package com.teldano.app.ui.me.fabu.rencai;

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

public class RenCaiFragment_ViewBinding implements Unbinder {
  private RenCaiFragment fragment;

  private View publishView;

  @UiThread
  public RenCaiFragment_ViewBinding(final RenCaiFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    fragment.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.publish, "field 'mPublish' and method 'onViewClicked'");
    fragment.mPublish = Utils.castView(view, R.id.publish, "field 'mPublish'", TextView.class);
    // The publish view is kept so that unbind can remove its click listener.
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked();
      }
    });
    fragment.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenCaiFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the fragment reference first makes any later unbind call fail the null check above.
    this.fragment = null;

    fragment.mRecyclerView = null;
    fragment.mTvEmpty = null;
    fragment.mPublish = null;
    fragment.mSmartLayout = null;

    publishView.setOnClickListener(null);
    publishView = null;
  }
}
