/*
 * Gives the dialog_item_edit_count layout typed access to its button, text input, cancel image and
 * text view. inflate creates the tree from the layout and passes it to bind. bind checks the four
 * children in a fixed order and builds the binding only when every one exists. Otherwise it
 * throws, naming the first missing ID.
 */
package com.rentano.jufengsiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentano.jufengsiji.R;

public final class DialogItemEditCountBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btnOk;

    public final EditText etCount;

    public final ImageView ivCancel;

    public final TextView tv1;

    /**
     * Private, so bindings come only from bind once all four lookups have succeeded. The fields
     * are final and are set once here.
     */
    private DialogItemEditCountBinding(LinearLayout rootView, Button btn_ok, EditText et_count, ImageView iv_cancel, TextView tv_1) {
        this.rootView = rootView;
        this.btnOk = btn_ok;
        this.etCount = et_count;
        this.ivCancel = iv_cancel;
        this.tv1 = tv_1;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shortcut for inflating with a null parent and attachToParent false.
     */
    public static DialogItemEditCountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches. Adding to the parent happens afterwards and only when
     * attachToParent is true, so a null parent is allowed only with attachToParent false.
     */
    public static DialogItemEditCountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.dialog_item_edit_count, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static DialogItemEditCountBinding bind(View rootView) {
        // Tracks the ID being looked up, so the exception names the one that failed. For example,
        // if btn_ok is found but et_count is not, id is R.id.et_count and the remaining two
        // lookups are skipped.
        int id;
        id = R.id.btn_ok;
        Button btnOk = ViewBindings.findChildViewById(rootView, id);
        if (btnOk != null) {
            id = R.id.et_count;
            EditText etCount = ViewBindings.findChildViewById(rootView, id);
            if (etCount != null) {
                id = R.id.iv_cancel;
                ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
                if (ivCancel != null) {
                    id = R.id.tv_1;
                    TextView tv1 = ViewBindings.findChildViewById(rootView, id);
                    if (tv1 != null) {
                        // The cast requires the layout's root view to be a LinearLayout, or it
                        // throws ClassCastException.
                        return new DialogItemEditCountBinding((LinearLayout) rootView, btnOk, etCount, ivCancel, tv1);
                    }
                }
            }
        }
        // Reached only after a null lookup. getResourceName turns the failing ID into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
