/*
 * Fills each personnel row with name, ID card, a labelled added date and a Glide-loaded photo. It
 * also registers two child views so the hosting screen can react to taps on them.
 */
package com.teldano.app.adapter.anntube;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.ann.PersonnelBean;

import java.util.List;

public class AnnPersonneListAdapter extends BaseQuickAdapter<PersonnelBean, BaseViewHolder> {
    public AnnPersonneListAdapter(int layoutResId, @Nullable List<PersonnelBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonnelBean item) {
        helper.setText(R.id.tv_name,item.getName())
                .setText(R.id.idCard,item.getIdCard())
                .setText(R.id.time,"添加日期："+item.getTime());
        Glide.with(mContext).load(item.getImageUrl())
                .placeholder(R.drawable.defaultphoto)
                .error(R.drawable.defaultphoto).into((ImageView) helper.getView(R.id.photo));
        // Taps on jieBang and edit reach the screen through the adapter's item-child click
        // listener, which tells them apart by view id. Without these registrations those taps are
        // not reported.
        helper.addOnClickListener(R.id.jieBang)
            .addOnClickListener(R.id.edit);
    }
}
