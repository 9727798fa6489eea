// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view): a one-level list of the items; submit reports the chosen index.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> items = new ArrayList<>();
    private NumberPicker picker;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        items = optionsItems;
    }

    @Override
    protected View createContent() {
        picker = new NumberPicker(mPickerOptions.context);
        picker.setTextColor(mPickerOptions.textColorCenter);
        if (!items.isEmpty()) {
            String[] names = new String[items.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = String.valueOf(items.get(i));
            }
            picker.setDisplayedValues(names);
            picker.setMaxValue(names.length - 1);
            picker.setValue(Math.max(0, Math.min(mPickerOptions.option1, names.length - 1)));
        }
        return picker;
    }

    @Override
    protected void returnData(View submit) {
        if (!items.isEmpty() && mPickerOptions.optionsSelectListener != null) {
            // options2 and options3 are always 0 here because this stub shows a single wheel;
            // Android-PickerView reports the second and third wheels' positions when linked lists
            // are set.
            mPickerOptions.optionsSelectListener.onOptionsSelect(picker.getValue(), 0, 0, submit);
        }
    }
}
