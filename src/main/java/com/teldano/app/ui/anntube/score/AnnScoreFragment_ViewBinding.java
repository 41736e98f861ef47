/*
 * Connects AnnScoreFragment's four view fields to views in the source layout and sends clicks on
 * the search view to onClickView. The search view is kept in searchView so that unbind can remove
 * its listener. Unbind nulls the fields, removes that listener, and may be called only once.
 */
package com.teldano.app.ui.anntube.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnnScoreFragment_ViewBinding implements Unbinder {
  private AnnScoreFragment target;

  private View searchView;

  @UiThread
  public AnnScoreFragment_ViewBinding(final AnnScoreFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type, and names the field
    // in the message.
    target.mEtNameOrIdCard = Utils.findRequiredViewAsType(source, R.id.et_nameOrIdCard, "field 'mEtNameOrIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onClickView'");
    target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", LinearLayout.class);
    // The view is kept so unbind can remove the click listener installed below.
    searchView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnScoreFragment target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNameOrIdCard = null;
    target.mSearch = null;
    target.mRecyclerView = null;
    target.mSmartLayout = null;

    // Removing the listener frees the anonymous listener, which holds a reference to the fragment,
    // from the view.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
