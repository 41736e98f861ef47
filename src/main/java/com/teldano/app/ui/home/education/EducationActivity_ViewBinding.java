/*
 * Connects EducationActivity's @BindView fields and its onViewClicked handler to views in the
 * activity layout, and undoes that on unbind. Plain fields are looked up with
 * findRequiredViewAsType. The kj and tk views are both fields and click targets, so each is found
 * once, cast to RelativeLayout, stored for unbind and given a debouncing listener. The back view
 * gets only a listener. Construction fails when an id is missing or has the wrong type.
 */
package com.teldano.app.ui.home.education;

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

import com.teldano.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EducationActivity_ViewBinding implements Unbinder {
  private EducationActivity target;

  /**
   * The click views are kept so unbind() can remove the listeners set here.
   */
  private View viewDailyPractice;

  private View viewQuestionBank;

  private View viewTitleBack;

  @UiThread
  public EducationActivity_ViewBinding(final EducationActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    // The description names both the field and the method, so a failed lookup reports every use of
    // this id.
    view = Utils.findRequiredView(source, R.id.kj, "field 'mDailyPractice' and method 'onViewClicked'");
    target.mDailyPractice = Utils.castView(view, R.id.kj, "field 'mDailyPractice'", RelativeLayout.class);
    viewDailyPractice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tk, "field 'mQuestionBank' and method 'onViewClicked'");
    target.mQuestionBank = Utils.castView(view, R.id.tk, "field 'mQuestionBank'", RelativeLayout.class);
    viewQuestionBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // data is a plain field with no listener, so it is not kept for unbind.
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
    viewTitleBack = view;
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
    EducationActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of working on stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleTitle = null;
    target.mRecyclerView = null;
    target.mSmartLayout = null;
    target.mDailyPractice = null;
    target.mQuestionBank = null;
    target.data = null;

    // The listeners are removed so these views no longer reach the activity through onViewClicked.
    viewDailyPractice.setOnClickListener(null);
    viewDailyPractice = null;
    viewQuestionBank.setOnClickListener(null);
    viewQuestionBank = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
