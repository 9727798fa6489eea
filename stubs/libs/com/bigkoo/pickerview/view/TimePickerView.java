// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view): a wheel for each field the type enables; submit reports the date.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /**
     * In this stub the day wheel always runs from 1 to 31; Android-PickerView narrows it to the
     * chosen month's length, while this stub clamps the day on submit instead.
     */
    private static final int[][] RANGES = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected View createContent() {
        PickerOptions o = mPickerOptions;
        Calendar now = Calendar.getInstance();
        LinearLayout row = new LinearLayout(o.context);
        for (int i = 0; i < 6; i++) {
            if (!o.type[i]) continue;
            NumberPicker picker = new NumberPicker(o.context);
            picker.setMinValue(RANGES[i][0]);
            picker.setMaxValue(RANGES[i][1]);
            picker.setValue(now.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            picker.setWrapSelectorWheel(o.cyclic);
            picker.setTextColor(o.textColorCenter);
            String label = o.labels[i];
            if (o.isCenterLabel) {
                row.addView(picker);
                TextView text = new TextView(o.context);
                text.setText(label);
                row.addView(text);
            } else {
                picker.setFormatter(value -> value + label);
                row.addView(picker);
            }
            pickers[i] = picker;
        }
        return row;
    }

    @Override
    protected void returnData(View submit) {
        Calendar date = Calendar.getInstance();
        date.set(Calendar.MILLISECOND, 0);
        date.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (pickers[i] != null && i != 2) {
                date.set(FIELDS[i], pickers[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        int day = pickers[2] != null ? pickers[2].getValue() : Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // For example, a day of 31 picked with February in a non-leap year becomes 28.
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(date.getTime(), submit);
        }
    }
}
