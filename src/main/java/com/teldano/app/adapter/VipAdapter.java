package com.teldano.app.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.vip.VipListBean;

import java.util.List;

/**
 * Binds each VipListBean to a plan row with its name, a "高级会员 售价…元" price line and a check image
 * that shows only when isSelect() is true.
 */
public class VipAdapter extends BaseQuickAdapter<VipListBean,BaseViewHolder> {
    public VipAdapter(int layoutResId, @Nullable List<VipListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipListBean item) {
        helper.setText(R.id.count,item.getVipName())
              .setText(R.id.price,"高级会员 售价"+item.getVipPrice()+"元");
        ImageView imageView = helper.getView(R.id.isSelectImage);
        // GONE is set explicitly in the else branch, so a recycled row never keeps the check of a
        // selected item.
        if (item.isSelect()){
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
        }
    }
}
