/*
 * Renders each recommended course as a card with name, labelled hour count, labelled learner
 * count, a VIP or free price label and a rounded cover image. Glide loads the cover from a fixed
 * base address plus the item's image name.
 */
package com.teldano.app.adapter.education;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.education.HomeTuiJianBean;

import java.util.List;

public class HomeTuiJianAdapter extends BaseQuickAdapter<HomeTuiJianBean.ContentBean, BaseViewHolder> {
    public HomeTuiJianAdapter(int layoutResId, @Nullable List<HomeTuiJianBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTuiJianBean.ContentBean item) {
        // The container is forced visible on each bind, so a reused holder does not carry over an
        // earlier visibility.
        RelativeLayout r = helper.getView(R.id.rlayout);
        r.setVisibility(View.VISIBLE);
        helper.setText(R.id.class_name,item.getCourseName())
                .setText(R.id.class_hour,"课时:"+item.getHours())
                .setText(R.id.count,"学习人数:"+item.getStudyCount());

        TextView price = helper.getView(R.id.price);

        // An isFree of 0 shows VIP, and every other value shows the free label. Setting the text
        // in both branches keeps a reused holder from showing the previous row's price.
        if (item.getIsFree()==0){
            price.setText("VIP");
        }else {
            price.setText("免费");
        }

        RequestOptions override = new RequestOptions()
                .error(R.drawable.long_load_image);
        //需要多次使用可保存至常量中重复使用
        RequestOptions into = RequestOptions.bitmapTransform(new RoundedCorners(6));
        // The cover uses the long loading image as placeholder and error image, then applies the
        // six-pixel rounded-corner transform built just above.
        Glide
                .with(mContext)
                .load("http://media.example/files/"+item.getImage())
                .placeholder(R.drawable.long_load_image)
                .error(R.drawable.long_load_image)
                .apply(into)
                .into((ImageView) helper.getView(R.id.item_image));
    }
}
