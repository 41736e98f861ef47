/*
 * Binds the learned-courses list from HaveSeeCourseBean entries. Course name, hours and cover come
 * from the nested book object, and the date comes from the entry itself. The order number and
 * price are blanked and the rl block is hidden, so these rows show no order details.
 */
package com.teldano.app.adapter.education.my;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.education.my.HaveSeeCourseBean;

import java.util.List;

//已学课程
public class BoughtCourseAdapter extends BaseQuickAdapter<HaveSeeCourseBean.ContentBean, BaseViewHolder> {
    public BoughtCourseAdapter(int layoutResId, @Nullable List<HaveSeeCourseBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HaveSeeCourseBean.ContentBean item) {
        // getBook() must not be null for any entry, since every field except the date is read
        // through it.
        helper.setText(R.id.class_name, item.getBook().getCourseName())
                .setText(R.id.class_hour, "课时：" + item.getBook().getHours())
                .setText(R.id.orderNum, "")
                .setText(R.id.payDate,item.getCreateDate());

        // Both branches leave the price view empty, because the last setText in each one sets
        // empty text.
        if (item.getBook().getIsFree() == 0) {
            helper.setText(R.id.price, "");
        } else {
            helper.setText(R.id.price, "免费");
            helper.setText(R.id.price,"");
        }
        // Glide loads the cover and uses the same drawable as the placeholder and on error.
        Glide.with(mContext).load("http://img.example/study/" + item.getBook().getImage()).apply(new RequestOptions().placeholder(R.drawable.long_load_image)).apply(new RequestOptions().error(R.drawable.long_load_image)).into((ImageView) helper.getView(R.id.orderImage));

        RelativeLayout rl= (RelativeLayout) helper.getView(R.id.rl);
        rl.setVisibility(View.GONE);
    }
}
