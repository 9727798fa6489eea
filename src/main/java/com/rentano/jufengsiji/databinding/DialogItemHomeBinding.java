/*
 * Gives the dialog_item_home layout typed access to its button, close image and price text.
 * inflate builds the view tree and passes it to bind. bind looks up the three children in order
 * and builds the binding only when all are present, and otherwise throws, naming the missing ID.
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

public final class DialogItemHomeBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btnLogin;

    public final ImageView ivClose;

    public final TextView tvPrice;

    /**
     * Private, so a binding exists only after bind has found all three views. The fields are final
     * from then on.
     */
    private DialogItemHomeBinding(LinearLayout rootView, Button btn_login, ImageView iv_close, TextView tv_price) {
        this.rootView = rootView;
        this.btnLogin = btn_login;
        this.ivClose = iv_close;
        this.tvPrice = tv_price;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses a null parent and no attach, so the root is returned detached.
     */
    public static DialogItemHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and adds the root to the parent only when attachToParent is true. A null
     * parent with attachToParent true throws.
     */
    public static DialogItemHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.dialog_item_home, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static DialogItemHomeBinding bind(View rootView) {
        // Holds the current lookup's ID. If iv_close is missing, id is R.id.iv_close at the throw
        // and tv_price is never looked up.
        int id;
        id = R.id.btn_login;
        Button btnLogin = ViewBindings.findChildViewById(rootView, id);
        if (btnLogin != null) {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose != null) {
                id = R.id.tv_price;
                TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
                if (tvPrice != null) {
                    // Built only when all three lookups succeed. The cast requires the root to be
                    // a LinearLayout.
                    return new DialogItemHomeBinding((LinearLayout) rootView, btnLogin, ivClose, tvPrice);
                }
            }
        }
        // Reached only when a lookup returned null. The failing ID is converted to its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
