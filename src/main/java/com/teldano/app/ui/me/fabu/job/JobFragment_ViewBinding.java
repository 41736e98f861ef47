/*
 * Connects JobFragment's annotated fields to views in the inflated layout, routes its two
 * clickable views to onViewClicked, and undoes all of it in unbind. The constructor looks up every
 * required id under source and casts it to the field's type. It fails with the quoted field name
 * if a view is missing or has the wrong type. The publish and refresh views are kept in fields of
 * their own so that unbind can remove their listeners after clearing the fragment's references.
 */
package com.teldano.app.ui.me.fabu.job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;
import com.teldano.app.utils.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JobFragment_ViewBinding implements Unbinder {
    private JobFragment fragment;
    /**
     * Kept only so that unbind can detach the click listener set in the constructor.
     */
    private View publishView;
    private View refreshView;
    @UiThread
    public JobFragment_ViewBinding(final JobFragment fragment, View source) {
        this.fragment = fragment;
        // findRequiredViewAsType both finds and casts; the string names the field in the error it
        // raises when the view is absent.
        fragment.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.publish, "field 'mPublish' and method 'onViewClicked'");
        fragment.mPublish = Utils.castView(view, R.id.publish, "field 'mPublish'", TextView.class);
        publishView = view;
        // DebouncingOnClickListener ignores a click that follows too closely on an earlier one
        // before calling doClick, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        fragment.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
        fragment.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        fragment.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        fragment.mTvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'mTvJobName'", TextView.class);
        fragment.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
        fragment.mTvJobCat = Utils.findRequiredViewAsType(source, R.id.tv_job_cat, "field 'mTvJobCat'", TextView.class);
        fragment.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
        fragment.mTvBen = Utils.findRequiredViewAsType(source, R.id.tv_ben, "field 'mTvBen'", TextView.class);
        fragment.mTvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'mTvStudy'", TextView.class);
        fragment.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
        fragment.mTvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'mTvBirth'", TextView.class);
        fragment.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        fragment.mTvPhone2 = Utils.findRequiredViewAsType(source, R.id.tv_phone2, "field 'mTvPhone2'", TextView.class);
        fragment.mIvYanjing = Utils.findRequiredViewAsType(source, R.id.iv_yanjing, "field 'mIvYanjing'", ImageView.class);
        fragment.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", CircleImageView.class);
        fragment.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        fragment.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", LinearLayout.class);
        // The refresh view is bound the same way as publish: the field and the click method share
        // one lookup.
        View tv_refresh = Utils.findRequiredView(source,R.id.tv_refresh,"field 'tv_refresh' and method 'onViewClicked'");
        fragment.tv_refresh = Utils.castView(tv_refresh,R.id.tv_refresh,"field 'tv_refresh'",TextView.class);
        refreshView = tv_refresh;
        tv_refresh.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        fragment.tv_refresh_time = Utils.findRequiredViewAsType(source,R.id.tv_refresh_time,"field 'tv_refresh_time'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JobFragment fragment = this.fragment;
        // A null fragment means unbind already ran, so a second call throws instead of clearing
        // the fields twice.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The fragment reference is cleared before the view fields, so any later unbind fails the
        // check above.
        this.fragment = null;

        fragment.mTvEmpty = null;
        fragment.mPublish = null;
        fragment.mSmartLayout = null;
        fragment.mTvName = null;
        fragment.mTvMoney = null;
        fragment.mTvJobName = null;
        fragment.mTvSex = null;
        fragment.mTvJobCat = null;
        fragment.mTvCity = null;
        fragment.mTvBen = null;
        fragment.mTvStudy = null;
        fragment.mTvYear = null;
        fragment.mTvBirth = null;
        fragment.mTvPhone = null;
        fragment.mTvPhone2 = null;
        fragment.mIvYanjing = null;
        fragment.mIvImg = null;
        fragment.mTvDesc = null;
        fragment.head = null;
        fragment.tv_refresh = null;
        fragment.tv_refresh_time = null;

        // The listeners are removed so that the views no longer hold the fragment through the
        // anonymous click handlers.
        publishView.setOnClickListener(null);
        publishView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
