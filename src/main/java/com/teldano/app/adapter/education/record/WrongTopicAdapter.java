/*
 * Binds one topic-type row with its name and a count, labelled according to the constructor's
 * type, with doAgain and analyze registered as child clicks.
 */
package com.teldano.app.adapter.education.record;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.education.record.WrongTopicBean;

import java.util.List;

public class WrongTopicAdapter extends BaseQuickAdapter<WrongTopicBean, BaseViewHolder> {

    /**
     * Defaults to 1; only 0 selects the first label for the tv view, and every other value,
     * including 1, selects the second.
     */
    private int type = 1;

    public WrongTopicAdapter(int layoutResId, @Nullable List<WrongTopicBean> data) {
        super(layoutResId, data);
    }

    public WrongTopicAdapter(int layoutResId, @Nullable List<WrongTopicBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, WrongTopicBean item) {

        TextView tv = helper.getView(R.id.tv);

        if (type == 0) {
            tv.setText("已收藏题数：");
        } else {
            tv.setText("已保存错题：");
        }
        helper.setText(R.id.title, item.getTypeName())
                .setText(R.id.count, item.getCount() + "");

        helper.addOnClickListener(R.id.doAgain).addOnClickListener(R.id.analyze);
    }



}
