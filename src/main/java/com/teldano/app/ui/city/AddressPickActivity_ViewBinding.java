/*
 * Assigns the activity's title text and two recycler view fields from views found by id in the
 * given root. Clicks on the back container go to onViewClicked through a debouncing listener that
 * ignores rapid repeat clicks. unbind undoes both.
 */
package com.teldano.app.ui.city;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;

public class AddressPickActivity_ViewBinding implements Unbinder {
  private AddressPickActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back container.
   */
  private View titleBackView;

  @UiThread
  public AddressPickActivity_ViewBinding(final AddressPickActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
    target.mRvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'mRvLeft'", RecyclerView.class);
    target.mRvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'mRvRight'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressPickActivity target = this.target;
    // Throws on a second unbind, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleTitle = null;
    target.mRvLeft = null;
    target.mRvRight = null;

    // Detaching the listener stops a late click from reaching the activity after its fields are
    // cleared.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
