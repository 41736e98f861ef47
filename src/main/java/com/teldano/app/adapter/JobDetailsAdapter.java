/*
 * Binds job entries to text-only rows, writing the name, address and the first- and second-level
 * type names into each row. Unlike FindJobAdapter it loads no image. BaseQuickAdapter calls
 * convert for each row it binds.
 */
package com.teldano.app.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.JobDetailsBean;

import java.util.List;

public class JobDetailsAdapter extends BaseQuickAdapter<JobDetailsBean.JobListBean, BaseViewHolder> {

    public JobDetailsAdapter(int layoutResId, @Nullable List<JobDetailsBean.JobListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobDetailsBean.JobListBean item) {
        // The same row as FindJobAdapter's.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_address, item.getAddress())
                .setText(R.id.tv_first, item.getFirstTypeName())
                .setText(R.id.tv_second, item.getSecondTypeName())
                .setText(R.id.tv_other, item.getSecondTypeName());
    }
}
