/*
 * Draws one numbered circle per question for the grid inside DaTiKaAdapter2, picking text color
 * and background from the question's status. A question whose current status is 1 gets the yellow
 * background and dark text whatever its answer state; otherwise the user answer state picks the
 * style. The number shown is item.getNum(), not the list position.
 */
package com.teldano.app.adapter.education.question;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.education.question.DaTiKaBean2;

import java.util.List;

public class ItemDaTiKaAdapter extends BaseQuickAdapter<DaTiKaBean2.QuestionData, BaseViewHolder> {

    /**
     * Set by the three-argument constructor, 0 by default. Both branches of convert apply
     * identical styling, so the value chosen here does not alter what is drawn.
     */
    private int type = 0;

    public ItemDaTiKaAdapter(int layoutResId, @Nullable List<DaTiKaBean2.QuestionData> data) {
        super(layoutResId, data);
    }

    public ItemDaTiKaAdapter(int layoutResId, @Nullable List<DaTiKaBean2.QuestionData> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DaTiKaBean2.QuestionData item) {

        final TextView questionNum = helper.getView(R.id.questionNum);
       if (type == 1) {
           // Current status 1 takes priority: a question with status 1 and answer state 1 is still
           // drawn yellow with dark text, not blue.
           if (item.getCurrentStatus() == 1) {
               questionNum.setTextColor(mContext.getResources().getColor(R.color.textDark));
               questionNum.setBackground(mContext.getResources().getDrawable(R.drawable.yuanyellow));
           } else {
               // Answer state 0 gives gray with dark text, 1 gives blue with white text, and 2
               // gives yellow with dark text, the same look as the current-status case.
               switch (item.getUserAnswerState()) {
                   case 0:
                       questionNum.setTextColor(mContext.getResources().getColor(R.color.textDark));
                       questionNum.setBackground(mContext.getResources().getDrawable(R.drawable.yuangray));
                       break;
                   case 1:
                       questionNum.setTextColor(mContext.getResources().getColor(R.color.white));
                       questionNum.setBackground(mContext.getResources().getDrawable(R.drawable.yuanblue));
                       break;
                   case 2:
                       questionNum.setTextColor(mContext.getResources().getColor(R.color.textDark));
                       questionNum.setBackground(mContext.getResources().getDrawable(R.drawable.yuanyellow));
                       break;
               }
           }
       } else {
           if (item.getCurrentStatus() == 1) {
               questionNum.setTextColor(mContext.getResources().getColor(R.color.textDark));
               questionNum.setBackground(mContext.getResources().getDrawable(R.drawable.yuanyellow));
           } else {
               switch (item.getUserAnswerState()) {
                   case 0:
                       questionNum.setTextColor(mContext.getResources().getColor(R.color.textDark));
                       questionNum.setBackground(mContext.getResources().getDrawable(R.drawable.yuangray));
                       break;
                   case 1:
                       questionNum.setTextColor(mContext.getResources().getColor(R.color.white));
                       questionNum.setBackground(mContext.getResources().getDrawable(R.drawable.yuanblue));
                       break;
                   case 2:
                       questionNum.setTextColor(mContext.getResources().getColor(R.color.textDark));
                       questionNum.setBackground(mContext.getResources().getDrawable(R.drawable.yuanyellow));
                       break;
               }
           }
       }
        // getNum() is joined with an empty string so setText receives a CharSequence; an int
        // passed alone would be taken as a string resource id.
        questionNum.setText(item.getNum() + "");
    }
}
