/*
 * Connects DescribeActivity's annotated fields and click handler to views found in the given root
 * view. The Save text view and the back area both send clicks to onViewClicked through debouncing
 * listeners, and the views are kept so unbind can detach them. unbind clears the fields and
 * listeners and can run only once.
 */
package com.teldano.app.ui.fabu.talent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;

public class DescribeActivity_ViewBinding implements Unbinder {
  private DescribeActivity target;

  private View rightTvView;

  private View titleBackView;

  @UiThread
  public DescribeActivity_ViewBinding(final DescribeActivity target, View source) {
    this.target = target;

    View view;
    // The Save view is looked up once and used both to fill mRightTv and to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
    rightTvView = view;
    // The debouncing listener drops clicks that arrive close behind an earlier one, so Save does
    // not fire twice from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIssueJobInput = Utils.findRequiredViewAsType(source, R.id.issue_job_input, "field 'mIssueJobInput'", EditText.class);
    target.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
    // The back area has no field, so only its view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
    titleBackView = view;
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
    DescribeActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRightTv = null;
    target.mIssueJobInput = null;
    target.mTvTitleTitle = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through the listeners.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
