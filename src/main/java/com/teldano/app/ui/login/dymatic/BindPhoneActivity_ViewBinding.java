/*
 * Wires the activity's views and clicks: the constructor looks up each view in the given root,
 * stores it in the activity's fields, and routes the code, submit and back views to onViewClicked.
 * unbind reverses all of this and may run only once.
 */
package com.teldano.app.ui.login.dymatic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.teldano.app.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses null to detect a second call.
   */
  private BindPhoneActivity target;

  /**
   * The clickable views are kept so that unbind() can detach their listeners.
   */
  private View dymaticCodeView;

  private View registView;

  private View backView;

  /**
   * findRequiredView throws when an id is missing from the layout, so every bound view must exist
   * in the source view.
   */
  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    target.mTvTitleTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
    target.mEtMobile = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtDymaticCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_dymatic_code, "field 'mEtDymaticCode'", EditText.class);
    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_dymatic_code, "field 'tv_dymatic_code' and method 'onViewClicked'");
    target.tv_dymatic_code = butterknife.internal.Utils.castView(view, R.id.tv_dymatic_code, "field 'tv_dymatic_code'", TextView.class);
    dymaticCodeView = view;
    // Butter Knife's debouncing listener drops any click, on any bound view, that arrives before
    // the main thread has run the re-enable posted by the last accepted click.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_regist, "field 'tv_regist' and method 'onViewClicked'");
    target.tv_regist = butterknife.internal.Utils.castView(view, R.id.tv_regist, "field 'tv_regist'", TextView.class);
    registView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtDymaticYaoQingCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_dymatic_yaoQingCode, "field 'mEtDymaticYaoQingCode'", EditText.class);
    target.mYangQingCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.yangQingCode, "field 'mYangQingCode'", RelativeLayout.class);
    // The back view has no activity field; it is kept only here so its listener can be removed.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleTitle = null;
    target.mEtMobile = null;
    target.mEtDymaticCode = null;
    target.tv_dymatic_code = null;
    target.tv_regist = null;
    target.mEtDymaticYaoQingCode = null;
    target.mYangQingCode = null;

    // Listeners are detached so the views no longer reach the activity through their click
    // callbacks.
    dymaticCodeView.setOnClickListener(null);
    dymaticCodeView = null;
    registView.setOnClickListener(null);
    registView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
