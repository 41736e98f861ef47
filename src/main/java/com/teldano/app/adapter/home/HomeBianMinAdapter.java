/*
 * Binds each HomeJGBean to a row by writing its name into one text view and its image id onto the
 * icon view. The layout id passed to the constructor must contain both of these views.
 */
package com.teldano.app.adapter.home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.HomeJGBean;

import java.util.List;

public class HomeBianMinAdapter extends BaseQuickAdapter<HomeJGBean, BaseViewHolder> {
    public HomeBianMinAdapter(int layoutResId, @Nullable List<HomeJGBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeJGBean item) {
        helper.setText(R.id.tv_bianmin, item.getName());
        // getImageId is passed as a drawable resource id, not as a path or address.
        helper.setImageResource(R.id.image_bianmin_icon, item.getImageId());
    }
}
