/*
 * Lists category chips from KindsBean items, showing each name and styling the chip by its select
 * flag. The adapter only reads the flag, so the code that changes the selection must update the
 * beans and refresh the list.
 */
package com.teldano.app.adapter.education.more;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.education.more.KindsBean;

import java.util.List;

public class KindsAdapter extends BaseQuickAdapter<KindsBean, BaseViewHolder> {
    public KindsAdapter(int layoutResId, @Nullable List<KindsBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, KindsBean item) {
        helper.setText(R.id.kinds, item.getKindsName());
        LinearLayout llayout = helper.getView(R.id.llayout);
        TextView kinds = helper.getView(R.id.kinds);
        // Both branches set the background and the text colour, so a recycled chip never keeps the
        // selected look of an earlier item.
        if (item.isSelect()) {
            llayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_cornor_kinds2));
            kinds.setTextColor(mContext.getResources().getColor(R.color.blue2));
        } else {
            llayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_cornor_kinds));
            kinds.setTextColor(mContext.getResources().getColor(R.color.textGray));
        }


    }
}
