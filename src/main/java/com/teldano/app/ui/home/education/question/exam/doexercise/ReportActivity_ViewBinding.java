/*
 * Connects ReportActivity's layout to its three TextView fields and routes clicks on parsing and
 * ll_title_back to onViewClicked(View) through debouncing listeners. The constructor fails on any
 * missing id. unbind nulls the fields, removes both listeners and throws if it is called a second
 * time.
 */
package com.teldano.app.ui.home.education.question.exam.doexercise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View viewParsing;

  private View viewTitleBack;

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleTitle =
        Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'",
            TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
    // parsing is both a field and a click target. The same looked-up view is cast to TextView for
    // mParsing and also kept in viewParsing so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.parsing, "field 'mParsing' and method 'onViewClicked'");
    target.mParsing = Utils.castView(view, R.id.parsing, "field 'mParsing'", TextView.class);
    viewParsing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_title_back has no field on the activity, so viewTitleBack is the only reference available
    // for detaching its listener.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
    viewTitleBack = view;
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
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a repeated unbind stops at the null check instead
    // of reaching the already-nulled listener fields.
    this.target = null;

    target.mTvTitleTitle = null;
    target.mScore = null;
    target.mParsing = null;

    viewParsing.setOnClickListener(null);
    viewParsing = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
