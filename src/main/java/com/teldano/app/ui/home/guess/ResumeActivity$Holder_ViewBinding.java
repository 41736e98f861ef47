/*
 * Connects the header views of ResumeActivity.Holder: the constructor finds each required view by
 * id inside the given source view and stores it in the matching Holder field, and unbind later
 * sets the same fields to null. ButterKnife.bind in Holder's constructor finds this class by the
 * nested class name plus "_ViewBinding" and runs this constructor, so the Holder is filled the
 * moment it is created.
 */
package com.teldano.app.ui.home.guess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldano.app.R;

public class ResumeActivity$Holder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here means the bindings have been cleared.
   */
  private ResumeActivity.Holder target;

  @UiThread
  public ResumeActivity$Holder_ViewBinding(ResumeActivity.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // so the header layout must hold all fifteen ids. The quoted text is used only in that error
    // message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'mTvJobName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvJobCat = Utils.findRequiredViewAsType(source, R.id.tv_job_cat, "field 'mTvJobCat'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mTvBen = Utils.findRequiredViewAsType(source, R.id.tv_ben, "field 'mTvBen'", TextView.class);
    target.mTvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'mTvStudy'", TextView.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    target.mTvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'mTvBirth'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mIvYanjing = Utils.findRequiredViewAsType(source, R.id.iv_yanjing, "field 'mIvYanjing'", ImageView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mXiangguan = Utils.findRequiredViewAsType(source, R.id.xiangguan, "field 'mXiangguan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeActivity.Holder target = this.target;
    // A second unbind on the same binding fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding keeps no link to the
    // holder afterwards.
    this.target = null;

    target.mTvName = null;
    target.mTvMoney = null;
    target.mTvJobName = null;
    target.mTvSex = null;
    target.mTvJobCat = null;
    target.mTvCity = null;
    target.mTvBen = null;
    target.mTvStudy = null;
    target.mTvYear = null;
    target.mTvBirth = null;
    target.mTvPhone = null;
    target.mIvYanjing = null;
    target.mIvImg = null;
    target.mTvDesc = null;
    target.mXiangguan = null;
  }
}
