package com.teldano.app.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldano.app.R;
import com.teldano.app.bean.ResumeListBean;
import com.teldano.app.utils.CommonUtils;
import com.teldano.app.utils.DateUtils;

import java.util.List;

/**
 * 类说明：简历列表界面适配器
 */
public class ResumeAdapter extends BaseQuickAdapter<ResumeListBean.ContentBean, BaseViewHolder> {
    public ResumeAdapter(int layoutResId, @Nullable List<ResumeListBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeListBean.ContentBean item) {
        // Fills a row from the item with its avatar through Glide, its text fields, its view and
        // collect counts and its relative posting time. It also shows a salary range in thousands,
        // or "面议" when either bound is empty or both are zero. The sex label is chosen from
        // getSex().
        ImageView imageView = helper.getView(R.id.riv_img);
        //获取头像
        String portrait = item.getPortrait();
        // The portrait string goes to Glide unchanged, with loading_img shown while loading and
        // error_img shown on failure.
        Glide.with(mContext).load(portrait)
                .placeholder(R.drawable.loading_img)
                .error(R.drawable.error_img)
                .into(imageView);
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_cat, item.getPosition_type_id_string())
                .setText(R.id.tv_city, item.getWorkplace_number_string())
                .setText(R.id.tv_job_cat, item.getWork_type_string())
                .setText(R.id.tv_desc, item.getSelf_evaluate())
                .setText(R.id.tv_read, item.getHits_record() + "人浏览")
                .setText(R.id.tv_collect, item.getCollect_count() + "人收藏")
                .setText(R.id.tv_date, DateUtils.formatTimeAgo(item.getCreate_date()));
        TextView tv_salary = helper.getView(R.id.tv_salary);
        String want_salary_start = item.getWant_salary_start();
        String want_salary_end = item.getWant_salary_end();
        if (TextUtils.isEmpty(want_salary_start) || TextUtils.isEmpty(want_salary_end)) {
            tv_salary.setText("面议");
        } else {
            // Both strings must parse as integers, since Integer.parseInt throws otherwise.
            // Example: "5000" and "8000" pass, are divided by 1000 to 5.0 and 8.0, are passed
            // through CommonUtils.formatNumber and are joined as s1 + "k-" + s2 + "k".
            if (Integer.parseInt(want_salary_start) == 0 && Integer.parseInt(want_salary_end) == 0) {
                tv_salary.setText("面议");
            } else {
                String s1 = CommonUtils.formatNumber(Double.parseDouble(item.getWant_salary_start()) / 1000);
                String s2 = CommonUtils.formatNumber(Double.parseDouble(item.getWant_salary_end()) / 1000);
                tv_salary.setText(s1 + "k-" + s2 + "k");
            }
        }
        // Only 1 shows "男"; any other value, 0 included, shows "女".
        if (item.getSex() == 1) {
            helper.setText(R.id.tv_sex, "男");
        } else {
            helper.setText(R.id.tv_sex, "女");
        }
    }
}
