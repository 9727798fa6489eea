/*
 * Gives the dialog_item layout typed access to its four required text views. inflate builds the
 * view tree and passes it to bind, which looks the views up in order and builds the binding only
 * if none is missing. A failed lookup throws at once, naming the ID that was not found.
 */
package com.rentano.jufengsiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentano.jufengsiji.R;

public final class DialogItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView content;

    public final TextView tv1;

    public final TextView tvCancel;

    public final TextView tvOk;

    /**
     * All four views are TextViews, so nothing in the types stops arguments being swapped. Only
     * the argument order in bind keeps each field matched to its ID.
     */
    private DialogItemBinding(LinearLayout rootView, TextView content, TextView tv_1, TextView tv_cancel, TextView tv_ok) {
        this.rootView = rootView;
        this.content = content;
        this.tv1 = tv_1;
        this.tvCancel = tv_cancel;
        this.tvOk = tv_ok;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and leaves the root detached.
     */
    public static DialogItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches to the parent only when attachToParent is true. With attachToParent false the
     * returned root view has no parent yet.
     */
    public static DialogItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.dialog_item, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static DialogItemBinding bind(View rootView) {
        // Overwritten before each lookup. For example, if tv_cancel is missing, id is
        // R.id.tv_cancel at the throw and tv_ok is never looked up.
        int id;
        id = R.id.content;
        TextView content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            id = R.id.tv_1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 != null) {
                id = R.id.tv_cancel;
                TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
                if (tvCancel != null) {
                    id = R.id.tv_ok;
                    TextView tvOk = ViewBindings.findChildViewById(rootView, id);
                    if (tvOk != null) {
                        // Arguments follow the constructor order content, tv_1, tv_cancel, tv_ok.
                        // The cast needs the root to be a LinearLayout.
                        return new DialogItemBinding((LinearLayout) rootView, content, tv1, tvCancel, tvOk);
                    }
                }
            }
        }
        // Uses getResourceName so the message shows the missing ID by name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
