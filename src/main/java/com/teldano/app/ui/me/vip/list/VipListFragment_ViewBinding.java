/*
 * Butter Knife binder for VipListFragment. The constructor finds the RecyclerView and
 * SmartRefreshLayout in the inflated root and assigns them to the fragment's fields, throwing if
 * either id is missing. unbind clears those fields again.
 */
package com.teldano.app.ui.me.vip.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldano.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VipListFragment_ViewBinding implements Unbinder {
    private VipListFragment target;

    @UiThread
    public VipListFragment_ViewBinding(VipListFragment target, View source) {
        this.target = target;


        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipListFragment target = this.target;
        // target is nulled right after this check, so only the first unbind succeeds and any
        // repeat throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartLayout = null;
    }
}
