/*
 * Binds AnnCheckFragment's four view fields from a root view and sends clicks on the search
 * container to onClickView through a debouncing listener. unbind nulls those fields and the
 * target, removes the listener, and throws if called a second time.
 */
package com.teldano.app.ui.anntube.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnnCheckFragment_ViewBinding implements Unbinder {
    private AnnCheckFragment target;

    private View searchView;

    @UiThread
    public AnnCheckFragment_ViewBinding(final AnnCheckFragment target, View source) {
        this.target = target;

        View view;
        target.mEtNameOrIdCard = Utils.findRequiredViewAsType(source, R.id.et_nameOrIdCard, "field 'mEtNameOrIdCard'", EditText.class);
        // The search view is looked up once and used twice: as the mSearch field after a
        // type-checked cast, and as the click source.
        view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onClickView'");
        target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", LinearLayout.class);
        // Kept so unbind can detach the listener set on it.
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView();
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnnCheckFragment target = this.target;
        // target is cleared just below, so a second unbind reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtNameOrIdCard = null;
        target.mSearch = null;
        target.mRecyclerView = null;
        target.mSmartLayout = null;

        searchView.setOnClickListener(null);
        searchView = null;
    }
}
