/*
 * Connects UserDetailActivity's fields and click handler to its layout. The constructor looks up
 * each required view by id and casts it into the matching field. For the six clickable views, it
 * keeps the view and sends its clicks through a debouncing listener to onViewClicked. unbind
 * reverses this once: it clears the target's fields and removes every kept view's listener, and a
 * second call throws IllegalStateException.
 */
package com.teldano.app.ui.me.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;
import com.teldano.app.utils.view.CircleImageView;

public class UserDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also lets a repeated unbind be detected.
   */
  private UserDetailActivity target;

  /**
   * Each clickable view is kept only so unbind can remove its listener.
   */
  private View rightTvView;

  private View ivTouxiangRealView;

  private View tvSexView;

  private View rlMobileView;

  private View llTitleBackView;

  private View rlCertifiedView;

  @UiThread
  public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup fails if the id is missing or has another type; the quoted text names
    // the field in that error.
    target.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
    // A view that is both a field and a click target is found once, cast into its field, then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
    rightTvView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the reset it
    // posts after a click. That flag is shared by all such listeners, so one tap cannot run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'mIvTouxiang'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_touxiang_real, "field 'mIvTouxiangReal' and method 'onViewClicked'");
    target.mIvTouxiangReal = Utils.castView(view, R.id.iv_touxiang_real, "field 'mIvTouxiangReal'", CircleImageView.class);
    ivTouxiangRealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'mEtNick'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'mTvSex' and method 'onViewClicked'");
    target.mTvSex = Utils.castView(view, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mobile, "field 'mRlMobile' and method 'onViewClicked'");
    target.mRlMobile = Utils.castView(view, R.id.rl_mobile, "field 'mRlMobile'", RelativeLayout.class);
    rlMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
    target.mIvZhizhao = Utils.findRequiredViewAsType(source, R.id.iv_zhizhao, "field 'mIvZhizhao'", ImageView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    // ll_title_back and rl_certified have only a click handler and no field, so they are kept just
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
    llTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_certified, "method 'onViewClicked'");
    rlCertifiedView = view;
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
    UserDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.mTvTitleTitle = null;
    target.mRightTv = null;
    target.mIvTouxiang = null;
    target.mIvTouxiangReal = null;
    target.mEtName = null;
    target.mEtNick = null;
    target.mTvSex = null;
    target.mTvMobile = null;
    target.mRlMobile = null;
    target.mEtCompanyName = null;
    target.mIvZhizhao = null;
    target.mTvState = null;

    // Each listener is removed before its view is dropped, so the views stop pointing back into
    // the activity through onViewClicked.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    ivTouxiangRealView.setOnClickListener(null);
    ivTouxiangRealView = null;
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    rlMobileView.setOnClickListener(null);
    rlMobileView = null;
    llTitleBackView.setOnClickListener(null);
    llTitleBackView = null;
    rlCertifiedView.setOnClickListener(null);
    rlCertifiedView = null;
  }
}
