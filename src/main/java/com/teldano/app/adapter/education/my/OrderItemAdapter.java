/*
 * Binds the my-orders list: order name, hours, order code, creation date, price and cover. The
 * type from the second constructor picks the layout. A value of 2 shows the paid view: the already
 * label and the price, with the hours and the unpaid block hidden. Any other value, including the
 * default 0, shows the hours and the unpaid block with its own price. Taps on delete and pay go to
 * the adapter's child click listener.
 */
package com.teldano.app.adapter.education.my;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.education.my.MyOrderBean;

import java.util.List;

//我的订单适配器
public class OrderItemAdapter extends BaseQuickAdapter<MyOrderBean.ContentBean, BaseViewHolder> {
    /**
     * Order mode; it stays 0 when the two-argument constructor is used.
     */
    private int type;

    public OrderItemAdapter(int layoutResId, @Nullable List<MyOrderBean.ContentBean> data) {
        super(layoutResId, data);
    }

    public OrderItemAdapter(int layoutResId, @Nullable List<MyOrderBean.ContentBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyOrderBean.ContentBean item) {
        TextView hour = helper.getView(R.id.class_hour);
        TextView price = helper.getView(R.id.price);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        TextView already = helper.getView(R.id.already);
        // The same price goes into both price views, so whichever one the mode shows is current.
        price.setText("¥" + item.getOrderPrice());
        tvPrice.setText("¥" + item.getOrderPrice());
        RelativeLayout rl_noPay = helper.getView(R.id.rl_noPay);
        // Each branch sets all four visibilities, so a recycled row never keeps the other mode's
        // layout.
        if (type == 2) {
            already.setVisibility(View.VISIBLE);
            price.setVisibility(View.VISIBLE);
            hour.setVisibility(View.GONE);
            rl_noPay.setVisibility(View.GONE);
        } else {
            already.setVisibility(View.GONE);
            price.setVisibility(View.GONE);
            hour.setVisibility(View.VISIBLE);
            rl_noPay.setVisibility(View.VISIBLE);
        }


        helper.setText(R.id.class_name, item.getOrderName())
                .setText(R.id.class_hour, "课时：" + item.getHours())
                .setText(R.id.orderNum, "订单编号：" + item.getOrderCode())
                .setText(R.id.payDate, item.getCreateDate());
        Glide.with(mContext).load("http://img.example/study/" + item.getImage())
                .apply(new RequestOptions().placeholder(R.drawable.long_load_image))// 设置占位图
                .apply(new RequestOptions().error(R.drawable.long_load_image))
                .into((ImageView) helper.getView(R.id.orderImage));

        // Both listeners are added on every bind; the host tells delete from pay by the clicked
        // view's id.
        helper.addOnClickListener(R.id.delete);
        helper.addOnClickListener(R.id.pay);
    }
}
