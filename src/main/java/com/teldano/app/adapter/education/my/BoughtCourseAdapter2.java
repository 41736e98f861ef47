/*
 * Binds the list of studyable courses from HaveBoughtCourse entries: name, hours, order code, pay
 * date, price and cover. It makes the rl block visible on every bind, so the order details are
 * always shown.
 */
package com.teldano.app.adapter.education.my;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.education.my.HaveBoughtCourse;

import java.util.List;

//可学习课程数据适配器
public class BoughtCourseAdapter2 extends BaseQuickAdapter<HaveBoughtCourse.ContentBean, BaseViewHolder> {
    public BoughtCourseAdapter2(int layoutResId, @Nullable List<HaveBoughtCourse.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HaveBoughtCourse.ContentBean item) {
        helper.setText(R.id.class_name, item.getCourseName())
                .setText(R.id.class_hour, "课时：" + item.getHours())
                .setText(R.id.orderNum, "订单编号：" + item.getOrderCode())
                .setText(R.id.payDate, TextUtils.isEmpty(item.getPayDate()) ? "" : (item.getPayDate().contains(" ") ? item.getPayDate().substring(0, item.getPayDate().indexOf(" ")) : item.getPayDate()));

        // isFree equal to 0 means paid and shows the price after a yuan sign; any other value
        // shows the free label.
        if (item.getIsFree() == 0) {

            helper.setText(R.id.price, "¥" + item.getPrice());
        } else {
            helper.setText(R.id.price, "免费");
        }
        // The cover path is appended to a fixed base address, with the same drawable as the
        // placeholder and on error.
        Glide.with(mContext).load("http://img.example/study/" + item.getImage()).apply(new RequestOptions().placeholder(R.drawable.long_load_image)).apply(new RequestOptions().error(R.drawable.long_load_image)).into((ImageView) helper.getView(R.id.orderImage));
        RelativeLayout rl = helper.getView(R.id.rl);
        rl.setVisibility(View.VISIBLE);
    }
}
