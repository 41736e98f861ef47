/*
 * Fills a recommended-talent row from TalentTuiJianBean.ContentBean with name, territory,
 * category, city, work type and self evaluation. It also shows a salary range in thousands, a sex
 * label with a matching fallback avatar, a view count, a collect count and a year-formatted
 * creation date. The portrait is a path joined to a fixed upload base before Glide loads it.
 */
package com.teldano.app.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.TalentTuiJianBean;
import com.teldano.app.utils.CommonUtils;
import com.teldano.app.utils.DateUtils;

import java.util.List;

public class TalentDetailsAdapter extends BaseQuickAdapter<TalentTuiJianBean.ContentBean, BaseViewHolder> {
    public TalentDetailsAdapter(int layoutResId, @Nullable List<TalentTuiJianBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalentTuiJianBean.ContentBean item) {
        String portrait = item.getPortrait();
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_cat1, item.getPosition_territory_name())
                .setText(R.id.tv_cat, item.getPosition_type_id_string())
                .setText(R.id.tv_city, item.getWorkplace_number_string())
                .setText(R.id.tv_job_cat, item.getWork_type_string())
                .setText(R.id.tv_desc, item.getSelf_evaluate());
        TextView tv_salary = helper.getView(R.id.tv_salary);
        String want_salary_start = item.getWant_salary_start();
        String want_salary_end = item.getWant_salary_end();
        // Salary rule: a missing start or end, or both zero, shows "面议".
        if (TextUtils.isEmpty(want_salary_start) || TextUtils.isEmpty(want_salary_end)) {
            tv_salary.setText("面议");
        } else {
            // Both strings must parse as integers, or Integer.parseInt throws. Only when both are
            // 0 is "面议" shown.
            if (Integer.parseInt(want_salary_start) == 0 && Integer.parseInt(want_salary_end) == 0) {
                tv_salary.setText("面议");
            } else {
                // Example: "6000" and "10000" become 6.0 and 10.0 after dividing by 1000, then
                // CommonUtils.formatNumber formats each and they are joined with "k-" and a
                // trailing "k".
                String s1 = CommonUtils.formatNumber(Double.parseDouble(item.getWant_salary_start()) / 1000);
                String s2 = CommonUtils.formatNumber(Double.parseDouble(item.getWant_salary_end()) / 1000);
                tv_salary.setText(s1 + "k-" + s2 + "k");
            }
        }
        // Sex picks both the label and the error drawable: 1 gives "男" with nan, and any other
        // value gives "女" with nv. The same placeholder and URL are used in both cases.
        if (1 == item.getSex()) {
            helper.setText(R.id.tv_sex, "男");
            // getPortrait() is appended to the base path, so it must be a path relative to that
            // base, not a full address.
            Glide.with(mContext).load("http://media.example/uploads/"+portrait)
                    .placeholder(R.drawable.loading_img)
                    .error(R.drawable.nan)
                    .into((ImageView) helper.getView(R.id.riv_img));
        } else {
            helper.setText(R.id.tv_sex, "女");
            Glide.with(mContext).load("http://media.example/uploads/"+portrait)
                    .placeholder(R.drawable.loading_img)
                    .error(R.drawable.nv)
                    .into((ImageView) helper.getView(R.id.riv_img));
        }
        helper.setText(R.id.tv_read, item.getHits_record() + "人浏览");
        String collect_count = item.getCollect_count();
        // An empty count string shows "0人收藏" instead of a bare suffix.
        if ("".equals(collect_count)) {
            helper.setText(R.id.tv_collect, 0 + "人收藏");
        } else {
            helper.setText(R.id.tv_collect, collect_count + "人收藏");
        }
        // Unlike the resume list, the date here goes through DateUtils.formatYear rather than a
        // relative "time ago" form.
        helper.setText(R.id.tv_date, DateUtils.formatYear(item.getCreate_date()));
    }
}
