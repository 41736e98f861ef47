/*
 * Lists subject names from SubjectsBean, colouring a name blue when its select flag is set and
 * grey otherwise. The selection lives in the beans, so the caller must update them and refresh the
 * list to move the highlight.
 */
package com.teldano.app.adapter.education.more;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.education.more.SubjectsBean;

import java.util.List;

public class SubjectsAdapter extends BaseQuickAdapter<SubjectsBean, BaseViewHolder> {
    public SubjectsAdapter(int layoutResId, @Nullable List<SubjectsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectsBean item) {
        helper.setText(R.id.subjectName, item.getClassifyName());
        LinearLayout llayout = helper.getView(R.id.llayout);
        TextView subjectName = helper.getView(R.id.subjectName);
        // Both colours are set explicitly because row views are recycled between items.
        if (item.isSelect()) {
            subjectName.setTextColor(mContext.getResources().getColor(R.color.blue2));
        } else {
            subjectName.setTextColor(mContext.getResources().getColor(R.color.textGray));
        }
    }
}
