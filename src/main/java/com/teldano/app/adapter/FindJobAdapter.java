/*
 * Binds job listings to rows with the name, address, first- and second-level type names and an
 * image. BaseQuickAdapter calls convert for each bound row, and Glide loads the image
 * asynchronously, showing a loading drawable in the meantime and an error drawable if the load
 * fails.
 */
package com.teldano.app.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.FindJobBean;

import java.util.List;

public class FindJobAdapter extends BaseQuickAdapter<FindJobBean.JoblistBean, BaseViewHolder> {

    public FindJobAdapter(int layoutResId, @Nullable List<FindJobBean.JoblistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindJobBean.JoblistBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_address, item.getAddress())
                .setText(R.id.tv_first, item.getFirstTypeName())
                .setText(R.id.tv_second, item.getSecondTypeName())
                .setText(R.id.tv_other, item.getSecondTypeName());

        // The item's image value is appended to a fixed server file prefix, so the item only needs
        // to hold the part of the path below that prefix.
        String head = "http://app-server.example/files/" + item.getImageurl();
        Glide.with(mContext).load(head)
                .placeholder(R.drawable.loading_img)
                .error(R.drawable.error_img)
                .into((ImageView)helper.getView(R.id.civ_head));
    }
}
