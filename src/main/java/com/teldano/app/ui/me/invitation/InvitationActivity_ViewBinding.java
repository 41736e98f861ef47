/*
 * Binds the views of InvitationActivity's layout to its fields and routes clicks on the back row,
 * the share text and the right title text to target.onClick. The constructor needs the layout
 * already set, since every lookup requires its id to be present. unbind undoes all of this exactly
 * once, dropping the view fields and the click listeners so nothing keeps the activity reachable.
 */
package com.teldano.app.ui.me.invitation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldano.app.R;

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  /**
   * The three clickable views are kept here only so that unbind can remove their listeners.
   */
  private View viewLlTitleBack;

  private View viewShare;

  private View viewRightTv;

  @UiThread
  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing from the layout or the view has another type.
    target.yuan = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'yuan'", TextView.class);
    target.beload = Utils.findRequiredViewAsType(source, R.id.beload, "field 'beload'", RelativeLayout.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    // Each clickable view is looked up once, then cast for the field and given the listener, so
    // the field and the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onClick'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    viewLlTitleBack = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap
    // calls onClick once; all three listeners pass the clicked view to the one target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'mShare' and method 'onClick'");
    target.mShare = Utils.castView(view, R.id.share, "field 'mShare'", TextView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onClick'");
    target.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
    viewRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    target.mSuccessCount = Utils.findRequiredViewAsType(source, R.id.successCount, "field 'mSuccessCount'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing; clearing target right after this
    // check is what lets it catch that case.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yuan = null;
    target.beload = null;
    target.code = null;
    target.mLlTitleBack = null;
    target.mShare = null;
    target.mTvTitleTitle = null;
    target.mRightTv = null;
    target.mRecyclerView = null;
    target.mSmartLayout = null;
    target.mSuccessCount = null;
    target.mLoading = null;
    target.mMoney = null;
    target.mPrice = null;

    // The listeners capture target, so they are removed as well as the field references.
    viewLlTitleBack.setOnClickListener(null);
    viewLlTitleBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
  }
}
