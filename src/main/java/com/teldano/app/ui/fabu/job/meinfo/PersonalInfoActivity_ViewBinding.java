/*
 * Connects PersonalInfoActivity's annotated fields and click handler to the inflated layout, in
 * the Butter Knife style. The constructor looks up each view by id and writes it into the activity
 * field. For each of the six clickable views it installs a debounced listener that forwards to
 * onViewClicked, and it keeps that view so unbind can detach the listener. unbind clears the
 * activity's fields and those listeners, and it may run only once per binding.
 */
package com.teldano.app.ui.fabu.job.meinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
   */
  private PersonalInfoActivity activity;

  /**
   * Clickable views are kept only so that unbind can remove their listeners. The back, sex, time,
   * education and phone rows are click targets with no activity field.
   */
  private View rightTvView;

  private View backView;

  private View sexChooseView;

  private View timeChooseView;

  private View educationChooseView;

  private View phoneChooseView;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity activity, View source) {
    this.activity = activity;
    // Each required lookup throws when the id is missing from the layout and puts the quoted
    // description in its message, so a renamed id fails when the views are bound rather than
    // later.
    activity.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
    // right_tv is both a field and a click target, so one lookup serves both, and castView then
    // checks its type.
    View view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onViewClicked'");
    activity.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
    rightTvView = view;
    // All six listeners call the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.mIssueMeInfoName = Utils.findRequiredViewAsType(source, R.id.issue_me_info_name, "field 'mIssueMeInfoName'", EditText.class);
    activity.mIssueMeInfoSex = Utils.findRequiredViewAsType(source, R.id.issue_me_info_sex, "field 'mIssueMeInfoSex'", TextView.class);
    activity.mIssueMeInfoTime = Utils.findRequiredViewAsType(source, R.id.issue_me_info_time, "field 'mIssueMeInfoTime'", TextView.class);
    activity.mIssueMeInfoEnducation = Utils.findRequiredViewAsType(source, R.id.issue_me_info_enducation, "field 'mIssueMeInfoEnducation'", TextView.class);
    activity.mIssueMeInfoWorkYear = Utils.findRequiredViewAsType(source, R.id.issue_me_info_workYear, "field 'mIssueMeInfoWorkYear'", EditText.class);
    activity.mIssueMeInfoPhoneNum = Utils.findRequiredViewAsType(source, R.id.issue_me_info_phoneNum, "field 'mIssueMeInfoPhoneNum'", TextView.class);
    activity.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    // The back row is bound only for clicks, and the same local variable is reused for each
    // click-only view.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.issue_me_info_sex_choose, "method 'onViewClicked'");
    sexChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.issue_me_info_time_choose, "method 'onViewClicked'");
    timeChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.issue_me_info_enducation_choose, "method 'onViewClicked'");
    educationChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.issue_me_info_phoneNum_choose, "method 'onViewClicked'");
    phoneChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once; the null check on activity turns a repeat call into an
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, which marks this binding as used.
    this.activity = null;

    // Nulling the activity's view fields drops its references to the layout.
    activity.mTvTitleTitle = null;
    activity.mRightTv = null;
    activity.mIssueMeInfoName = null;
    activity.mIssueMeInfoSex = null;
    activity.mIssueMeInfoTime = null;
    activity.mIssueMeInfoEnducation = null;
    activity.mIssueMeInfoWorkYear = null;
    activity.mIssueMeInfoPhoneNum = null;
    activity.mSmartLayout = null;

    // Removing the listeners stops clicks from reaching the activity once it is unbound.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    backView.setOnClickListener(null);
    backView = null;
    sexChooseView.setOnClickListener(null);
    sexChooseView = null;
    timeChooseView.setOnClickListener(null);
    timeChooseView = null;
    educationChooseView.setOnClickListener(null);
    educationChooseView = null;
    phoneChooseView.setOnClickListener(null);
    phoneChooseView = null;
  }
}
