/*
 * Connects CommentsClassFragment's fields to views found in the inflated layout root and routes
 * taps on tv_adjust to onViewClicked through a debouncing listener. unbind reverses all of this so
 * the fragment holds no view references after teardown.
 */
package com.teldano.app.ui.home.education.details.comments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentsClassFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private CommentsClassFragment target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    private View adjustView;

    @UiThread
    public CommentsClassFragment_ViewBinding(final CommentsClassFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw when a view is missing or has the wrong type, so layout
        // mismatches fail at bind time.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
        target.totalCount = Utils.findRequiredViewAsType(source, R.id.totalCount, "field 'totalCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_adjust, "method 'onViewClicked'");
        adjustView = view;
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
        CommentsClassFragment target = this.target;
        // Calling unbind a second time is rejected with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartLayout = null;
        target.totalCount = null;

        adjustView.setOnClickListener(null);
        adjustView = null;
    }
}
