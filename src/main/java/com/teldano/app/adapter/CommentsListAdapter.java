/*
 * Fills reply rows for a comment list with the replier's name, the reply text, a formatted
 * creation date and an avatar loaded by Glide. BaseQuickAdapter calls convert for each row as it
 * is bound, and Glide shows a loading drawable while the avatar loads and an error drawable if the
 * load fails.
 */
package com.teldano.app.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.CommentsListBean;
import com.teldano.app.utils.DateUtils;

import java.util.List;

public class CommentsListAdapter extends BaseQuickAdapter<CommentsListBean.PinglunhuineirongBean, BaseViewHolder> {

    public CommentsListAdapter(int layoutResId, @Nullable List<CommentsListBean.PinglunhuineirongBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentsListBean.PinglunhuineirongBean item) {
        // The row layout has a count view that this adapter does not fill, so it is hidden on
        // every bind.
        TextView tvNum = helper.getView(R.id.tv_num);
        tvNum.setVisibility(View.GONE);
        helper.setText(R.id.tv_name, item.getHuifurenname())
                .setText(R.id.tv_content, item.getCommen())
                .setText(R.id.tv_time, DateUtils.formatYear(item.getCreate_date()));
        // 设置头像
        Glide.with(mContext).load(item.getHuifurentouxiang())
                .placeholder(R.drawable.loading_img)
                .error(R.drawable.error_img)
                .into((ImageView) helper.getView(R.id.civ_head));
    }
}
