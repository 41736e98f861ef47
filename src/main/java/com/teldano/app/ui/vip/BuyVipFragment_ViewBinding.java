/*
 * Binds the VIP purchase fragment's views by resource id, wires its clickable views to the
 * fragment, and releases them again. The constructor looks up each view in the inflated source,
 * stores it in a fragment field and attaches click handlers. unbind reverses this and may run
 * once, after which the binding is spent. Lookups throw if the layout lacks a required id, so the
 * layout and the fragment fields must change together.
 */
package com.teldano.app.ui.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;
import com.teldano.app.utils.view.CircleImageView;

public class BuyVipFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as already released.
   */
  private BuyVipFragment target;

  /**
   * Kept so unbind can detach the listeners, since the fragment has no field for the two payment
   * rows.
   */
  private View btnPay;
  private View llAlipay;
  private View llWechat;

  @UiThread
  public BuyVipFragment_ViewBinding(final BuyVipFragment target, View source) {
    this.target = target;

    target.mCivImg = Utils.findRequiredViewAsType(source, R.id.civ_img, "field 'mCivImg'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvVipEnd = Utils.findRequiredViewAsType(source, R.id.tv_vip_end, "field 'mTvVipEnd'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mIvAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'mIvAlipay'", ImageView.class);
    target.mIvWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'mIvWechat'", ImageView.class);
    View view;
    // The pay button is both a field and clickable, so it is looked up untyped, then cast, and the
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onViewClicked'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", Button.class);
    btnPay = view;
    // Debouncing lets rapid repeat taps reach the fragment once; all three clickable views share
    // onViewClicked(View), which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", RelativeLayout.class);
    target.ll_vip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'll_vip'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.kinds = Utils.findRequiredViewAsType(source, R.id.kinds, "field 'kinds'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onViewClicked'");
    llAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    llWechat = view;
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
    BuyVipFragment target = this.target;
    // A second unbind throws instead of silently nulling an already cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCivImg = null;
    target.mTvName = null;
    target.mTvVipEnd = null;
    target.mTvPrice = null;
    target.mIvAlipay = null;
    target.mIvWechat = null;
    target.mBtnPay = null;
    target.mContainer = null;
    target.ll_vip = null;
    target.mRecyclerView = null;
    target.kinds = null;
    target.message = null;
    target.phone = null;

    // Listeners are removed so the views stop referencing the fragment through the anonymous
    // handlers.
    btnPay.setOnClickListener(null);
    btnPay = null;
    llAlipay.setOnClickListener(null);
    llAlipay = null;
    llWechat.setOnClickListener(null);
    llWechat = null;
  }
}
