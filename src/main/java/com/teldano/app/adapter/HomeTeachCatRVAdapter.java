/*
 * Lists training-class categories, writing each item's type name into the row's name view;
 * BaseQuickAdapter holds the data list and calls convert for each bound row.
 */
package com.teldano.app.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.TrainClassKindsBean;

import java.util.List;

public class HomeTeachCatRVAdapter extends BaseQuickAdapter<TrainClassKindsBean.ContentBean, BaseViewHolder> {

    public HomeTeachCatRVAdapter(int layoutResId, @Nullable List<TrainClassKindsBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainClassKindsBean.ContentBean item) {
        helper.setText(R.id.tv_name, item.getType_name());
    }
}
