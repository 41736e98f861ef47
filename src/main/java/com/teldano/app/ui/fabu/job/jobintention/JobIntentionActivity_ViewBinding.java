/*
 * Connects JobIntentionActivity to its layout: each field the activity reads is looked up in the
 * source view and cast to its type, and nine clickable views get listeners that forward to
 * onViewClicked. Lookups fail at once when an id is missing or has the wrong type, with a message
 * naming the field or method. References to the clickable views are kept so unbind can detach
 * their listeners and clear the activity's fields, after which this object cannot be used again.
 */
package com.teldano.app.ui.fabu.job.jobintention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * One instance per bound activity; target becomes null once unbind has run.
 */
public class JobIntentionActivity_ViewBinding implements Unbinder {
    private JobIntentionActivity target;
    /**
     * Click views are kept only so unbind can remove their listeners; right_tv is both a field and
     * a click target, the others are click targets alone.
     */
    private View rightTvView;
    private View backView;
    private View natureChooseView;
    private View fullView;
    private View partView;
    private View siteChooseView;
    private View territoryChooseView;
    private View jobChooseView;
    private View moneyChooseView;

    /**
     * Every lookup here is required, so the activity's layout must already contain all these ids
     * when this runs on the UI thread.
     */
    @UiThread
    public JobIntentionActivity_ViewBinding(JobIntentionActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so an error message points at what
        // needs the view.
        view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onViewClicked'");
        target.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
        rightTvView = view;
        // The library's debouncing listener ignores clicks on any of these views until a re-enable
        // it posts to the main thread has run, then calls onViewClicked with the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are only looked up and cast; they get no listener.
        target.mIssueJobIntentionNature = Utils.findRequiredViewAsType(source, R.id.issue_job_intention_nature, "field 'mIssueJobIntentionNature'", TextView.class);
        target.issue_job_intention_check_job = Utils.findRequiredViewAsType(source, R.id.issue_job_intention_check_job, "field 'issue_job_intention_check_job'", LinearLayout.class);
        target.mIssueJobIntentionSite = Utils.findRequiredViewAsType(source, R.id.issue_job_intention_site, "field 'mIssueJobIntentionSite'", TextView.class);
        target.mIssueJobIntentionTerritoy = Utils.findRequiredViewAsType(source, R.id.issue_job_intention_territoy, "field 'mIssueJobIntentionTerritoy'", TextView.class);
        target.mIssueJobIntentionJob = Utils.findRequiredViewAsType(source, R.id.issue_job_intention_job, "field 'mIssueJobIntentionJob'", TextView.class);
        target.mIssueJobIntentionMoney = Utils.findRequiredViewAsType(source, R.id.issue_job_intention_money, "field 'mIssueJobIntentionMoney'", TextView.class);
        target.mIssueJobWantMoneyMin = Utils.findRequiredViewAsType(source, R.id.issue_job_want_money_min, "field 'mIssueJobWantMoneyMin'", EditText.class);
        target.mIssueJobWantMoneyMax = Utils.findRequiredViewAsType(source, R.id.issue_job_want_money_max, "field 'mIssueJobWantMoneyMax'", EditText.class);
        target.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
        target.issue_job_want_money_input = Utils.findRequiredViewAsType(source, R.id.issue_job_want_money_input, "field 'issue_job_want_money_input'", LinearLayout.class);
        target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
        // From here on the views are click targets only, and their ids are what onViewClicked
        // switches on.
        view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.issue_job_intention_nature_choose, "method 'onViewClicked'");
        natureChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.issue_job_intention_full, "method 'onViewClicked'");
        fullView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.issue_job_intention_part, "method 'onViewClicked'");
        partView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.issue_job_intention_site_choose, "method 'onViewClicked'");
        siteChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.issue_job_intention_territoy_choose, "method 'onViewClicked'");
        territoryChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.issue_job_intention_job_chooose, "method 'onViewClicked'");
        jobChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.issue_job_intention_money_choose, "method 'onViewClicked'");
        moneyChooseView = view;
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
        JobIntentionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views; any later use of them
        // in the activity would throw.
        target.mRightTv = null;
        target.mIssueJobIntentionNature = null;
        target.issue_job_intention_check_job = null;
        target.mIssueJobIntentionSite = null;
        target.mIssueJobIntentionTerritoy = null;
        target.mIssueJobIntentionJob = null;
        target.mIssueJobIntentionMoney = null;
        target.mIssueJobWantMoneyMin = null;
        target.mIssueJobWantMoneyMax = null;
        target.mTvTitleTitle = null;
        target.issue_job_want_money_input = null;
        target.mSmartLayout = null;

        // Removing the listeners stops taps from reaching the activity after unbind.
        rightTvView.setOnClickListener(null);
        rightTvView = null;
        backView.setOnClickListener(null);
        backView = null;
        natureChooseView.setOnClickListener(null);
        natureChooseView = null;
        fullView.setOnClickListener(null);
        fullView = null;
        partView.setOnClickListener(null);
        partView = null;
        siteChooseView.setOnClickListener(null);
        siteChooseView = null;
        territoryChooseView.setOnClickListener(null);
        territoryChooseView = null;
        jobChooseView.setOnClickListener(null);
        jobChooseView = null;
        moneyChooseView.setOnClickListener(null);
        moneyChooseView = null;
    }
}
