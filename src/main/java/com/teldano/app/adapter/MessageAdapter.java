/*
 * Binds each MessageBean.ContentBean to a message row with its formatted creation timestamp, its
 * title and a picture that Glide loads from getPicture_url().
 */
package com.teldano.app.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.MessageBean;
import com.teldano.app.utils.DateUtils;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean.ContentBean, BaseViewHolder> {
    public MessageAdapter(int layoutResId, @Nullable List<MessageBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.ContentBean item) {
        helper.setText(R.id.msg_system_time, DateUtils.formatTimestamp(item.getCreate_date()))
                .setText(R.id.msg_system_title, item.getTitle());
        ImageView imageView = helper.getView(R.id.msg_system_image);
        String url = item.getPicture_url();
        // Glide shows loading_img while the request runs and the error drawable if loading fails.
        // centerCrop fills the ImageView and crops what overflows, and the request is tied to
        // mContext.
        Glide.with(mContext).load(url)
                .placeholder(R.drawable.loading_img)
                .error(R.drawable.error)
                .centerCrop()
                .into(imageView);
    }
}
