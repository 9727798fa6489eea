// Stand-in for Android-PickerView's shared settings (com.bigkoo.pickerview.configure), holding what the app's builder calls set.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public String textContentTitle = "";
    /**
     * These fixed English button texts exist only in this stub; Android-PickerView leaves the
     * texts unset and falls back to its own string resources.
     */
    public String textContentCancel = "Cancel";
    public String textContentConfirm = "OK";
    public int textColorConfirm = Color.BLUE;
    public int textColorCancel = Color.BLUE;
    public int bgColorTitle = Color.WHITE;
    public int textColorTitle = Color.BLACK;
    public int textSizeTitle = 18;
    public int textSizeSubmitCancel = 17;
    public int textColorCenter = Color.BLACK;
    public int option1;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public boolean cyclic;
    public boolean isCenterLabel = true;
}
