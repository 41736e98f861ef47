/*
 * Renders the options of a QuestionShouCangBean question as rich-text rows, styled as in
 * OptionsListAdapter: selected options get blue2 text on the button4 background, others
 * text_black2 on button6.
 */
package com.teldano.app.adapter.education.record;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.education.record.QuestionShouCangBean;
import com.teldano.app.utils.rich.RichText;

import java.util.List;

public class QuestionShouCangAdapter extends BaseQuickAdapter<QuestionShouCangBean.OptionListBean, BaseViewHolder> {


    public QuestionShouCangAdapter(int layoutResId, @Nullable List<QuestionShouCangBean.OptionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionShouCangBean.OptionListBean item) {

        RichText answer = helper.getView(R.id.answer);

        // The highlight follows only the item's isSelect flag; taps on R.id.answer are registered
        // as child clicks and do not toggle it here.
        if (item.isSelect()) {
            answer.setTextColor(mContext.getResources().getColor(R.color.blue2));
            answer.setBackground(mContext.getResources().getDrawable(R.drawable.round_wode_regist_login_button4));
        } else {
            answer.setTextColor(mContext.getResources().getColor(R.color.text_black2));
            answer.setBackground(mContext.getResources().getDrawable(R.drawable.round_wode_regist_login_button6));
        }

        // Text is order, " . ", then topic, parsed as rich text.
        answer.setRichText(item.getOptionOrder() + " . " + item.getOptionTopic());
        helper.addOnClickListener(R.id.answer);
    }
}
