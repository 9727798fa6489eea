/*
 * Gives the dialog_item_edit_name layout typed access to its button, text input, cancel image and
 * text view. It uses the same IDs and field names as DialogItemEditCountBinding but reads them
 * from a different layout. inflate builds the tree and passes it to bind, which requires all four
 * views and throws, naming the first one missing.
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

public final class DialogItemEditNameBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btnOk;

    public final EditText etCount;

    public final ImageView ivCancel;

    public final TextView tv1;

    /**
     * Private and reached only from bind, so every field of a binding is non-null.
     */
    private DialogItemEditNameBinding(LinearLayout rootView, Button btn_ok, EditText et_count, ImageView iv_cancel, TextView tv_1) {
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
     * Delegates with no parent and no attach, so the caller decides where the root goes.
     */
    public static DialogItemEditNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Same attach rule as the other bindings: the parent is changed only when attachToParent is
     * true, and it must then be non-null.
     */
    public static DialogItemEditNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.dialog_item_edit_name, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static DialogItemEditNameBinding bind(View rootView) {
        // Updated before each lookup so the exception names the first missing view. If iv_cancel
        // is missing, for instance, id is R.id.iv_cancel and tv_1 is never looked up.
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
                        // Needs a LinearLayout root for the cast. A different root type throws
                        // ClassCastException after the lookups pass.
                        return new DialogItemEditNameBinding((LinearLayout) rootView, btnOk, etCount, ivCancel, tv1);
                    }
                }
            }
        }
        // The message includes the resource name of the ID that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
