/*
 * Connects FindJobActivity's annotated fields and click handler to the views of its layout, and
 * undoes the connection in unbind. The constructor looks up six views by id and stores them in the
 * activity's fields. It then gives each of four containers a debounced click listener, and all
 * four forward to onViewClicked, which tells them apart by view id. The four containers are kept
 * in fields so unbind can detach their listeners.
 */
package com.teldano.app.ui.home.findjob;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindJobActivity_ViewBinding implements Unbinder {
  private FindJobActivity target;

  private View viewTitleBack;

  private View viewJobCategory;

  private View viewWorkPlace;

  private View viewHot;

  @UiThread
  public FindJobActivity_ViewBinding(final FindJobActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or
    // holds another view type.
    target.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
    target.mTvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'mTvJobName'", TextView.class);
    target.mTvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'mTvPlace'", TextView.class);
    target.mTvWorkLei = Utils.findRequiredViewAsType(source, R.id.tv_work_lei, "field 'mTvWorkLei'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
    viewTitleBack = view;
    // DebouncingOnClickListener ignores a click that follows another in quick succession, so a
    // double tap does not open a picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_catgory, "method 'onViewClicked'");
    viewJobCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_work_place, "method 'onViewClicked'");
    viewWorkPlace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hot, "method 'onViewClicked'");
    viewHot = view;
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
    FindJobActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTvTitleTitle = null;
    target.mTvJobName = null;
    target.mTvPlace = null;
    target.mTvWorkLei = null;
    target.mRecyclerView = null;
    target.mSmartLayout = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewJobCategory.setOnClickListener(null);
    viewJobCategory = null;
    viewWorkPlace.setOnClickListener(null);
    viewWorkPlace = null;
    viewHot.setOnClickListener(null);
    viewHot = null;
  }
}
