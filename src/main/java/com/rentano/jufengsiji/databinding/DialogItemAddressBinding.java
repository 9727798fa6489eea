/*
 * Gives the dialog_item_address layout typed access to a close image and three RecyclerViews.
 * inflate creates the tree and hands it to bind. bind looks up the four children in a fixed order
 * and builds the binding only when all are found, and otherwise throws, naming the first missing
 * ID.
 */
package com.rentano.jufengsiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentano.jufengsiji.R;

public final class DialogItemAddressBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivClose;

    public final RecyclerView rv1;

    public final RecyclerView rv2;

    public final RecyclerView rv3;

    /**
     * Private, so a binding exists only after bind has found all four views. The three
     * RecyclerView arguments share a type, so their order alone ties rv1, rv2 and rv3 to rv_1,
     * rv_2 and rv_3.
     */
    private DialogItemAddressBinding(LinearLayout rootView, ImageView iv_close, RecyclerView rv_1, RecyclerView rv_2, RecyclerView rv_3) {
        this.rootView = rootView;
        this.ivClose = iv_close;
        this.rv1 = rv_1;
        this.rv2 = rv_2;
        this.rv3 = rv_3;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and no attach.
     */
    public static DialogItemAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is false the parent is used only for layout params and is left untouched.
     * When attachToParent is true it must be non-null.
     */
    public static DialogItemAddressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.dialog_item_address, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static DialogItemAddressBinding bind(View rootView) {
        // Holds the ID of the current lookup. If rv_2 is missing, for instance, id is R.id.rv_2 at
        // the throw and rv_3 is never looked up.
        int id;
        id = R.id.iv_close;
        ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose != null) {
            id = R.id.rv_1;
            RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
            if (rv1 != null) {
                id = R.id.rv_2;
                RecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
                if (rv2 != null) {
                    id = R.id.rv_3;
                    RecyclerView rv3 = ViewBindings.findChildViewById(rootView, id);
                    if (rv3 != null) {
                        // Passes the views in lookup order, which matches the constructor's
                        // parameter order. The root must be a LinearLayout for the cast to
                        // succeed.
                        return new DialogItemAddressBinding((LinearLayout) rootView, ivClose, rv1, rv2, rv3);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries that ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
