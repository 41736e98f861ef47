/*
 * Renders each subcategory as a selectable chip. The item's selected flag switches both the
 * background drawable and the text colour, so the list shows which subcategory is active.
 */
package com.teldano.app.adapter.education;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.education.EducationKindsBean;

import java.util.List;

public class EducationKindsItemAdapter extends BaseQuickAdapter<EducationKindsBean.SonClassifyBean, BaseViewHolder> {
    public EducationKindsItemAdapter(int layoutResId, @Nullable List<EducationKindsBean.SonClassifyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EducationKindsBean.SonClassifyBean item) {
        helper.setText(R.id.kindsName, item.getClassifyName());
        LinearLayout l = helper.getView(R.id.llayout);
        TextView kindName = helper.getView(R.id.kindsName);
        // A selected item gets the alternate rounded background and blue text; others get the
        // plain background and gray text. Both branches set both properties because holders are
        // reused, so a chip that was selected must be restored explicitly when its holder is
        // rebound.
        if (item.isSelect()) {
            l.setBackground(mContext.getResources().getDrawable(R.drawable.round_cornor_kinds2));
            kindName.setTextColor(mContext.getResources().getColor(R.color.blue2));
        } else {
            l.setBackground(mContext.getResources().getDrawable(R.drawable.round_cornor_kinds));
            kindName.setTextColor(mContext.getResources().getColor(R.color.textGray));
        }
    }
}
