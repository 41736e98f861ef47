/*
 * Binds each exam row with its name, count and last score.
 */
package com.teldano.app.adapter.education.question;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.education.question.ExamListBean;

import java.text.NumberFormat;
import java.util.List;

public class ExamListAdapter extends BaseQuickAdapter<ExamListBean.ContentBean, BaseViewHolder> {

    public ExamListAdapter(int layoutResId, @Nullable List<ExamListBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamListBean.ContentBean item) {
        double lastScore = item.getLastScore();
        helper.setText(R.id.title, item.getExamName())
        .setText(R.id.count, "" + item.getCount());

        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        // A score of exactly zero is written as "0"; any other value goes through the
        // default-locale number format, which keeps at most three fraction digits, so 87.25 shows
        // as "87.25" and 92.123456 as "92.123".
        if (lastScore == 0) {
            helper.setText(R.id.score, "0");
        } else {
            helper.setText(R.id.score, "" + numberFormat.format(lastScore));
        }
    }
}
