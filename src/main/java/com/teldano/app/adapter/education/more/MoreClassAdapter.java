/*
 * Binds course list cards: name, hour count, subtitle, a free or VIP tag, and a cover image that
 * Glide loads with rounded corners. The cover path from each item is appended to a fixed base
 * address. The int passed to the second constructor is kept as the display mode.
 */
package com.teldano.app.adapter.education.more;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.education.more.MoreClassBean;

import java.util.List;

//课程列表适配器
public class MoreClassAdapter extends BaseQuickAdapter<MoreClassBean.ContentBean, BaseViewHolder> {
    /**
     * Display mode from the second constructor; it stays 0 when the two-argument constructor is
     * used.
     */
    private int type = 0;

    public MoreClassAdapter(int layoutResId, @Nullable List<MoreClassBean.ContentBean> data) {
        super(layoutResId, data);

    }

    public MoreClassAdapter(int layoutResId, @Nullable List<MoreClassBean.ContentBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreClassBean.ContentBean item) {
        helper.setText(R.id.class_name, item.getCourseName())
                .setText(R.id.class_hour, "课时:" + item.getHours())
                .setText(R.id.count, "" + item.getCourseSubName());

        TextView isFree = helper.getView(R.id.tv_isFree);
        if (type == 1) {
            isFree.setVisibility(View.GONE);
        } else {
            isFree.setVisibility(View.GONE);
        }
        TextView price = helper.getView(R.id.price);

        // isFree equal to 1 means free; any other value, 0 included, gets the VIP text and
        // background on both the price view and the badge.
        if (item.getIsFree() == 1) {
            price.setText("免费");
            isFree.setText("免费");
            isFree.setBackground(mContext.getResources().getDrawable(R.drawable.mian_text_bg));

        } else {
            price.setText("VIP");
            isFree.setText("VIP");
            isFree.setBackground(mContext.getResources().getDrawable(R.drawable.vip_text_bg));
        }
        RequestOptions options2 = new RequestOptions();
        options2.placeholder(R.drawable.long_load_image);
        // RoundedCorners takes its radius in pixels, so the corners are 6 px whatever the screen
        // density.
        RequestOptions options = new RequestOptions().transform(new RoundedCorners(6));
        // Glide applies the options in order, so the rounding comes after the placeholder and the
        // error image, which is the same drawable as the placeholder.
        Glide.with(mContext).load("http://img.example/study/" + item.getImage()).
                apply(new RequestOptions().placeholder(R.drawable.long_load_image))
                .apply(new RequestOptions().error(R.drawable.long_load_image))
                .apply(options)
                .into((ImageView) helper.getView(R.id.item_image));
    }
}
