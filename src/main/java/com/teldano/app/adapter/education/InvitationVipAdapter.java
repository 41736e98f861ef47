package com.teldano.app.adapter.education;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.e_2;
import com.bumptech.glide.h;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.education.InvitationVipBean;

import java.util.List;

public class InvitationVipAdapter extends BaseQuickAdapter<InvitationVipBean.ListBean, BaseViewHolder> {
    public InvitationVipAdapter(int layoutResId, @Nullable List<InvitationVipBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationVipBean.ListBean item) {
        // Only the string "0" shows the in-progress text. A null, "1" or any other value shows
        // success, since "0".equals accepts null.
        String code = item.getByqUserStarts();
        helper.setText(R.id.name,item.getByqUserName())
                .setText(R.id.status,"0".equals(code)?"在路上":"成功");

        ((h) ((h) e_2.b(mContext).a(item.getByqUserImages())
                .a(R.drawable.defaultphoto))
                .b(R.drawable.defaultphoto))
                .a((ImageView) helper.getView(R.id.image));
    }
}
