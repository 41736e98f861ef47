/*
 * Binds discussion posts to rows with the title, content, formatted date, reply count and view
 * count. A mode passed to the constructor decides whether each row shows a delete control. Outside
 * mode 1 that control is registered as a child click, which BaseQuickAdapter forwards to the
 * child-click listener the owning screen sets.
 */
package com.teldano.app.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.InteractiveBean;
import com.teldano.app.utils.DateUtils;

import java.util.List;

public class InteractiveAdapter extends BaseQuickAdapter<InteractiveBean, BaseViewHolder> {

    /**
     * Defaults to 1, so the two-argument constructor builds a list with no delete control.
     */
    private int type = 1;

    public InteractiveAdapter(int layoutResId, @Nullable List<InteractiveBean> data) {
        super(layoutResId, data);
    }

    public InteractiveAdapter(int layoutResId, @Nullable List<InteractiveBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, InteractiveBean item) {
        LinearLayout llDelete = helper.getView(R.id.ll_delete);
        // Visibility is set in both branches because rows are reused across items.
        if (type == 1){
            llDelete.setVisibility(View.GONE);
        }else{
            llDelete.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.ll_delete);
        }
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_desc, item.getContent())
                .setText(R.id.tv_time, DateUtils.formatYear(item.getCreate_date()))
                .setText(R.id.tv_comment, item.getHfnum());
        String count = item.getHits_show();
        // A null or empty view count is displayed as 0.
        if (TextUtils.isEmpty(count)){
            helper.setText(R.id.tv_read, "0");
        }else{
            helper.setText(R.id.tv_read, count);
        }
    }
}
