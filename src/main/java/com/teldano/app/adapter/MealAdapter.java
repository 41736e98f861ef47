/*
 * Binds each MealBean to a package row that shows its count with a "条" suffix and its price as
 * "售价…元". It then styles the row as chosen or not chosen from isSelect().
 */
package com.teldano.app.adapter;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.MealBean;

import java.util.List;

public class MealAdapter extends BaseQuickAdapter<MealBean,BaseViewHolder> {
    public MealAdapter(int layoutResId, @Nullable List<MealBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MealBean item) {
        helper.setText(R.id.count,item.getTcNumber()+"条")
             .setText(R.id.price,"售价"+item.getTcPrice()+"元");
        LinearLayout linearLayout = helper.getView(R.id.linearLayout);
        TextView count = helper.getView(R.id.count);
        TextView price = helper.getView(R.id.price);
        // Both branches set the background and both text colours, so a recycled row never keeps
        // the look of the item it showed before. The look only changes when the row is bound
        // again.
        if (item.isSelect()){//已选择
            linearLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_wode_regist_login_button3));
            count.setTextColor(mContext.getResources().getColor(R.color.white));
            price.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {//未选择
            linearLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_wode_regist_login_button4));
            count.setTextColor(mContext.getResources().getColor(R.color.blue2));
            price.setTextColor(mContext.getResources().getColor(R.color.blue2));
        }
    }
}
