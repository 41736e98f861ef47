/*
 * Renders the answer options of a question as rich-text rows, highlighting selected ones, and
 * reports a tap on an option as a child click on its answer view.
 */
package com.teldano.app.adapter.education.question;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.education.question.QuestionResultBean;
import com.teldano.app.utils.rich.RichText;

import java.util.List;

public class OptionsListAdapter extends BaseQuickAdapter<QuestionResultBean.OptionListBean, BaseViewHolder> {

    public OptionsListAdapter(int layoutResId, @Nullable List<QuestionResultBean.OptionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionResultBean.OptionListBean item) {

        RichText answer = helper.getView(R.id.answer);

        // Selection comes only from item.isSelect(); the adapter never changes it, so the
        // highlight moves only after the flag is updated and the row is rebound.
        if (item.isSelect()) {
            answer.setTextColor(mContext.getResources().getColor(R.color.blue2));
            answer.setBackground(mContext.getResources().getDrawable(R.drawable.round_wode_regist_login_button4));
        } else {
            answer.setTextColor(mContext.getResources().getColor(R.color.text_black2));
            answer.setBackground(mContext.getResources().getDrawable(R.drawable.round_wode_regist_login_button6));
        }

        // Shown as order, " . ", then topic; an order of A and topic 5 gives "A . 5".
        answer.setRichText(item.getOptionOrder() + " . " + item.getOptionTopic());
        helper.addOnClickListener(R.id.answer);
    }
}
