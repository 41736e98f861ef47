/*
 * Wires the views of a buy-VIP layout into the fields of a BuyVipActivity and sends clicks on four
 * views to its single onViewClicked handler. The constructor looks up each required view under the
 * given root and casts it to the field's type. It also keeps the four clickable views in its own
 * fields, and unbind later uses those references to detach their listeners. Calls must come in
 * order: the constructor first, then unbind once, because a second unbind throws after target has
 * been cleared.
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

public class BuyVipActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, so a null value marks the
   * bindings as already cleared.
   */
  private BuyVipActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners; the back row and
   * the two payment rows have no field on the target, so these are their only references.
   */
  private View btnPayView;

  private View wechatView;

  private View alipayView;

  private View titleBackView;

  @UiThread
  public BuyVipActivity_ViewBinding(final BuyVipActivity target, View source) {
    this.target = target;

    // Reused temporary for each view that needs both a lookup and a click listener.
    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has another type, so every id listed here must exist in the layout.
    target.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
    target.mCivImg = Utils.findRequiredViewAsType(source, R.id.civ_img, "field 'mCivImg'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvVipEnd = Utils.findRequiredViewAsType(source, R.id.tv_vip_end, "field 'mTvVipEnd'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mIvAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'mIvAlipay'", ImageView.class);
    target.mIvWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'mIvWechat'", ImageView.class);
    // The pay button is looked up untyped first so the same View can take the listener, then cast
    // for the mBtnPay field.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onViewClicked'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", Button.class);
    btnPayView = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks that arrive in quick
    // succession, so a burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", RelativeLayout.class);
    target.ll_vip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'll_vip'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.kinds = Utils.findRequiredViewAsType(source, R.id.kinds, "field 'kinds'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // The back, Alipay and WeChat rows only get listeners, so the target must tell the clicked
    // View apart by its id.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onViewClicked'");
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    wechatView = view;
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
    // Target is copied to a local before the field is cleared, so the nulling below still works
    // and any later call hits the exception.
    BuyVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleTitle = null;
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

    // Removing the listeners needs the saved view references, because the target fields were
    // already set to null above.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
  }
}
