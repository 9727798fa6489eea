// Stand-in for Android-PickerView's base view (com.bigkoo.pickerview.view): a dialog with the title bar and the cancel and submit buttons the builders style.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
    }

    protected abstract View createContent();

    protected abstract void returnData(View submit);

    /**
     * In this stub the picker is a plain AlertDialog built anew on each call, so items must be set
     * before show(); Android-PickerView instead slides its own wheel layout up from the bottom of
     * the window.
     */
    public void show() {
        PickerOptions o = mPickerOptions;
        TextView title = new TextView(o.context);
        title.setText(o.textContentTitle);
        title.setTextColor(o.textColorTitle);
        title.setBackgroundColor(o.bgColorTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, o.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        int padding = (int) (12 * o.context.getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        AlertDialog dialog = new AlertDialog.Builder(o.context)
                .setCustomTitle(title)
                .setView(createContent())
                .setNegativeButton(o.textContentCancel, null)
                .setPositiveButton(o.textContentConfirm, null)
                .create();
        dialog.show();
        Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        cancel.setTextColor(o.textColorCancel);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, o.textSizeSubmitCancel);
        Button submit = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        submit.setTextColor(o.textColorConfirm);
        submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, o.textSizeSubmitCancel);
        submit.setOnClickListener(v -> {
            returnData(v);
            dialog.dismiss();
        });
    }
}
