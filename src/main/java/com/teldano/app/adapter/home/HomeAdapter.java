/*
 * Binds each guess item to a list row: title and sketch go into two text views, and the picture is
 * loaded with Glide from a fixed base address joined with the item's picture path. Items whose
 * data type is 1 use one drawable as both placeholder and error image, while every other type uses
 * a separate loading drawable and a separate failure drawable.
 */
package com.teldano.app.adapter.home;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.HomeGuessBean;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<HomeGuessBean.ContentBean, BaseViewHolder> {
    public HomeAdapter(int layoutResId, @Nullable List<HomeGuessBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGuessBean.ContentBean item) {

        helper.setText(R.id.tv_title, item.getData_title())
                .setText(R.id.tv_desc, item.getData_sketch());
        // Both branches build the loaded path the same way; only the placeholder and error
        // drawables differ.
        if (item.getData_type() != 1) {
            Glide.with(mContext).load("http://media.example/files/" + item.getData_picture_url())
                    .placeholder(R.drawable.loading_img)
                    .error(R.drawable.nan)
                    .into((ImageView) helper.getView(R.id.iv_img));
        } else {
            Glide.with(mContext).load("http://media.example/files/" + item.getData_picture_url())
                    .placeholder(R.drawable.bgerror)
                    .error(R.drawable.bgerror)
                    .into((ImageView) helper.getView(R.id.iv_img));
        }
    }
}
