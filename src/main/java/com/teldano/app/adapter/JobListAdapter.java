/*
 * Lists jobs with the enterprise name, second-level type and description. The modify and delete
 * views are registered as child clicks, so the owning screen handles them through
 * BaseQuickAdapter's child-click listener, which receives the row position.
 */
package com.teldano.app.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.EnterpriseReleaseJobBean;

import java.util.List;

public class JobListAdapter extends BaseQuickAdapter<EnterpriseReleaseJobBean.JoblistBean, BaseViewHolder> {

    public JobListAdapter(int layoutResId, @Nullable List<EnterpriseReleaseJobBean.JoblistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnterpriseReleaseJobBean.JoblistBean item) {
        helper.setText(R.id.tv_title, item.getEnterprisename());
        helper.setText(R.id.tv_cat, item.getSecond_typename());
        // The description is shown after the prefix 要求: (requirements).
        helper.setText(R.id.tv_time, "要求:"+item.getDescription());
        helper.addOnClickListener(R.id.ll_modify);
        helper.addOnClickListener(R.id.tv_delete);
    }
}
