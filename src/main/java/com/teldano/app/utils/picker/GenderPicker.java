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

    /**
     * The list is rebuilt on each show. The callback gets the displayed text itself ("男" or "女"),
     * not a code.
     */
    public void show(Context context) {
        genders = new ArrayList<>();
        genders.add("男");
        genders.add("女");

        //选项选择器
        com.bigkoo.pickerview.f.b pvOptions = new com.bigkoo.pickerview.b.a(context, new com.bigkoo.pickerview.d.e() {
            @Override
            public void a(int i, int i1, int i2, View view) {
                // listener must be set before the user confirms, since it is called without a null
                // check.
                listener.onSelected(genders.get(i));
            }
        }).a("")
                .d(context.getResources().getColor(R.color.divider))
                .a(context.getResources().getColor(R.color.imp_blue))
                .b(context.getResources().getColor(R.color.text_black))
                .e(context.getResources().getColor(R.color.imp_blue))
                .c(18)
                .a(2.5f)
                .a(true)
                .a();
        pvOptions.a(genders);
        pvOptions.d();
    }
}
