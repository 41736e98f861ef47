/*
 * Connects a BuyMealFragment to the views of its layout: the avatar, the name, the package grid,
 * the header row and the content container. The constructor looks up each id in source and assigns
 * it to the fragment field. unbind clears those fields once, and a second call throws.
 */
package com.teldano.app.ui.vip.meal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldano.app.R;
import com.teldano.app.utils.view.CircleImageView;

public class BuyMealFragment_ViewBinding implements Unbinder {
    private BuyMealFragment target;

    @UiThread
    public BuyMealFragment_ViewBinding(BuyMealFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has a different class,
        // and the quoted field name appears in that error.
        target.mCivImg = Utils.findRequiredViewAsType(source, R.id.civ_img, "field 'mCivImg'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.totalLin, "field 'mLinearLayout'", LinearLayout.class);
        target.allContent = Utils.findRequiredViewAsType(source, R.id.allContent, "field 'allContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyMealFragment target = this.target;
        // target is cleared before the fields, so any later unbind call fails here instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCivImg = null;
        target.mTvName = null;
        target.mRecyclerView = null;
        target.mLinearLayout = null;
        target.allContent = null;
    }
}
