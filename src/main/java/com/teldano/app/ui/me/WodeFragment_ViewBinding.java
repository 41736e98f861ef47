/*
 * Connects WodeFragment to its inflated layout with ButterKnife. The constructor looks up each
 * view the fragment uses, stores five of them in the fragment's fields and attaches click
 * listeners that all call onViewClicked. It keeps each clicked view so unbind can detach it later.
 * unbind reverses this by clearing the fragment's view fields and every listener, and it may run
 * only once per binding.
 */
package com.teldano.app.ui.me;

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
import com.teldano.app.utils.view.CircleImageView;

public class WodeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a second unbind call is detected.
   */
  private WodeFragment target;

  /**
   * Each clicked view is kept only so unbind can remove its listener.
   */
  private View viewFabu;

  private View viewCertificate;

  private View viewYaoQing;

  private View viewTouxiang;

  private View viewLogin;

  private View viewShezhi;

  private View viewBoughtCourse;

  private View viewHaveToSee;

  private View viewShouCang;

  private View viewMyMeal;

  private View viewMyVip;

  private View viewMyOrder;

  @UiThread
  public WodeFragment_ViewBinding(final WodeFragment target, View source) {
    this.target = target;

    View view;
    // Display-only views with no click handling.
    target.mCivImg = Utils.findRequiredViewAsType(source, R.id.civ_img, "field 'mCivImg'", CircleImageView.class);
    target.mTvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mTvNick'", TextView.class);
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
    // This row is both the mLinearLayout field and a click source, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.ll_touxiang, "field 'mLinearLayout' and method 'onViewClicked'");
    target.mLinearLayout = Utils.castView(view, R.id.ll_touxiang, "field 'mLinearLayout'", LinearLayout.class);
    viewTouxiang = view;
    // The debouncing listener drops clicks that arrive in quick succession and forwards the rest
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the rows only carry clicks, so none of them is stored in the fragment.
    view = Utils.findRequiredView(source, R.id.ll_fabu, "method 'onViewClicked'");
    viewFabu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_certificate, "method 'onViewClicked'");
    viewCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bought_course, "method 'onViewClicked'");
    viewBoughtCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_have_to_see, "method 'onViewClicked'");
    viewHaveToSee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shou_cang, "method 'onViewClicked'");
    viewShouCang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shezhi, "method 'onViewClicked'");
    viewShezhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_meal, "method 'onViewClicked'");
    viewMyMeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_vip, "method 'onViewClicked'");
    viewMyVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_order, "method 'onViewClicked'");
    viewMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yaoQing, "method 'onViewClicked'");
    viewYaoQing = view;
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
    WodeFragment target = this.target;
    // A second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these keeps the fragment from holding views of a destroyed layout.
    target.mCivImg = null;
    target.mTvNick = null;
    target.mIvVip = null;
    target.mLinearLayout = null;
    target.mTvLogin = null;

    // Each listener is removed because it holds the fragment as its target.
    viewTouxiang.setOnClickListener(null);
    viewTouxiang = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewFabu.setOnClickListener(null);
    viewFabu = null;
    viewCertificate.setOnClickListener(null);
    viewCertificate = null;
    viewBoughtCourse.setOnClickListener(null);
    viewBoughtCourse = null;
    viewHaveToSee.setOnClickListener(null);
    viewHaveToSee = null;
    viewShouCang.setOnClickListener(null);
    viewShouCang = null;
    viewShezhi.setOnClickListener(null);
    viewShezhi = null;
    viewMyMeal.setOnClickListener(null);
    viewMyMeal = null;
    viewMyVip.setOnClickListener(null);
    viewMyVip = null;
    viewMyOrder.setOnClickListener(null);
    viewMyOrder = null;
    viewYaoQing.setOnClickListener(null);
    viewYaoQing = null;
  }
}
