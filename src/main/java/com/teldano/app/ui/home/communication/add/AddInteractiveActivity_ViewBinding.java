/*
 * Connects AddInteractiveActivity to its layout. The title text, publish text, both input fields
 * and the back item are found in the given root view, and four of them are set as fields on the
 * activity. Taps on the publish text and the back item go to onViewClicked through debouncing
 * listeners. unbind nulls the fields, removes both listeners, and throws IllegalStateException if
 * run a second time.
 */
package com.teldano.app.ui.home.communication.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;

public class AddInteractiveActivity_ViewBinding implements Unbinder {
  private AddInteractiveActivity target;

  private View viewRightTv;

  private View viewTitleBack;

  @UiThread
  public AddInteractiveActivity_ViewBinding(final AddInteractiveActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
    // The publish text is both a field and a click source, so it is looked up once and kept in
    // viewRightTv for unbind.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
    viewRightTv = view;
    // DebouncingOnClickListener ignores further taps until it re-enables itself on the main
    // thread, which guards against a quick double tap sending the post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
    viewTitleBack = view;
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
    AddInteractiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleTitle = null;
    target.mRightTv = null;
    target.mEtTitle = null;
    target.mEtContent = null;

    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
