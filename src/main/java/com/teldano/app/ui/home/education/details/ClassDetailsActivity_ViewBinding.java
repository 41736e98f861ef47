/*
 * Wires ClassDetailsActivity's fields to views inside a given root and routes clicks to its
 * handlers, then undoes all of that in unbind. The constructor looks up each required id, failing
 * with the quoted field or method text when one is absent, and keeps the three clickable views so
 * their listeners can later be cleared. The buy button and back area call onViewClicked(View),
 * while the favourite image calls the no-argument overload; all three use
 * DebouncingOnClickListener.
 */
package com.teldano.app.ui.home.education.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;
import com.teldano.app.utils.view.NoScallViewPager;

public class ClassDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it, so a second unbind throws.
   */
  private ClassDetailsActivity target;

  private View viewBuy;

  private View viewShouCang;

  private View viewBackLin;

  @UiThread
  public ClassDetailsActivity_ViewBinding(final ClassDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    // findRequiredView followed by castView is used where a view serves both as a field and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.buy, "field 'mBuy' and method 'onViewClicked'");
    target.mBuy = Utils.castView(view, R.id.buy, "field 'mBuy'", TextView.class);
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlLayout = Utils.findRequiredViewAsType(source, R.id.rlLayout, "field 'mRlLayout'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mNoScallViewPager = Utils.findRequiredViewAsType(source, R.id.belowViewPager, "field 'mNoScallViewPager'", NoScallViewPager.class);
    view = Utils.findRequiredView(source, R.id.image_shouCang, "field 'mImageShouCang' and method 'onViewClicked'");
    target.mImageShouCang = Utils.castView(view, R.id.image_shouCang, "field 'mImageShouCang'", ImageView.class);
    viewShouCang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTypeImage = Utils.findRequiredViewAsType(source, R.id.typeImage, "field 'mTypeImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
    target.mVideoType = Utils.findRequiredViewAsType(source, R.id.videoType, "field 'mVideoType'", TextView.class);
    target.mTvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'mTvStudy'", TextView.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.backgroundImage, "field 'backgroundImage'", ImageView.class);
    // The back area gets no field; it is kept only so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.backLin, "method 'onViewClicked'");
    viewBackLin = view;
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
    ClassDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes unbind usable once only.
    this.target = null;

    target.mPrice = null;
    target.mBuy = null;
    target.mRlLayout = null;
    target.mTabLayout = null;
    target.mNoScallViewPager = null;
    target.mImageShouCang = null;
    target.mTypeImage = null;
    target.mTitle = null;
    target.mTvTeacher = null;
    target.mVideoType = null;
    target.mTvStudy = null;
    target.backgroundImage = null;

    // Each listener captures target, so removing them stops views that outlive the binding from
    // holding the activity.
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewShouCang.setOnClickListener(null);
    viewShouCang = null;
    viewBackLin.setOnClickListener(null);
    viewBackLin = null;
  }
}
