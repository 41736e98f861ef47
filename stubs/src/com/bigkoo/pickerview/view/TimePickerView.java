// Stand-in for Android-PickerView 4.1.x (not served): picks a date (and a time of day when asked for).
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Shows a DatePicker and a 24-hour TimePicker and merges their values into the date the picker
 * opened with. This stub ignores type[5], so seconds keep their opening value, and setting any of
 * type[0] to type[2] shows a full date picker. Android-PickerView gives each field its own wheel.
 */
public class TimePickerView extends BasePickerView {
    private DatePicker datePicker;
    private TimePicker timePicker;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    /**
     * The date selected when the picker opens next.
     */
    public void setDate(Calendar date) {
        mPickerOptions.date = date;
    }

    @Override
    protected View createContentView() {
        Calendar date = current();
        boolean[] type = mPickerOptions.type;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        datePicker = null;
        timePicker = null;
        if (type[0] || type[1] || type[2]) {
            datePicker = new DatePicker(context);
            if (mPickerOptions.startDate != null) {
                datePicker.setMinDate(mPickerOptions.startDate.getTimeInMillis());
            }
            if (mPickerOptions.endDate != null) {
                datePicker.setMaxDate(mPickerOptions.endDate.getTimeInMillis());
            }
            datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
            content.addView(datePicker);
        }
        if (type[3] || type[4]) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setHour(date.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(date.get(Calendar.MINUTE));
            content.addView(timePicker);
        }
        return content;
    }

    /**
     * Calls the listener with the date the picker shows; fields it does not show keep the value
     * of the date it opened with.
     */
    @Override
    public void returnData() {
        Calendar date = current();
        if (datePicker != null) {
            date.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        if (timePicker != null) {
            date.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            date.set(Calendar.MINUTE, timePicker.getMinute());
        }
        mPickerOptions.date = date;
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(date.getTime(), clickView);
        }
    }

    private Calendar current() {
        Calendar date = Calendar.getInstance();
        if (mPickerOptions.date != null) {
            date.setTimeInMillis(mPickerOptions.date.getTimeInMillis());
        }
        if (mPickerOptions.startDate != null && date.before(mPickerOptions.startDate)) {
            date.setTimeInMillis(mPickerOptions.startDate.getTimeInMillis());
        }
        if (mPickerOptions.endDate != null && date.after(mPickerOptions.endDate)) {
            date.setTimeInMillis(mPickerOptions.endDate.getTimeInMillis());
        }
        return date;
    }
}
