/*
 * Builds year-month-day wheel pickers on the bigkoo pickerview library and reports the confirmed
 * date to a registered listener as a yyyy-MM-dd string. The two factory methods differ only in the
 * allowed year range, and both open at the current date and share formatDate for output.
 * setListener must be called before the user confirms, because the selection callback calls
 * listener without a null check.
 */
package com.teldano.app.utils.picker;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.teldano.app.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BirthDatePicker {
    private Context context;
    public interface OnDateSelectedListener {
        void onSelected(String date);
    }

    public OnDateSelectedListener listener;

    public void setListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public BirthDatePicker(Context context) {
        this.context = context;
    }

    public com.bigkoo.pickerview.view.TimePickerView createFutureDatePicker() {
        Calendar calendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Month 0 is January, and the lenient Calendar resolves day 0 to the last day of the
        // preceding month, so each bound falls one day before the start of its named year; hour
        // and minute keep the current time.
        startDate.set(2000, 0, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2060, 0, 0);

        // The boolean array shows only the year, month and day wheels, and the empty labels remove
        // the unit text beside each wheel.
        return new com.bigkoo.pickerview.builder.TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                listener.onSelected(formatDate(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.5f)
                .setSubmitColor(context.getResources().getColor(R.color.imp_blue))
                .setCancelColor(context.getResources().getColor(R.color.text_black))
                .setTextColorCenter(context.getResources().getColor(R.color.imp_blue))
                .setDate(calendar)
                .setRangDate(startDate, endDate)// 起始终止年月日设定
                .build();
    }

    public com.bigkoo.pickerview.view.TimePickerView createPastDatePicker() {
        Calendar calendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1950, 0, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2018, 0, 0);
        //时间选择器
        return new com.bigkoo.pickerview.builder.TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                listener.onSelected(formatDate(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.5f)
                .setSubmitColor(context.getResources().getColor(R.color.imp_blue))
                .setCancelColor(context.getResources().getColor(R.color.text_black))
                .setTextColorCenter(context.getResources().getColor(R.color.imp_blue))
                .setDate(calendar)
                .setRangDate(startDate, endDate)// 起始终止年月日设定
                .build();
    }

    private String formatDate(Date date) {
        // A new formatter is created on every call and uses the default locale and time zone,
        // giving a four-digit year and a zero-padded two-digit month and day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
