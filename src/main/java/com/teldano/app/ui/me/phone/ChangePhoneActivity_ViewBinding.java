/*
 * Connects ChangePhoneActivity to its layout by looking up each required view by id, filling the
 * activity's fields, and attaching debouncing click listeners. The right title text, the code
 * label and the back button all go to the single onViewClicked(View) handler, which branches on
 * the view id. unbind clears the fields and listeners and may be called only once.
 */
package com.teldano.app.ui.me.phone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind; a null here marks the binding as already cleared.
   */
  private ChangePhoneActivity target;

  private View viewRight;

  private View viewCaptcha;

  private View viewBack;

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
    // The right title text is both a field and a click target, so it is looked up untyped, kept
    // for unbind, then cast.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two input fields are stored only and get no listener.
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'mEtCaptcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_captcha, "field 'mTvCaptcha' and method 'onViewClicked'");
    target.mTvCaptcha = Utils.castView(view, R.id.tv_captcha, "field 'mTvCaptcha'", TextView.class);
    viewCaptcha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back has no activity field; it is kept only to detach its listener later.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
    viewBack = view;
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
    ChangePhoneActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleTitle = null;
    target.mRightTv = null;
    target.mEtMobile = null;
    target.mEtCaptcha = null;
    target.mTvCaptcha = null;

    // Detaching the listeners drops the references they hold to the activity.
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewCaptcha.setOnClickListener(null);
    viewCaptcha = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
