/*
 * Gives the dialog_item_logout layout typed access to two buttons, a cancel image and a text view.
 * inflate creates the tree and passes it to bind. bind looks up the four children in a fixed order
 * and builds the binding only if every one exists, and otherwise throws, naming the first missing
 * ID.
 */
package com.rentano.jufengsiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentano.jufengsiji.R;

public final class DialogItemLogoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btnNo;

    public final Button btnOk;

    public final ImageView ivCancel;

    public final TextView tv1;

    /**
     * btnNo and btnOk are both Buttons, so only the argument order in bind keeps each matched to
     * btn_no and btn_ok.
     */
    private DialogItemLogoutBinding(LinearLayout rootView, Button btn_no, Button btn_ok, ImageView iv_cancel, TextView tv_1) {
        this.rootView = rootView;
        this.btnNo = btn_no;
        this.btnOk = btn_ok;
        this.ivCancel = iv_cancel;
        this.tv1 = tv_1;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false.
     */
    public static DialogItemLogoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is written only when attachToParent is true. With attachToParent false, a null
     * parent is accepted and the caller attaches the view later.
     */
    public static DialogItemLogoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.dialog_item_logout, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static DialogItemLogoutBinding bind(View rootView) {
        // Reassigned before each lookup. For example, if btn_ok is missing, id is R.id.btn_ok at
        // the throw and the last two lookups are skipped.
        int id;
        id = R.id.btn_no;
        Button btnNo = ViewBindings.findChildViewById(rootView, id);
        if (btnNo != null) {
            id = R.id.btn_ok;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk != null) {
                id = R.id.iv_cancel;
                ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
                if (ivCancel != null) {
                    id = R.id.tv_1;
                    TextView tv1 = ViewBindings.findChildViewById(rootView, id);
                    if (tv1 != null) {
                        // Passes views in the constructor's order. The cast fails with
                        // ClassCastException if the root is not a LinearLayout.
                        return new DialogItemLogoutBinding((LinearLayout) rootView, btnNo, btnOk, ivCancel, tv1);
                    }
                }
            }
        }
        // Reached only after a failed lookup. The message names the missing ID through
        // getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
