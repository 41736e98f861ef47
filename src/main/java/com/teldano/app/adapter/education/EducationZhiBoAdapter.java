/*
 * Binds each live-session entry to a card. It shows a labelled hour count, a free or paid price
 * label and a cover image loaded by Glide from a fixed base address plus the item's image name.
 */
package com.teldano.app.adapter.education;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.education.EducationHomeBean;

import java.util.List;

public class EducationZhiBoAdapter extends BaseQuickAdapter<EducationHomeBean.ZbBean, BaseViewHolder> {
    public EducationZhiBoAdapter(int layoutResId, @Nullable List<EducationHomeBean.ZbBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EducationHomeBean.ZbBean item) {
        TextView price = helper.getView(R.id.price);
        helper.setText(R.id.study_progress,"课时:"+item.getHours());

        // Here an isFree of exactly 1 means free, and any other value, such as 0 or 2, shows the
        // paid label. This is the reverse test from the course adapters, which check for 0 to mean
        // VIP.
        if (item.getIsFree()==1){
            price.setText("免费");
        }else {
            price.setText("收费");
        }
        // The long loading image covers both the in-progress and the failed load, so a reused card
        // does not keep an earlier cover.
        Glide.with(mContext).load("http://media.example/files/"+item.getImage())
                .placeholder(R.drawable.long_load_image)
                .error(R.drawable.long_load_image).into((ImageView) helper.getView(R.id.zhiBoImage));
    }
}
