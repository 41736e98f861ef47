/*
 * Fills the twelve view fields of JobDetailsActivity.HeadViewHolde from the inflated job-detail
 * header and clears them again in unbind. Each lookup goes by id with a type check. Building the
 * holder therefore fails if the header layout lacks any of these ids or holds a different view
 * type under one of them. No click listeners are attached here; JobDetailsActivity sets its own on
 * the phone text and the eye icon.
 */
package com.teldano.app.ui.home.findjob.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldano.app.R;
import com.teldano.app.utils.view.AutoSplitTextView;

public class JobDetailsActivity$HeadViewHolde_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private JobDetailsActivity.HeadViewHolde target;

  @UiThread
  public JobDetailsActivity$HeadViewHolde_ViewBinding(JobDetailsActivity.HeadViewHolde target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mPublicTime = Utils.findRequiredViewAsType(source, R.id.publicTime, "field 'mPublicTime'", TextView.class);
    // astv_content must be an AutoSplitTextView, the type the holder field declares.
    target.mAstvContent = Utils.findRequiredViewAsType(source, R.id.astv_content, "field 'mAstvContent'", AutoSplitTextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'mTvFirst'", TextView.class);
    target.mTvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mTvSecond'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mIvYanjing = Utils.findRequiredViewAsType(source, R.id.iv_yanjing, "field 'mIvYanjing'", ImageView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvCompanyNameSecond = Utils.findRequiredViewAsType(source, R.id.tv_company_name_second, "field 'mTvCompanyNameSecond'", TextView.class);
    target.mTvCompanyDesc = Utils.findRequiredViewAsType(source, R.id.tv_company_desc, "field 'mTvCompanyDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobDetailsActivity.HeadViewHolde target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Each field is set to null so the holder stops referring to the header's views.
    target.mTvName = null;
    target.mPublicTime = null;
    target.mAstvContent = null;
    target.mTvCompanyName = null;
    target.mIvImg = null;
    target.mTvFirst = null;
    target.mTvSecond = null;
    target.mTvPhone = null;
    target.mIvYanjing = null;
    target.mTvAddress = null;
    target.mTvCompanyNameSecond = null;
    target.mTvCompanyDesc = null;
  }
}
