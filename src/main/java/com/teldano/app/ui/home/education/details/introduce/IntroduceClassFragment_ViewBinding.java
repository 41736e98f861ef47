/*
 * Binds IntroduceClassFragment's annotated fields to views in the inflated layout and routes the
 * collect icon's clicks to onViewClicked. unbind undoes this: it nulls those fields and removes
 * the listener, and it may run only once per binding.
 */
package com.teldano.app.ui.home.education.details.introduce;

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
import com.teldano.app.utils.rich.RichText;

public class IntroduceClassFragment_ViewBinding implements Unbinder {
  private IntroduceClassFragment target;

  /**
   * Keeps the clickable view so unbind can still detach its listener after the fragment's field
   * has been nulled.
   */
  private View shouCangView;

  @UiThread
  public IntroduceClassFragment_ViewBinding(final IntroduceClassFragment fragment, View source) {
    target = fragment;

    // Each required lookup throws if the id is missing from source or the view has another type,
    // and the quoted text names the field in that error.
    fragment.mClassName = Utils.findRequiredViewAsType(source, R.id.className, "field 'mClassName'", TextView.class);
    fragment.mTeacher = Utils.findRequiredViewAsType(source, R.id.teacher, "field 'mTeacher'", TextView.class);
    fragment.mClassHour = Utils.findRequiredViewAsType(source, R.id.class_hour, "field 'mClassHour'", TextView.class);
    fragment.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    View view;
    // The untyped view is fetched first so the same object can be stored for unbind and cast for
    // the fragment's field.
    view = Utils.findRequiredView(source, R.id.image_shouCang, "field 'mImageShouCang' and method 'onViewClicked'");
    fragment.mImageShouCang = Utils.castView(view, R.id.image_shouCang, "field 'mImageShouCang'", ImageView.class);
    shouCangView = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so a
    // quick double tap sends one collect or cancel request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked();
      }
    });
    fragment.mDetails = Utils.findRequiredViewAsType(source, R.id.details, "field 'mDetails'", RichText.class);
    fragment.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroduceClassFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClassName = null;
    target.mTeacher = null;
    target.mClassHour = null;
    target.mCount = null;
    target.mImageShouCang = null;
    target.mDetails = null;
    target.ll_content = null;

    shouCangView.setOnClickListener(null);
    shouCangView = null;
  }
}
