package com.teldano.app.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.vip.BuyVipBean;

import java.util.List;

/**
 * Binds each BuyVipBean to a membership row with status, intro, name and info texts, and colours
 * the name and info by getState(). It also registers tv_status as a clickable child, so the
 * adapter's child-click callback fires when that text is tapped.
 */
public class VipListAdapter extends BaseQuickAdapter<BuyVipBean, BaseViewHolder> {
    public VipListAdapter(int layoutResId, @Nullable List<BuyVipBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyVipBean item) {
        // Only the exact string "0" selects the grey style; any other state, null included, gets
        // red info and blue2 name.
        if ("0".equals(item.getState())){
            helper.setTextColor(R.id.tv_tcName,mContext.getResources().getColor(R.color.textGray));
            helper.setTextColor(R.id.tv_time,mContext.getResources().getColor(R.color.textGray));
        }else {
            helper.setTextColor(R.id.tv_time,mContext.getResources().getColor(R.color.red));
            helper.setTextColor(R.id.tv_tcName,mContext.getResources().getColor(R.color.blue2));
        }
        helper.setText(R.id.tv_status,item.getStateName())
                .setText(R.id.tv_message,item.getIntro())
                .setText(R.id.tv_tcName,item.getName())
                .setText(R.id.tv_time,item.getInfo());
        // Registration runs on every bind, so each recycled row keeps tv_status clickable.
        helper.addOnClickListener(R.id.tv_status);
    }
}
