/*
 * Shows a two-entry gender choice in a single-column option dialog and passes the chosen string
 * itself to the listener.
 */
package com.teldano.app.utils.picker;

import android.content.Context;
import android.view.View;

import com.teldano.app.R;

import java.util.ArrayList;

public class GenderPicker {
    public interface OnGenderSelectedListener {
        void onSelected(String gender);
    }

    public OnGenderSelectedListener listener;

    public void setListener(OnGenderSelectedListener listener) {
        this.listener = listener;
    }

    private ArrayList<String> genders;

    public void show(Context context) {
        // The list is rebuilt on every call to show. The first entry is row 0 and the second is
        // row 1, matching the index the callback receives.
        genders = new ArrayList<>();
        genders.add("男");
        genders.add("女");

        //选项选择器
        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View view) {
                // The displayed text is returned rather than a code, so callers get the same
                // string the user saw. A listener must be set beforehand, or this throws.
                listener.onSelected(genders.get(i));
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
        pvOptions.setPicker(genders);
        pvOptions.show();
    }
}
