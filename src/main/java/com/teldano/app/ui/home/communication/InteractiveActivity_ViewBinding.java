/*
 * Connects InteractiveActivity to its layout. The constructor finds the title text, the right
 * image and the back item in the given root view and stores the first two on the activity. Taps on
 * the image and the back item are forwarded to onViewClicked through debouncing listeners. unbind
 * clears those fields and listeners and works only once; a second call throws
 * IllegalStateException.
 */
package com.teldano.app.ui.home.communication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;

public class InteractiveActivity_ViewBinding implements Unbinder {
  private InteractiveActivity target;

  private View viewTitleBack;

  private View viewRightImg;

  @UiThread
  public InteractiveActivity_ViewBinding(final InteractiveActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
    // One lookup serves both the field and the click handler, and the view is kept in viewRightImg
    // so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.right_img, "field 'mRightImg' and method 'onViewClicked'");
    target.mRightImg = Utils.castView(view, R.id.right_img, "field 'mRightImg'", ImageView.class);
    viewRightImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back item has no field on the activity; it is kept here only so its listener can be
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
    viewTitleBack = view;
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
    InteractiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleTitle = null;
    target.mRightImg = null;

    viewRightImg.setOnClickListener(null);
    viewRightImg = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
