/*
 * Binds talent entries to rows: name, category and city strings, work type, self-evaluation,
 * expected salary, gender, avatar, view and save counts, and creation date. The salary text is
 * derived from two salary strings. The gender value also picks the fallback image that Glide shows
 * when the avatar fails to load. BaseQuickAdapter calls convert once for each bound row.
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
import com.teldano.app.bean.FindTalentBean;
import com.teldano.app.utils.CommonUtils;
import com.teldano.app.utils.DateUtils;

import java.util.List;

public class FindTalentAdapter extends BaseQuickAdapter<FindTalentBean.ContentBean, BaseViewHolder> {

    public FindTalentAdapter(int layoutResId, @Nullable List<FindTalentBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindTalentBean.ContentBean item) {
        String head = item.getPortrait();
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_cat1, item.getPosition_territory_name())
                .setText(R.id.tv_cat, item.getPosition_type_id_string())
                .setText(R.id.tv_city, item.getWorkplace_number_string())
                .setText(R.id.tv_job_cat, item.getWork_type_string())
                .setText(R.id.tv_desc, item.getSelf_evaluate());
        TextView tvSalary = helper.getView(R.id.tv_salary);
        String start = item.getWant_salary_start();
        String end = item.getWant_salary_end();
        // Missing bounds, or both bounds at 0, show 面议 (negotiable). Otherwise each bound is
        // divided by 1000 and passed to CommonUtils.formatNumber, so 5000 and 8000 give formatted
        // 5.0, then k-, then formatted 8.0, then k.
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            tvSalary.setText("面议");
        }else{
            // A zero in only one bound still takes the range branch; for example 0 and 8000 give
            // formatted 0.0, k-, formatted 8.0, k.
            if (Integer.parseInt(start) == 0 && Integer.parseInt(end) == 0){
                tvSalary.setText("面议");
            }else{
                tvSalary.setText(CommonUtils.formatNumber(Double.parseDouble(item.getWant_salary_start()) / 1000) +"k-"+CommonUtils.formatNumber(Double.parseDouble(item.getWant_salary_end()) / 1000)+"k");
            }
        }

        // A sex value of 1 shows 男 (male) with the male fallback image; any other value, including
        // 0, shows 女 (female) with the female fallback image.
        if (1 == item.getSex()) {
            helper.setText(R.id.tv_sex, "男");
            // 设置头像
            Glide.with(mContext).load("http://app-server.example/files/" + head)
                    .placeholder(R.drawable.loading_img)
                    .error(R.drawable.nan)
                    .into((ImageView) helper.getView(R.id.riv_img));
        } else {
            helper.setText(R.id.tv_sex, "女");
            // 设置头像
            Glide.with(mContext).load("http://app-server.example/files/" + head)
                    .placeholder(R.drawable.loading_img)
                    .error(R.drawable.nv)
                    .into((ImageView) helper.getView(R.id.riv_img));
        }
        helper.setText(R.id.tv_read, item.getHits_record() + "人浏览");
        String collect_count = item.getCollect_count();
        // Only the empty string is mapped to 0; any other value is shown as it is, followed by 人收藏
        // (people saved).
        if ("".equals(collect_count)) {
            helper.setText(R.id.tv_collect, "0人收藏");
        } else {
            helper.setText(R.id.tv_collect, collect_count + "人收藏");
        }
        helper.setText(R.id.tv_date, DateUtils.formatYear(item.getCreate_date()));
    }
}
