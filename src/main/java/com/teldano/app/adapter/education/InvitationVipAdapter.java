/*
 * Binds each invited user to a row with their name, a status text derived from a string code and
 * an avatar loaded through Glide.
 */
package com.teldano.app.adapter.education;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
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
        // The code is compared as a string, and only "0" shows the in-progress label. Any other
        // value, including null, shows the success label, and putting the literal first means a
        // null code does not throw.
        String code = item.getByqUserStarts();
        helper.setText(R.id.name,item.getByqUserName())
                .setText(R.id.status,"0".equals(code)?"在路上":"成功");

        Glide.with(mContext).load(item.getByqUserImages())
                .placeholder(R.drawable.defaultphoto)
                .error(R.drawable.defaultphoto)
                .into((ImageView) helper.getView(R.id.image));
    }
}
