/*
 * Binds each pending-check entry to one list row. Name, ID card, status, type and a labelled
 * registration date are set as text. The photo is loaded through Glide. The library calls convert
 * for each row it binds and reuses holders, so every view here is set again on each bind.
 */
package com.teldano.app.adapter.anntube;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.ann.CheckPendingBean;

import java.util.List;

public class AnnCheckListAdapter extends BaseQuickAdapter<CheckPendingBean, BaseViewHolder> {
    public AnnCheckListAdapter(int layoutResId, @Nullable List<CheckPendingBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckPendingBean item) {
        helper.setText(R.id.tv_name,item.getName())
                .setText(R.id.idCard,item.getIdCard())
                .setText(R.id.status,item.getStatus())
                .setText(R.id.tv_type,item.getType())
                .setText(R.id.time,"报名日期："+item.getTime());
        // The default photo is both the placeholder and the error image, so a reused row shows it
        // instead of an earlier row's picture while the new one loads or if loading fails.
        Glide.with(mContext).load(item.getImageUrl())
                .placeholder(R.drawable.defaultphoto)
                .error(R.drawable.defaultphoto).into((ImageView) helper.getView(R.id.photo));
    }
}
