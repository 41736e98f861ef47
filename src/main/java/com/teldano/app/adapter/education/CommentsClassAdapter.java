/*
 * Binds each course comment to a row with author, date, review count, text and avatar. The like
 * icon follows the item's selected flag, and the like area is registered so the host can react to
 * taps on it.
 */
package com.teldano.app.adapter.education;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.education.EducationCommentsBean;

import java.util.List;

public class CommentsClassAdapter extends BaseQuickAdapter<EducationCommentsBean.ObjectBean.ContentBean, BaseViewHolder> {

    public CommentsClassAdapter(int layoutResId, @Nullable List<EducationCommentsBean.ObjectBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EducationCommentsBean.ObjectBean.ContentBean item) {

        // Counts above 999 are capped, so 1500 shows "999+" while 42 shows "42". The ternary mixes
        // a String and an int, and the empty-string prefix turns either result into a String for
        // setText.
        helper.setText(R.id.name, item.getUserName())
                .setText(R.id.time, item.getCreateDate())
                .setText(R.id.count, "" + (item.getContentReview() > 999 ? "999+" : item.getContentReview()))
                .setText(R.id.content, "" + item.getCommentsContent());

        Glide.with(mContext).load(item.getUserImages())
                .placeholder(R.drawable.defaultphoto)
                .error(R.drawable.defaultphoto).into((ImageView) helper.getView(R.id.photo));
        ImageView v = helper.getView(R.id.isVipImage);
        ImageView dianZanImage = helper.getView(R.id.dianZan);
        // Both branches set an image because holders are reused. A row that was liked and is later
        // rebound unliked must be switched back to the outline icon explicitly.
        if (item.isSelect()) {
            dianZanImage.setImageResource(R.drawable.dz);
        } else {
            dianZanImage.setImageResource(R.drawable.undz);
        }

        // Taps on the like area go to the host's item-child click listener along with the row
        // position.
        helper.addOnClickListener(R.id.relativeLayoutDianZan);
    }
}
