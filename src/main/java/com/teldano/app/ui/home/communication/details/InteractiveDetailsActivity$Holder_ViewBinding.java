/*
 * Fills an InteractiveDetailsActivity.Holder's three header TextViews from a given view and clears
 * them again on unbind. The constructor looks up each id in the source view and fails if the view
 * is missing or is not a TextView. unbind may run only once, because a second call finds target
 * null and throws.
 */
package com.teldano.app.ui.home.communication.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldano.app.R;

public class InteractiveDetailsActivity$Holder_ViewBinding implements Unbinder {
  private InteractiveDetailsActivity.Holder target;

  @UiThread
  public InteractiveDetailsActivity$Holder_ViewBinding(InteractiveDetailsActivity.Holder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractiveDetailsActivity.Holder target = this.target;
    // target is nulled right after this check, so any repeat call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvDesc = null;
  }
}
