/*
 * Fills PaymentOrderActivity's annotated view fields from the given root. Taps on six views go to
 * the single onViewClicked(View), which switches on the view id: buy, back, the two payment rows,
 * the agreement row and the agreement link. Each clickable view is kept in its own field so that
 * unbind can remove its listener. unbind clears the target first, so a second call throws, and the
 * activity's view fields are null afterwards.
 */
package com.teldano.app.ui.home.education.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;

public class PaymentOrderActivity_ViewBinding implements Unbinder {
  private PaymentOrderActivity target;

  /**
   * These six fields are held only so unbind can detach the listeners set in the constructor.
   */
  private View viewBuy;

  private View viewTitleBack;

  private View viewVx;

  private View viewAlipay;

  private View viewAgree;

  private View viewXieYi;

  @UiThread
  public PaymentOrderActivity_ViewBinding(final PaymentOrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view and copied into its own field before it is reassigned.
    View view;
    target.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
    target.mOrderImage = Utils.findRequiredViewAsType(source, R.id.orderImage, "field 'mOrderImage'", ImageView.class);
    target.mClassName = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'mClassName'", TextView.class);
    target.mClassHour = Utils.findRequiredViewAsType(source, R.id.class_hour, "field 'mClassHour'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'mOrderNum'", TextView.class);
    target.mPayDate = Utils.findRequiredViewAsType(source, R.id.payDate, "field 'mPayDate'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'mTvPrice'", TextView.class);
    // The buy view is both a field and a click target, so one lookup serves both: it is found
    // once, then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.buy, "field 'mBuy' and method 'onViewClicked'");
    target.mBuy = Utils.castView(view, R.id.buy, "field 'mBuy'", TextView.class);
    viewBuy = view;
    // Passing v lets onViewClicked tell the views apart by id, since all six listeners call the
    // same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mImgVx = Utils.findRequiredViewAsType(source, R.id.img_vx, "field 'mImgVx'", ImageView.class);
    target.mImgAlipay = Utils.findRequiredViewAsType(source, R.id.img_alipay, "field 'mImgAlipay'", ImageView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mAgreed = Utils.findRequiredViewAsType(source, R.id.agreed, "field 'mAgreed'", ImageView.class);
    // The remaining clickable views have no field on the activity and are looked up only to attach
    // a listener.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vx, "method 'onViewClicked'");
    viewVx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'onViewClicked'");
    viewAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lLayout, "method 'onViewClicked'");
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvXieYi, "method 'onViewClicked'");
    viewXieYi = view;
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
    PaymentOrderActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views of this layout.
    target.mTvTitleTitle = null;
    target.mOrderImage = null;
    target.mClassName = null;
    target.mClassHour = null;
    target.mPrice = null;
    target.mOrderNum = null;
    target.mPayDate = null;
    target.mTvPrice = null;
    target.mBuy = null;
    target.mImgVx = null;
    target.mImgAlipay = null;
    target.mLinearLayout = null;
    target.mAgreed = null;

    // Each listener captures target, so removing it releases the activity from the views.
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewVx.setOnClickListener(null);
    viewVx = null;
    viewAlipay.setOnClickListener(null);
    viewAlipay = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
    viewXieYi.setOnClickListener(null);
    viewXieYi = null;
  }
}
