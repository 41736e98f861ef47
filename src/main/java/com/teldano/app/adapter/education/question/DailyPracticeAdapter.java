/*
 * Binds one practice entry per row with its name, question count and the number of people who have
 * done it, and shows a delete button depending on the constructor's type. Taps on the delete and
 * doExercise views are registered as child clicks, so they reach the adapter's item-child-click
 * listener with the row position.
 */
package com.teldano.app.adapter.education.question;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.education.question.DailyPracticeBean;

import java.util.List;

public class DailyPracticeAdapter extends BaseQuickAdapter<DailyPracticeBean.ContentmapBean, BaseViewHolder> {
    /**
     * Defaults to 1, which hides the delete button; any other value shows it.
     */
    private int type = 1;

    public DailyPracticeAdapter(int layoutResId, @Nullable List<DailyPracticeBean.ContentmapBean> data) {
        super(layoutResId, data);
    }

    public DailyPracticeAdapter(int layoutResId, @Nullable List<DailyPracticeBean.ContentmapBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyPracticeBean.ContentmapBean item) {


        TextView delete = helper.getView(R.id.delete);
        if (type != 1) {
            delete.setVisibility(View.VISIBLE);
        } else {
            delete.setVisibility(View.GONE);
        }
        helper.setText(R.id.title, item.getName())
        .setText(R.id.total, item.getQuesCount() + "道")
        .setText(R.id.peopleNumber, item.getCount() + "人已做");
        helper.addOnClickListener(R.id.delete).addOnClickListener(R.id.doExercise);
    }
}
