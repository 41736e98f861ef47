/*
 * Connects a BuyMealFragment.FootViewHolder to the views of the payment footer. The constructor
 * looks up each id in the source view and stores it in the matching holder field, and unbind
 * clears those fields so the holder no longer points at the views. Each binding instance can be
 * unbound only once.
 */
package com.teldano.app.ui.vip.meal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldano.app.R;

public class BuyMealFragment$FootViewHolder_ViewBinding implements Unbinder {
    private BuyMealFragment.FootViewHolder target;

    @UiThread
    public BuyMealFragment$FootViewHolder_ViewBinding(BuyMealFragment.FootViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class; the quoted field name is used in that error message.
        target.mIvAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'mIvAlipay'", ImageView.class);
        target.mLlAlipay = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'mLlAlipay'", LinearLayout.class);
        target.mIvWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'mIvWechat'", ImageView.class);
        target.mLlWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'mLlWechat'", LinearLayout.class);
        target.mBtnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtnPay'", Button.class);
        target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyMealFragment.FootViewHolder target = this.target;
        // Calling unbind a second time throws here, because target is set to null just below,
        // before the holder fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAlipay = null;
        target.mLlAlipay = null;
        target.mIvWechat = null;
        target.mLlWechat = null;
        target.mBtnPay = null;
        target.vip = null;
    }
}
