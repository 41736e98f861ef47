/*
 * Shows each TerritoryBean.ContentBean as a row that holds only its type name.
 */
package com.teldano.app.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.TerritoryBean;

import java.util.List;

/**
 * 反馈提问-- 问题分类--适配器
 */
public class TerritoryAdapter extends BaseQuickAdapter<TerritoryBean.ContentBean, BaseViewHolder> {
    public TerritoryAdapter(int layoutResId, @Nullable List<TerritoryBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TerritoryBean.ContentBean item) {
        // Only the type name is bound; selection and clicks are left to the caller.
        helper.setText(R.id.issue_issue_type_title, item.getType_name());
    }
}
