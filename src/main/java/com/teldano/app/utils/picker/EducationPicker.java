/*
 * Offers a fixed list of eleven education levels in a single-column option dialog and reports the
 * chosen level's id and name. Each call to show rebuilds the educations list and the parallel
 * names list before building the dialog, so their indexes line up. A listener must be set first,
 * because the selection callback uses it without a check.
 */
package com.teldano.app.utils.picker;

import android.content.Context;
import android.view.View;

import com.teldano.app.R;
import com.teldano.app.bean.EducationBean;

import java.util.ArrayList;
import java.util.List;

public class EducationPicker {
    public interface OnEducationSelectedListener {
        void onSelected(String id, String name);
    }

    public OnEducationSelectedListener listener;

    public void setListener(OnEducationSelectedListener listener) {
        this.listener = listener;
    }

    private List<EducationBean> educations;
    private List<String> names;

    /**
     * Calling show again replaces both fields, so a dialog that is still open reads the new lists,
     * which hold the same values.
     */
    public void show(Context context) {
        educations = new ArrayList<>();
        // Ids run from "0" to "10" in display order, so each row's id is its index as text.
        educations.add(new EducationBean("0", "初中"));
        educations.add(new EducationBean("1", "中技"));
        educations.add(new EducationBean("2", "高中"));
        educations.add(new EducationBean("3", "中专"));
        educations.add(new EducationBean("4", "大专"));
        educations.add(new EducationBean("5", "本科"));
        educations.add(new EducationBean("6", "硕士"));
        educations.add(new EducationBean("7", "MBA"));
        educations.add(new EducationBean("8", "EMBA"));
        educations.add(new EducationBean("9", "博士"));
        educations.add(new EducationBean("10", "其他"));

        names = new ArrayList<>();

        for (int i = 0; i < educations.size(); i++) {
            names.add(educations.get(i).getName());
        }

        //选项选择器
        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View view) {
                // The wheel reports the row index i; picking the sixth row gives i = 5, which
                // yields id "5" and that entry's name.
                listener.onSelected(educations.get(i).getId(), educations.get(i).getName());
            }
        }).setTitleText("")
                .setDividerColor(context.getResources().getColor(R.color.divider))
                .setSubmitColor(context.getResources().getColor(R.color.imp_blue))
                .setCancelColor(context.getResources().getColor(R.color.text_black))
                .setTextColorCenter(context.getResources().getColor(R.color.imp_blue))
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.5f)
                .isDialog(true)
                .build();
        pvOptions.setPicker(names);
        pvOptions.show();
    }

}
