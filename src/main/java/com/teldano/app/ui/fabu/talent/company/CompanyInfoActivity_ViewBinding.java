/*
 * Binds the views of CompanyInfoActivity's layout into its fields with ButterKnife and releases
 * them again. The constructor looks up each view by resource id in the source view and stores it
 * on the target. For six clickable views it also installs a debounced listener that forwards to
 * the activity's single onViewClicked method. Those six views are kept in this object's own
 * fields, because unbind first nulls the activity's fields and then still needs the views to
 * remove their listeners. The binding is single-use: unbind may run once.
 */
package com.teldano.app.ui.fabu.talent.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the activity being bound; a null value here marks that unbind has already run.
 */
public class CompanyInfoActivity_ViewBinding implements Unbinder {
  private CompanyInfoActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's own field for this view has
   * been cleared.
   */
  private View viewRightTv;

  private View viewEnterpriseIsok;

  private View viewIssueTypeCheck;

  private View viewJobChecksiteText;

  private View viewIssueUploading;

  /**
   * The only reference to the back view, since the activity has no field for it; unbind needs it
   * to remove the listener.
   */
  private View viewTitleBack;

  @UiThread
  public CompanyInfoActivity_ViewBinding(final CompanyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onViewClicked'");
    // The cast checks that the view found under this id is a TextView; a different widget type
    // throws, with the quoted field in the message.
    target.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
    viewRightTv = view;
    // Every clickable view shares one handler, onViewClicked, which must tell the cases apart by
    // the clicked view's id; the debouncing listener drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterprise_isok, "field 'mEnterpriseIsok' and method 'onViewClicked'");
    target.mEnterpriseIsok = Utils.castView(view, R.id.enterprise_isok, "field 'mEnterpriseIsok'", TextView.class);
    viewEnterpriseIsok = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIssueEnterpriseType = Utils.findRequiredViewAsType(source, R.id.issue_enterprise_type, "field 'mIssueEnterpriseType'", TextView.class);
    target.mIssueIssueCompanyType = Utils.findRequiredViewAsType(source, R.id.issue_issue_company_type, "field 'mIssueIssueCompanyType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.issue_issue_type_check, "field 'mIssueIssueTypeCheck' and method 'onViewClicked'");
    target.mIssueIssueTypeCheck = Utils.castView(view, R.id.issue_issue_type_check, "field 'mIssueIssueTypeCheck'", LinearLayout.class);
    viewIssueTypeCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIssueIssueTypeRv = Utils.findRequiredViewAsType(source, R.id.issue_issue_type_rv, "field 'mIssueIssueTypeRv'", RecyclerView.class);
    target.mIssueIssueCompanyName = Utils.findRequiredViewAsType(source, R.id.issue_issue_company_name, "field 'mIssueIssueCompanyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.issue_job_checksite_text, "field 'mIssueJobChecksiteText' and method 'onViewClicked'");
    target.mIssueJobChecksiteText = Utils.castView(view, R.id.issue_job_checksite_text, "field 'mIssueJobChecksiteText'", TextView.class);
    viewJobChecksiteText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIssueIssueCompanySite = Utils.findRequiredViewAsType(source, R.id.issue_issue_company_site, "field 'mIssueIssueCompanySite'", EditText.class);
    target.mIssueIssueContactsName = Utils.findRequiredViewAsType(source, R.id.issue_issue_contacts_name, "field 'mIssueIssueContactsName'", EditText.class);
    target.mIssueIssuePhone = Utils.findRequiredViewAsType(source, R.id.issue_issue_phone, "field 'mIssueIssuePhone'", EditText.class);
    target.mIssueIssueZZLX = Utils.findRequiredViewAsType(source, R.id.issue_issue_ZZLX, "field 'mIssueIssueZZLX'", EditText.class);
    target.mIssueIssueSynopsis = Utils.findRequiredViewAsType(source, R.id.issue_issue_synopsis, "field 'mIssueIssueSynopsis'", EditText.class);
    view = Utils.findRequiredView(source, R.id.issue_issue_uploading, "field 'mIssueIssueUploading' and method 'onViewClicked'");
    target.mIssueIssueUploading = Utils.castView(view, R.id.issue_issue_uploading, "field 'mIssueIssueUploading'", ImageView.class);
    viewIssueUploading = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Bound for its click only; the description names just the method because no field receives
    // this view.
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
    CompanyInfoActivity target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping this reference lets the activity be collected once its views are gone.
    this.target = null;

    target.mTvTitleTitle = null;
    target.mRightTv = null;
    target.mEnterpriseIsok = null;
    target.mIssueEnterpriseType = null;
    target.mIssueIssueCompanyType = null;
    target.mIssueIssueTypeCheck = null;
    target.mIssueIssueTypeRv = null;
    target.mIssueIssueCompanyName = null;
    target.mIssueJobChecksiteText = null;
    target.mIssueIssueCompanySite = null;
    target.mIssueIssueContactsName = null;
    target.mIssueIssuePhone = null;
    target.mIssueIssueZZLX = null;
    target.mIssueIssueSynopsis = null;
    target.mIssueIssueUploading = null;
    target.mRelativeLayout = null;
    target.mRefreshLayout = null;

    // The anonymous listeners capture the activity, so leaving them on the views would keep it
    // reachable.
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
    viewEnterpriseIsok.setOnClickListener(null);
    viewEnterpriseIsok = null;
    viewIssueTypeCheck.setOnClickListener(null);
    viewIssueTypeCheck = null;
    viewJobChecksiteText.setOnClickListener(null);
    viewJobChecksiteText = null;
    viewIssueUploading.setOnClickListener(null);
    viewIssueUploading = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
