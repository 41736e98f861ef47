/*
 * Binds recorded video course rows with the name, creation date and cover image, and clears the
 * order number and price. Taps on the delete view reach the host through the adapter's child click
 * listener, with the row position.
 */
package com.teldano.app.adapter.education.my;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.education.my.VideoCourseBean;

import java.util.List;

//录播（视频）适配器
public class VideoCourseAdapter extends BaseQuickAdapter<VideoCourseBean, BaseViewHolder> {
    public VideoCourseAdapter(int layoutResId, @Nullable List<VideoCourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCourseBean item) {
        helper.setText(R.id.class_name, item.getCourseName())
                .setText(R.id.orderNum, "")
                .setText(R.id.payDate,item.getCreateDate());
        // Either branch ends with empty price text, because the second setText overwrites the
        // first.
        if (item.getIsFree() == 0) {
            helper.setText(R.id.price, "VIP");
            helper.setText(R.id.price,"");
        } else {
            helper.setText(R.id.price, "免费");
            helper.setText(R.id.price,"");
        }

        // Glide loads the cover from a fixed base address plus the item's image path, with the
        // same drawable as the placeholder and on error.
        Glide.with(mContext).load("http://img.example/study/" + item.getImage()).apply(new RequestOptions().placeholder(R.drawable.long_load_image)).apply(new RequestOptions().error(R.drawable.long_load_image)).into((ImageView) helper.getView(R.id.orderImage));
        helper.addOnClickListener(R.id.delete);
    }
}
