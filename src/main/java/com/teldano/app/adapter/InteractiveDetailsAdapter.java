/*
 * Binds the comments under a discussion post. Glide loads each commenter's avatar with placeholder
 * and error drawables, and the row shows the name, comment text, formatted date and reply count.
 * BaseQuickAdapter calls convert for each row it binds.
 */
package com.teldano.app.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.InteractiveDetailsBean;
import com.teldano.app.utils.DateUtils;

import java.util.List;

public class InteractiveDetailsAdapter extends BaseQuickAdapter<InteractiveDetailsBean.CommentsBean, BaseViewHolder> {

    public InteractiveDetailsAdapter(int layoutResId, @Nullable List<InteractiveDetailsBean.CommentsBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, InteractiveDetailsBean.CommentsBean item) {

        Glide.with(mContext).load(item.getPinglunrentouxiang())
                .placeholder(R.drawable.loading_img)
                .error(R.drawable.error_img)
                .into((ImageView) helper.getView(R.id.civ_head));
        // The reply count is followed by 条回复 (replies), so a count of 3 shows as 3条回复.
        helper.setText(R.id.tv_name, item.getPinglunrenname())
                .setText(R.id.tv_content, item.getCommen())
                .setText(R.id.tv_time, DateUtils.formatYear(item.getCreate_date()))
                .setText(R.id.tv_num, item.getHfnum() + "条回复");


    }
}
