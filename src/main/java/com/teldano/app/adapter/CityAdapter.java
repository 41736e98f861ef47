/*
 * Binds city entries to list rows for BaseQuickAdapter, which calls convert once for each row it
 * binds, passing that row's item. Each row shows the city name and is highlighted when the item's
 * select flag is set, so the owning screen changes the selection by updating those flags and
 * refreshing the adapter.
 */
package com.teldano.app.adapter;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.CityBean;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<CityBean.ContentBean, BaseViewHolder> {

    public CityAdapter(int layoutResId, @Nullable List<CityBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean.ContentBean item) {
        helper.setText(R.id.tv_name, item.getCity());

        LinearLayout llAll = helper.getView(R.id.ll_all);
        TextView tvName = helper.getView(R.id.tv_name);

        // 选中项使用主题色背景，否则设置成白色
        if (item.isSelect()){
            llAll.setBackgroundColor(mContext.getResources().getColor(R.color.statabarcolor));
            tvName.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            llAll.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tvName.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }
}
