/*
 * Binds each MealRecordBean to a purchase-history row and colours it by isSelect(). When true, all
 * texts turn blue2 and the status reads "使用中". Otherwise they turn textGray and the status reads
 * "已用完". The remaining count, price, package name and formatted purchase time are filled in last
 * for both cases.
 */
package com.teldano.app.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.MealRecordBean;
import com.teldano.app.utils.DateUtils;

import java.util.List;

public class MealRecordAdapter extends BaseQuickAdapter<MealRecordBean,BaseViewHolder> {
    public MealRecordAdapter(int layoutResId, @Nullable List<MealRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MealRecordBean item) {
        TextView tv_price = helper.getView(R.id.tv_price);
        // Every coloured view is set in both branches, so a recycled row never carries over the
        // colour of the other state.
        if (item.isSelect()){//使用中
            helper.setTextColor(R.id.tv_count,mContext.getResources().getColor(R.color.blue2));
            tv_price.setTextColor(mContext.getResources().getColor(R.color.blue2));
            tv_price.setText("使用中");
            helper.setTextColor(R.id.tv_time,mContext.getResources().getColor(R.color.blue2));
            helper.setTextColor(R.id.tv_tcName,mContext.getResources().getColor(R.color.blue2));
            helper.setTextColor(R.id.price,mContext.getResources().getColor(R.color.blue2));
        }else {//已用完
            tv_price.setText("已用完");
            tv_price.setTextColor(mContext.getResources().getColor(R.color.textGray));

            helper.setTextColor(R.id.tv_count, mContext.getResources().getColor(R.color.textGray));
            helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.textGray));
            helper.setTextColor(R.id.tv_tcName, mContext.getResources().getColor(R.color.textGray));
            helper.setTextColor(R.id.price, mContext.getResources().getColor(R.color.textGray));
        }
        // The remaining amount is the total minus the used count. For example, getTcNumber() 100
        // and getSyNumber() 30 show "套餐剩余量：70 / 100".
        helper.setText(R.id.tv_count,"套餐剩余量："+(item.getTcNumber() - item.getSyNumber())+" / "+item.getTcNumber())
                .setText(R.id.price,"购买价格："+item.getTcPrice()+"元")
                .setText(R.id.tv_tcName,item.getTcNumber()+"条套餐")
                .setText(R.id.tv_time,"购买时间："+ DateUtils.formatDateString(item.getCreateDate()));
    }
}
