/*
 * Binds each pending-score entry to a row with name, ID card, type, a labelled registration date
 * and a Glide-loaded photo. It also shows or hides the v marker image depending on the entry's
 * numeric status.
 */
package com.teldano.app.adapter.anntube;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.ann.ScorePendingBean;

import java.util.List;

public class AnnScoreListAdapter extends BaseQuickAdapter<ScorePendingBean, BaseViewHolder> {
    public AnnScoreListAdapter(int layoutResId, @Nullable List<ScorePendingBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScorePendingBean item) {
        helper.setText(R.id.tv_name,item.getName())
                .setText(R.id.idCard,item.getIdCard())
                .setText(R.id.tv_type,item.getType())
                .setText(R.id.time,"报名日期："+item.getTime());
        Glide.with(mContext).load(item.getImageUrl())
                .placeholder(R.drawable.defaultphoto)
                .error(R.drawable.defaultphoto).into((ImageView) helper.getView(R.id.photo));

        ImageView v = helper.getView(R.id.v);
        // Only a status of exactly 1 shows the marker; 0, 2 or any other value hides it with GONE.
        // Both branches are needed because holders are reused, so a marker shown for one row would
        // otherwise stay visible on the next row bound to that holder.
        if (item.getStatus()==1){
            v.setVisibility(View.VISIBLE);
        }else {
            v.setVisibility(View.GONE);
        }
    }
}
