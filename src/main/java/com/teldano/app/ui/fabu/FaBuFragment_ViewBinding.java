/*
 * Binds FaBuFragment's three publish layouts to its onViewClicked handler through debounced click
 * listeners. It keeps a reference to each view so unbind can detach the listeners later. The
 * constructor runs on the UI thread against the inflated root, and unbind may be called only once.
 */
package com.teldano.app.ui.fabu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;

public class FaBuFragment_ViewBinding implements Unbinder {
  private FaBuFragment target;

  private View viewLayFabuRencai;

  private View viewLayFabuGongzuo;

  private View viewInterchangeActivity;

  @UiThread
  public FaBuFragment_ViewBinding(final FaBuFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the description string only
    // appears in that error message.
    view = Utils.findRequiredView(source, R.id.lay_fabu_rencai, "method 'onViewClicked'");
    viewLayFabuRencai = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // re-enable, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_fabu_gongzuo, "method 'onViewClicked'");
    viewLayFabuGongzuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interchange_activity, "method 'onViewClicked'");
    viewInterchangeActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails fast, because target is cleared before the listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the fragment.
    viewLayFabuRencai.setOnClickListener(null);
    viewLayFabuRencai = null;
    viewLayFabuGongzuo.setOnClickListener(null);
    viewLayFabuGongzuo = null;
    viewInterchangeActivity.setOnClickListener(null);
    viewInterchangeActivity = null;
  }
}
