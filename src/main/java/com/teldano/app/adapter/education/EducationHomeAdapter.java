/*
 * Renders one course card per item: name, labelled hour count, sub-name, a price label and a
 * rounded cover image. The isFree flag picks between the VIP and free label and badge styling.
 * Glide loads the cover from a fixed base address plus the item's image name.
 */
package com.teldano.app.adapter.education;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.education.EducationHomeDataBean;

import java.util.List;

public class EducationHomeAdapter extends BaseQuickAdapter<EducationHomeDataBean.PageBean.ContentBean, BaseViewHolder> {
    public EducationHomeAdapter(int layoutResId, @Nullable List<EducationHomeDataBean.PageBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EducationHomeDataBean.PageBean.ContentBean item) {
        // The container is made visible on every bind, so a reused holder does not keep any
        // earlier visibility state.
        RelativeLayout r = helper.getView(R.id.rlayout);
        r.setVisibility(View.VISIBLE);
        // Here the count view shows the course sub-name, and the empty-string prefix makes the
        // value a String.
        helper.setText(R.id.class_name, item.getCourseName())
                .setText(R.id.class_hour, "课时:" + item.getHours())
                .setText(R.id.count, "" + item.getCourseSubName());

        TextView price = helper.getView(R.id.price);
        TextView isFree = helper.getView(R.id.tv_isFree);
        // The badge starts hidden on each bind; the branch below still sets its text and
        // background.
        isFree.setVisibility(View.GONE);
        // An isFree of 0 means VIP, and any other value is treated as free, so 1 or 2 both show
        // the free label. The price text and the badge get matching text and background.
        if (item.getIsFree() == 0) {
            price.setText("VIP");
            isFree.setText("VIP");
            isFree.setBackground(mContext.getResources().getDrawable(R.drawable.vip_text_bg));
        } else {
            price.setText("免费");
            isFree.setText("免费");
            isFree.setBackground(mContext.getResources().getDrawable(R.drawable.mian_text_bg));
        }

        RequestOptions override = new RequestOptions()
                .error(R.drawable.long_load_image);

        // rounded corners with a radius of 6
        RequestOptions into = RequestOptions.bitmapTransform(new RoundedCorners(6));
        // The item's image name is appended to a fixed base address. The long loading image serves
        // as both placeholder and error image, and the rounded-corner transform from the options
        // above is applied last.
        Glide.with(mContext)
                .load("http://media.example/files/" + item.getImage())
                .placeholder(R.drawable.long_load_image)
                .error(R.drawable.long_load_image)
                .apply(into)
                .into((ImageView) helper.getView(R.id.item_image));
    }
}
