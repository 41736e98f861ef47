/*
 * Binds MoreClassActivity's annotated view fields and click handler to views in a source view, and
 * undoes the binding in unbind. The constructor looks up each view by id, casts it to its field
 * type, and attaches debouncing listeners that forward sort and back taps to onViewClicked. It
 * keeps those two clickable views so unbind can remove their listeners. unbind clears target, so a
 * second call throws.
 */
package com.teldano.app.ui.home.education.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoreClassActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private MoreClassActivity target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View sortView;
    private View backView;

    @UiThread
    public MoreClassActivity_ViewBinding(final MoreClassActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the error raised when the view is absent.
        target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
        target.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
        // The sort view fills the mSort field and also acts as a click source.
        view = Utils.findRequiredView(source, R.id.sort, "field 'mSort' and method 'onViewClicked'");
        target.mSort = Utils.castView(view, R.id.sort, "field 'mSort'", RelativeLayout.class);
        sortView = view;
        // The debouncing listener drops taps that come too close together before forwarding to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mTitleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'mTitleLl'", LinearLayout.class);
        // The back view is bound only for clicks and has no field.
        view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreClassActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRightImg = null;
        target.mRecyclerView = null;
        target.mSmartLayout = null;
        target.mTvTitleTitle = null;
        target.mSort = null;
        target.mTitleLl = null;

        // Removing the listeners stops the views from keeping a reference to the activity.
        sortView.setOnClickListener(null);
        sortView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
