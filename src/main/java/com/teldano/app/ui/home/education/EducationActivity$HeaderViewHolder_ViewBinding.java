/*
 * Connects the five @BindView fields of EducationActivity's header holder to views under the
 * header layout, and clears them on unbind. Each lookup needs the id to be present with the
 * expected type, otherwise construction fails. No listeners are set here; the activity attaches
 * the clicks on top_recommended and mMoreClass itself. unbind nulls the target before the fields,
 * so calling it twice throws IllegalStateException.
 */
package com.teldano.app.ui.home.education;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldano.app.R;

public class EducationActivity$HeaderViewHolder_ViewBinding implements Unbinder {
  private EducationActivity.HeaderViewHolder target;

  @UiThread
  public EducationActivity$HeaderViewHolder_ViewBinding(EducationActivity.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.mImageRecommend = Utils.findRequiredViewAsType(source, R.id.image_recommend, "field 'mImageRecommend'", ImageView.class);
    target.mClassName = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'mClassName'", TextView.class);
    target.mClassHour = Utils.findRequiredViewAsType(source, R.id.class_hour, "field 'mClassHour'", TextView.class);
    target.mMoreClass = Utils.findRequiredViewAsType(source, R.id.more_class, "field 'mMoreClass'", TextView.class);
    target.top_recommended = Utils.findRequiredViewAsType(source, R.id.top_recommended, "field 'top_recommended'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationActivity.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageRecommend = null;
    target.mClassName = null;
    target.mClassHour = null;
    target.mMoreClass = null;
    target.top_recommended = null;
  }
}
