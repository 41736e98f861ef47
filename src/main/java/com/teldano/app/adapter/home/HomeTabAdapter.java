/*
 * Like HomeBianMinAdapter, but each row also shows a second text line: the name goes to
 * tv_bianmin, the function name to tv_content, and the image id is set on image_bianmin_icon. The
 * layout must provide all three views.
 */
package com.teldano.app.adapter.home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.HomeTabBean;

import java.util.List;

public class HomeTabAdapter extends BaseQuickAdapter<HomeTabBean, BaseViewHolder> {

    public HomeTabAdapter(int layoutResId, @Nullable List<HomeTabBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTabBean item) {
        helper
                .setText(R.id.tv_bianmin, item.getName())
                .setText(R.id.tv_content,item.getFunName());
        helper.setImageResource(R.id.image_bianmin_icon, item.getImageId());
    }
}
