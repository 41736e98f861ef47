/*
 * Connects ResumeActivity's layout to the activity. It fills ten annotated fields with views and
 * attaches debounced click listeners that send six views to onViewClicked, keeping each clicked
 * view so unbind can detach it. The save label and the avatar are both a field and a click target,
 * so each is looked up once and then cast. unbind clears the fields and listeners and may run only
 * once.
 */
package com.teldano.app.ui.fabu.job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ResumeActivity_ViewBinding implements Unbinder {
  private ResumeActivity target;

  private View viewRightTv;

  private View viewLlTitleBack;

  private View viewIssueJobHead;

  private View viewIssueJobIntentionTextChoose;

  private View viewIssueMeIntroduceTextChoose;

  private View viewIssueMeInfoTextChoose;

  /**
   * Must run on the UI thread against the inflated root; a missing id or a wrong view type throws,
   * and the message names the field or method.
   */
  @UiThread
  public ResumeActivity_ViewBinding(final ResumeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
    // Looked up as a plain View first so one reference serves both the field cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
    viewRightTv = view;
    // The debouncing listener ignores further clicks until the main thread has run its posted
    // re-enable, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.issue_job_head, "field 'mIssueJobHead' and method 'onViewClicked'");
    target.mIssueJobHead = Utils.castView(view, R.id.issue_job_head, "field 'mIssueJobHead'", ImageView.class);
    viewIssueJobHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only displayed need no listener, so they are looked up and cast in one step.
    target.mIssueJobMyname = Utils.findRequiredViewAsType(source, R.id.issue_job_myname, "field 'mIssueJobMyname'", TextView.class);
    target.mIssueJobShowinfo = Utils.findRequiredViewAsType(source, R.id.issue_job_showinfo, "field 'mIssueJobShowinfo'", TextView.class);
    target.mIssueJobResumeName = Utils.findRequiredViewAsType(source, R.id.issue_job_resumeName, "field 'mIssueJobResumeName'", EditText.class);
    target.mIssueMeInfoText = Utils.findRequiredViewAsType(source, R.id.issue_me_info_text, "field 'mIssueMeInfoText'", TextView.class);
    target.mIssueJobIntentionText = Utils.findRequiredViewAsType(source, R.id.issue_job_intention_text, "field 'mIssueJobIntentionText'", TextView.class);
    target.mIssueMeIntroduceText = Utils.findRequiredViewAsType(source, R.id.issue_me_introduce_text, "field 'mIssueMeIntroduceText'", TextView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    // These views are only click targets, so only the listener and the saved reference are needed.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
    viewLlTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.issue_me_info_text_choose, "method 'onViewClicked'");
    viewIssueMeInfoTextChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.issue_job_intention_text_choose, "method 'onViewClicked'");
    viewIssueJobIntentionTextChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.issue_me_introduce_text_choose, "method 'onViewClicked'");
    viewIssueMeIntroduceTextChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is nulled.
    ResumeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity finds null.
    target.mTvTitleTitle = null;
    target.mRightTv = null;
    target.mIssueJobHead = null;
    target.mIssueJobMyname = null;
    target.mIssueJobShowinfo = null;
    target.mIssueJobResumeName = null;
    target.mIssueMeInfoText = null;
    target.mIssueJobIntentionText = null;
    target.mIssueMeIntroduceText = null;
    target.mSmartLayout = null;

    // Removes the listeners from the stored views, because their anonymous classes reference the
    // activity.
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
    viewIssueJobHead.setOnClickListener(null);
    viewIssueJobHead = null;
    viewLlTitleBack.setOnClickListener(null);
    viewLlTitleBack = null;
    viewIssueMeInfoTextChoose.setOnClickListener(null);
    viewIssueMeInfoTextChoose = null;
    viewIssueJobIntentionTextChoose.setOnClickListener(null);
    viewIssueJobIntentionTextChoose = null;
    viewIssueMeIntroduceTextChoose.setOnClickListener(null);
    viewIssueMeIntroduceTextChoose = null;
  }
}
