/*
 * Butter Knife binder for MyVipActivity. The constructor finds the title text, tab layout and view
 * pager in the given root view, stores them in the activity's fields, and wires the back button to
 * onViewClicked. unbind reverses this and can succeed only once.
 */
package com.teldano.app.ui.me.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;
import com.teldano.app.utils.view.NoScallViewPager;

public class MyVipActivity_ViewBinding implements Unbinder {
    private MyVipActivity target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View viewTitleBack;

    @UiThread
    public MyVipActivity_ViewBinding(final MyVipActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", NoScallViewPager.class);
        // findRequiredView throws if the back-button id is absent from the inflated layout.
        view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
        viewTitleBack = view;
        // The debouncing listener ignores a click that follows another too closely, so a quick
        // double tap calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyVipActivity target = this.target;
        // Clearing target right after this check makes a second unbind throw here instead of
        // nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitleTitle = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
    }
}
