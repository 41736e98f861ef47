/*
 * Looks up the five header views of a HomeFragment.HeaderViewHolder inside a given root view and
 * stores them in the holder's fields. It clears those fields again when unbind is called. The
 * constructor does every lookup at once, so the fields are usable as soon as it returns, and
 * unbind can succeed only once.
 */
package com.teldano.app.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldano.app.R;
import com.youth.banner.Banner;

public class HomeFragment$HeaderViewHolder_ViewBinding implements Unbinder {
    private HomeFragment.HeaderViewHolder target;

    @UiThread
    public HomeFragment$HeaderViewHolder_ViewBinding(HomeFragment.HeaderViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the stated
        // class, and the quoted field name appears in that error.
        target.mBan = Utils.findRequiredViewAsType(source, R.id.ban, "field 'mBan'", Banner.class);
        target.mHomeTabRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_tab_recyclerView, "field 'mHomeTabRecyclerView'", RecyclerView.class);
        target.mHomeIvImge = Utils.findRequiredViewAsType(source, R.id.home_iv_imge, "field 'mHomeIvImge'", ImageView.class);
        target.mHomeBianminRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_bianmin_recyclerView, "field 'mHomeBianminRecyclerView'", RecyclerView.class);
        target.mTextViewChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'mTextViewChange'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment.HeaderViewHolder target = this.target;
        // A second unbind fails here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBan = null;
        target.mHomeTabRecyclerView = null;
        target.mHomeIvImge = null;
        target.mHomeBianminRecyclerView = null;
        target.mTextViewChange = null;
    }
}
