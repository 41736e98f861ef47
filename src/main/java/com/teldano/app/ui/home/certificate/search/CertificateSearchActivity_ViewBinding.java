/*
 * Connects CertificateSearchActivity's annotated fields to views found under the given source
 * view, and routes clicks on the back button to onViewClicked; unbind undoes both. Lookups use
 * findRequiredView, so a missing id fails when binding rather than later.
 */
package com.teldano.app.ui.home.certificate.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CertificateSearchActivity_ViewBinding implements Unbinder {
  private CertificateSearchActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back button.
   */
  private View titleBackView;

  @UiThread
  public CertificateSearchActivity_ViewBinding(final CertificateSearchActivity target,
                                               View source) {
    this.target = target;

    View view;
    target.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
    titleBackView = view;
    // DebouncingOnClickListener ignores a rapid repeat click, so quick double taps do not call
    // onViewClicked twice.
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
    CertificateSearchActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleTitle = null;
    target.mEtContent = null;
    target.mRecyclerView = null;
    target.mSmartLayout = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
