/*
 * Wires the talent header row's views to the fields of a TalentDetailsActivity.HeadHodle and
 * clears them again. The constructor looks up each of the fifteen views by id inside the given
 * root view, casts each to its field's type and stores it on the holder. unbind nulls every field
 * and may run only once per binding.
 */
package com.teldano.app.ui.home.findtalent.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldano.app.R;
import com.teldano.app.utils.view.CircleImageView;

public class TalentDetailsActivity$HeadHodle_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which marks this binding as already released.
   */
  private TalentDetailsActivity.HeadHodle target;

  @UiThread
  public TalentDetailsActivity$HeadHodle_ViewBinding(TalentDetailsActivity.HeadHodle target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or has a different view type,
    // and the quoted text names the field in that error; every lookup searches only the header's
    // root view.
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
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", CircleImageView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.xiangGuan = Utils.findRequiredViewAsType(source, R.id.xiangGuan, "field 'xiangGuan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local and the field is nulled before the views are cleared, so a
    // second unbind reaches the null check and throws rather than clearing twice.
    TalentDetailsActivity.HeadHodle target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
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
    target.xiangGuan = null;
  }
}
