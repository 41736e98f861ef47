/*
 * Binds each province name to a row and highlights the row whose item has isSelect() set.
 */
package com.teldano.app.adapter;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.ProvinceBean;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<ProvinceBean.ContentBean, BaseViewHolder> {

    public ProvinceAdapter(int layoutResId, @Nullable List<ProvinceBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceBean.ContentBean item) {
        helper.setText(R.id.tv_name, item.getProvince());
        LinearLayout ll = helper.getView(R.id.ll_all);
        TextView tv = helper.getView(R.id.tv_name);
        // Selected rows get the statabarcolor background with white text, and others get a white
        // background with black text. Both branches set both properties, so a recycled row does
        // not keep an old highlight.
        if (item.isSelect()) {
            ll.setBackgroundColor(mContext.getResources().getColor(R.color.statabarcolor));
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            ll.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tv.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }
}
