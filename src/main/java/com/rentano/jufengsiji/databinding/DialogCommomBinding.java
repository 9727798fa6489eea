/*
 * Gives the dialog_commom layout typed access to its one required child, the id_tv_loadingmsg text
 * view. inflate builds the view tree and passes it to bind, and bind can also wrap an existing
 * tree, as long as that view is present and the root is a LinearLayout.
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

public final class DialogCommomBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Public and final, assigned once from the lookup in bind, so callers can read or update its
     * text directly.
     */
    public final TextView idTvLoadingmsg;

    private DialogCommomBinding(LinearLayout rootView, TextView id_tv_loadingmsg) {
        this.rootView = rootView;
        this.idTvLoadingmsg = id_tv_loadingmsg;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogCommomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The one-argument inflate calls this with a null parent and attachToParent false. Calling it
     * with attachToParent true and a null parent throws.
     */
    public static DialogCommomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.dialog_commom, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static DialogCommomBinding bind(View rootView) {
        // With a single lookup, id is always R.id.id_tv_loadingmsg when the exception below is
        // built.
        int id;
        id = R.id.id_tv_loadingmsg;
        TextView idTvLoadingmsg = ViewBindings.findChildViewById(rootView, id);
        if (idTvLoadingmsg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
        return new DialogCommomBinding((LinearLayout) rootView, idTvLoadingmsg);
    }
}
