package com.teldano.app.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.bean.JobDetailsBean;

import java.util.List;

/**
 * Adapter over the job list entries of JobDetailsBean.
 */
public class JobDetailsAdapter extends BaseQuickAdapter<JobDetailsBean.JobListBean, BaseViewHolder> {

    public JobDetailsAdapter(int layoutResId, @Nullable List<JobDetailsBean.JobListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobDetailsBean.JobListBean item) {

    }
}
