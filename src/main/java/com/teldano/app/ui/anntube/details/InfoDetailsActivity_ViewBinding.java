/*
 * Connects InfoDetailsActivity's fields to views under a given root and routes clicks from six
 * views to its onViewClicked; unbind undoes all of it. The constructor looks up each required id,
 * casts it where a field takes the view, and keeps every clickable view in its own field so unbind
 * can remove that view's listener. Four clickable views, the title back and the sex, schooling and
 * birthday rows, are kept only for that purpose and have no activity field. unbind may run once:
 * it clears the activity reference, nulls each activity field, then detaches the listeners.
 */
package com.teldano.app.ui.anntube.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;
import com.teldano.app.utils.view.CircleImageView;

/**
 * 人员信息详情
 */
public class InfoDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private InfoDetailsActivity activity;
    private View viewRightTv;
    private View viewTitleBack;
    private View viewPhoto;
    private View viewSex;
    private View viewSchooling;
    private View viewBrithday;

    @UiThread
    public InfoDetailsActivity_ViewBinding(InfoDetailsActivity activity, View source) {
        this.activity = activity;
        View view;
        activity.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onViewClicked'");
        activity.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
        viewRightTv = view;
        // Each listener captures the constructor's activity parameter, not the field, so clearing
        // the field alone would not stop clicks; this is why unbind also removes every listener.
        // DebouncingOnClickListener drops a click that arrives before the main thread has run the
        // reset posted by the previous click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.photo, "field 'mPhoto' and method 'onViewClicked'");
        activity.mPhoto = Utils.castView(view, R.id.photo, "field 'mPhoto'", CircleImageView.class);
        viewPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
        activity.mSex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mSex'", TextView.class);
        activity.mSchooling = Utils.findRequiredViewAsType(source, R.id.schooling, "field 'mSchooling'", TextView.class);
        activity.mBrithday = Utils.findRequiredViewAsType(source, R.id.brithday, "field 'mBrithday'", TextView.class);
        activity.mIdCard = Utils.findRequiredViewAsType(source, R.id.idCard, "field 'mIdCard'", EditText.class);
        activity.mTelPhone = Utils.findRequiredViewAsType(source, R.id.telPhone, "field 'mTelPhone'", EditText.class);
        activity.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
        viewTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onViewClicked'");
        viewSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_schooling, "method 'onViewClicked'");
        viewSchooling = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_brithday, "method 'onViewClicked'");
        viewBrithday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The activity reference is read and nulled before anything else, so a repeat call hits
        // the check and throws IllegalStateException.
        InfoDetailsActivity source = this.activity;
        if (source == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        source.mTvTitleTitle = null;
        source.mRightTv = null;
        source.mPhoto = null;
        source.mName = null;
        source.mSex = null;
        source.mSchooling = null;
        source.mBrithday = null;
        source.mIdCard = null;
        source.mTelPhone = null;
        source.mEmail = null;
        // Listeners can still be removed after the activity fields are nulled, because these
        // cached view fields, not the activity's, hold the views.
        viewRightTv.setOnClickListener(null);
        viewRightTv = null;
        viewPhoto.setOnClickListener(null);
        viewPhoto = null;
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewSex.setOnClickListener(null);
        viewSex = null;
        viewSchooling.setOnClickListener(null);
        viewSchooling = null;
        viewBrithday.setOnClickListener(null);
        viewBrithday = null;
    }
}
