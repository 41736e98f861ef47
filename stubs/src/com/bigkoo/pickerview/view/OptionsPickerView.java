// Stand-in for Android-PickerView 4.1.x (not served): picks one item of a list.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the list as a single NumberPicker column and reports its row as options1, with options2
 * and options3 always 0. Android-PickerView can fill up to three linked columns.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private List<T> mOptions1Items = new ArrayList<>();
    private int option1;
    private NumberPicker picker;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    public void setPicker(List<T> optionsItems) {
        mOptions1Items = optionsItems == null ? new ArrayList<T>() : optionsItems;
        option1 = 0;
    }

    @Override
    protected View createContentView() {
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        if (!mOptions1Items.isEmpty()) {
            String[] names = new String[mOptions1Items.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = String.valueOf(mOptions1Items.get(i));
            }
            picker.setMinValue(0);
            picker.setMaxValue(names.length - 1);
            picker.setDisplayedValues(names);
            picker.setValue(Math.min(option1, names.length - 1));
        }
        return picker;
    }

    /**
     * Calls the listener with the row shown in the picker (the first row when nothing moved it).
     */
    @Override
    public void returnData() {
        if (picker != null && !mOptions1Items.isEmpty()) {
            option1 = picker.getValue();
        }
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(option1, 0, 0, clickView);
        }
    }
}
