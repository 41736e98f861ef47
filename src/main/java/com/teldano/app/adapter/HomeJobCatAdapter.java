/*
 * Binds job-type categories to rows, writing each type name and highlighting any row whose item
 * has its select flag set. The owning screen changes the selection by updating those flags and
 * refreshing, and BaseQuickAdapter then calls convert again for each bound row.
 */
package com.teldano.app.adapter;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.HomeJobCatBean;

import java.util.List;

public class HomeJobCatAdapter extends BaseQuickAdapter<HomeJobCatBean.ZwlxBean, BaseViewHolder> {

    public HomeJobCatAdapter(int layoutResId, @Nullable List<HomeJobCatBean.ZwlxBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeJobCatBean.ZwlxBean item) {
        helper.setText(R.id.tv_name, item.getType_name());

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
