/*
 * Binds each random-test category row with its classify name and a label around the question
 * count.
 */
package com.teldano.app.adapter.education.question;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.education.question.RandomTestBean;

import java.util.List;

public class RandomTestAdapter extends BaseQuickAdapter<RandomTestBean, BaseViewHolder> {
    public RandomTestAdapter(int layoutResId, @Nullable List<RandomTestBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RandomTestBean item) {
        // The count sits between a fixed prefix and suffix, so 30 questions give the prefix, "30",
        // then the suffix as one string.
        helper.setText(R.id.tvTitle1, item.getClassifyName()).setText(R.id.tvCount1, "共" + item.getQuesCount() + "道题");

    }
}
