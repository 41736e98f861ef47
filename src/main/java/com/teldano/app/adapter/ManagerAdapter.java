/*
 * Binds records to rows, choosing between two field layouts by the type given to the constructor.
 * In both layouts Glide loads the record's image and the name view is filled. The validity
 * timestamp is formatted by DateUtils.formatTimestamp and shown after 有效期： (validity period).
 */
package com.teldano.app.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.ManagerBean;
import com.teldano.app.utils.DateUtils;

import java.util.List;

public class ManagerAdapter extends BaseQuickAdapter<ManagerBean, BaseViewHolder> {

    /**
     * Stays 0 when the two-argument constructor is used, which selects the second layout.
     */
    private int type;

    public ManagerAdapter(int layoutResId, @Nullable List<ManagerBean> data) {
        super(layoutResId, data);
    }

    public ManagerAdapter(int layoutResId, @Nullable List<ManagerBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ManagerBean item) {
        // Type 1 puts the category name in zs_kinds, the validity in zzlb_name and the type_zy
        // name in time; any other type puts the category name in zzlb_name and the validity in
        // time.
        if (type == 1) {
            helper.setText(R.id.zs_kinds, item.getType_lb_name())
                    .setText(R.id.zzlb_name, "有效期：" + DateUtils.formatTimestamp(item.getDate_yxq()))
                    .setText(R.id.time, item.getType_zy_name());
            Glide.with(mContext).load(item.getImage_zs())
                    .placeholder(R.drawable.loading_img)
                    .error(R.drawable.error_img)
                    .into((ImageView) helper.getView(R.id.image_photo));
        }else{
            helper.setText(R.id.zzlb_name, item.getType_lb_name())
                    .setText(R.id.time, "有效期：" + DateUtils.formatTimestamp(item.getDate_yxq()));
            Glide.with(mContext).load(item.getImage_zs())
                    .placeholder(R.drawable.loading_img)
                    .error(R.drawable.error_img)
                    .into((ImageView) helper.getView(R.id.image_photo));
        }
        helper.setText(R.id.qy_name, item.getName());
    }
}
