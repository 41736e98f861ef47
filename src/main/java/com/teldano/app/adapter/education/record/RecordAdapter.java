/*
 * Binds one exam record per row with its name, answered-over-total progress, time used and exam
 * date, wiring doAgain and analyze as child clicks.
 */
package com.teldano.app.adapter.education.record;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.education.record.RecordBean;

import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<RecordBean.ContentBean, BaseViewHolder> {

    public RecordAdapter(int layoutResId, @Nullable List<RecordBean.ContentBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, RecordBean.ContentBean item) {
        // Progress joins the answer and total counts with a slash, so 12 answered of 50 shows
        // 12/50 between a fixed label and suffix; time and date appear as the bean supplies them.
        helper.setText(R.id.title, item.getExamName())
                .setText(R.id.progress, "答题进度：" + item.getAnswerCount() + "/" + item.getTotalCount() + "道")
                .setText(R.id.usedTime, "用时：" + item.getTotalTime())
                .setText(R.id.lastTime, item.getExamDate());
        helper.addOnClickListener(R.id.doAgain).addOnClickListener(R.id.analyze);
    }
}
