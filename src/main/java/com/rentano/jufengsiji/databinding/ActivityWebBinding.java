/*
 * Gives the activity_web layout typed access to its single required child, ll1. inflate builds the
 * tree from the layout and defers to bind, and bind can also wrap a tree the caller already has.
 */
package com.rentano.jufengsiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentano.jufengsiji.R;

public final class ActivityWebBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Set once in the constructor from bind's lookup and never reassigned.
     */
    public final LinearLayout ll1;

    private ActivityWebBinding(LinearLayout rootView, LinearLayout ll_1) {
        this.rootView = rootView;
        this.ll1 = ll_1;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attach, so the returned root has no parent until the caller
     * adds it.
     */
    public static ActivityWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is only written to when attachToParent is true, and it must be non-null in that
     * case. Otherwise it only supplies layout params.
     */
    public static ActivityWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static ActivityWebBinding bind(View rootView) {
        int id;
        id = R.id.ll_1;
        LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
        // Only one ID is checked, so whenever this throws, the message names ll_1.
        if (ll1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Succeeds only when the layout root is a LinearLayout. Any other root type throws
        // ClassCastException.
        return new ActivityWebBinding((LinearLayout) rootView, ll1);
    }
}
