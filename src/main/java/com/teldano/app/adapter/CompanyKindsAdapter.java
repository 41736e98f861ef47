/*
 * Shows one company category per row by writing the item's type name into the title view;
 * BaseQuickAdapter holds the list and calls convert for each bound row.
 */
package com.teldano.app.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.CompanyInfoDataBean;

import java.util.List;

public class CompanyKindsAdapter extends BaseQuickAdapter<CompanyInfoDataBean.QylbBean, BaseViewHolder> {

    public CompanyKindsAdapter(int layoutResId, @Nullable List<CompanyInfoDataBean.QylbBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyInfoDataBean.QylbBean item) {
        helper.setText(R.id.issue_issue_type_title, item.getType_name());
    }
}
