/*
 * Connects PublishTalentActivity's seven annotated view fields and its six clickable views to the
 * layout under the given root. Each clickable view gets a debouncing listener that calls the
 * activity's single onViewClicked, which switches on the view id. Clickable views are kept in
 * fields so unbind can remove their listeners. unbind nulls the activity fields and listeners, and
 * it throws if called a second time.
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

public class PublishTalentActivity_ViewBinding implements Unbinder {
  private PublishTalentActivity target;

  private View titleBackView;

  private View companyInfoInputView;

  private View jobButtonView;

  private View jobTypeChooseView;

  private View jobSiteChooseView;

  private View jobInfoInputView;

  @UiThread
  public PublishTalentActivity_ViewBinding(final PublishTalentActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails at once if the id is missing or has the wrong class,
    // so layout mismatches surface during binding rather than on first use.
    target.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
    target.mIssueCompanyInfoText = Utils.findRequiredViewAsType(source, R.id.issue_company_info_text, "field 'mIssueCompanyInfoText'", TextView.class);
    target.mIssueJobTypeText = Utils.findRequiredViewAsType(source, R.id.issue_job_type_text, "field 'mIssueJobTypeText'", TextView.class);
    target.mIssueJobNameImput = Utils.findRequiredViewAsType(source, R.id.issue_job_name_imput, "field 'mIssueJobNameImput'", EditText.class);
    target.issue_job_site_text = Utils.findRequiredViewAsType(source, R.id.issue_job_site_text, "field 'issue_job_site_text'", TextView.class);
    target.mIssueJobInfoText = Utils.findRequiredViewAsType(source, R.id.issue_job_info_text, "field 'mIssueJobInfoText'", TextView.class);
    // The publish button is both a bound field and a click target, so its view is looked up once,
    // cast into the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.issue_job_button, "field 'issue_job_button' and method 'onViewClicked'");
    target.issue_job_button = Utils.castView(view, R.id.issue_job_button, "field 'issue_job_button'", TextView.class);
    jobButtonView = view;
    // Debouncing drops clicks that come right after another one; PublishTalentActivity also
    // applies its own double-click check before publishing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back, company, type, site and description areas are click-only and have no fields, so
    // only their views are kept.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.issue_company_info_text_input, "method 'onViewClicked'");
    companyInfoInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.issue_job_type_text_choose, "method 'onViewClicked'");
    jobTypeChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.issue_job_site_text_choose, "method 'onViewClicked'");
    jobSiteChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This id names the description area; its click opens DescribeActivity in type 1 mode.
    view = Utils.findRequiredView(source, R.id.issue_job_info_imput, "method 'onViewClicked'");
    jobInfoInputView = view;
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
    PublishTalentActivity target = this.target;
    // Clearing target first makes any later unbind call hit the exception above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields lets the released views be collected even while the activity
    // object lives on.
    target.mTvTitleTitle = null;
    target.mIssueCompanyInfoText = null;
    target.mIssueJobTypeText = null;
    target.mIssueJobNameImput = null;
    target.issue_job_site_text = null;
    target.mIssueJobInfoText = null;
    target.issue_job_button = null;

    // All six listeners are removed before their views are dropped, so none can call back into the
    // activity after unbinding.
    jobButtonView.setOnClickListener(null);
    jobButtonView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    companyInfoInputView.setOnClickListener(null);
    companyInfoInputView = null;
    jobTypeChooseView.setOnClickListener(null);
    jobTypeChooseView = null;
    jobSiteChooseView.setOnClickListener(null);
    jobSiteChooseView = null;
    jobInfoInputView.setOnClickListener(null);
    jobInfoInputView = null;
  }
}
