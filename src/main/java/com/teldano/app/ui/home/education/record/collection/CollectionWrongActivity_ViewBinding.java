/*
 * Connects the activity's view fields and click handler to the inflated layout, and undoes that on
 * unbind. The constructor looks up each view by id, failing when a required one is absent or of
 * the wrong type. It routes clicks on the filter icon and the back area to onViewClicked. unbind
 * clears the fields and listeners, and it can run only once.
 */
package com.teldano.app.ui.home.education.record.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionWrongActivity_ViewBinding implements Unbinder {
    private CollectionWrongActivity target;

    private View viewTitleBack;
    private View viewRightImg;

    @UiThread
    public CollectionWrongActivity_ViewBinding(final CollectionWrongActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The filter icon is both a field and a click target, so its view is kept here to detach
        // the listener later.
        view = Utils.findRequiredView(source, R.id.right_img, "field 'mRightImg' and method 'onViewClicked'");
        target.mRightImg = Utils.castView(view, R.id.right_img, "field 'mRightImg'", ImageView.class);
        viewRightImg = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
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
        CollectionWrongActivity target = this.target;
        // A second unbind throws IllegalStateException, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields and removing both listeners releases the activity's views, so none of
        // them still points to the activity.
        target.mTvTitleTitle = null;
        target.mRecyclerView = null;
        target.mRightImg = null;
        target.mSmartLayout = null;

        viewRightImg.setOnClickListener(null);
        viewRightImg = null;
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
    }
}
