/*
 * Gives the activity_wallet layout typed access to its views, so callers need no repeated lookups
 * by ID. A caller either uses inflate, which builds the view tree from the layout and hands it to
 * bind, or calls bind on a tree it already holds. bind looks up five child views in a fixed order
 * and builds the binding only when every one is found. Otherwise it throws, naming the first ID
 * that came back null. All references are final, so a binding always points at the views it found
 * when it was built.
 */
package com.rentano.jufengsiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentano.jufengsiji.R;
import com.noober.background.view.BLTextView;

public final class ActivityWalletBinding implements ViewBinding {
    /**
     * Private and typed as LinearLayout because bind casts the root to that type. Callers reach it
     * through getRoot.
     */
    private final LinearLayout rootView;

    public final LinearLayout llYe;

    public final SwipeRefreshLayout mSwipeRefresh;

    public final RecyclerView rv;

    public final TextView tvBalance;

    public final BLTextView tvWithdraw;

    private ActivityWalletBinding(LinearLayout rootView, LinearLayout ll_ye, SwipeRefreshLayout m_swipe_refresh, RecyclerView rv, TextView tv_balance, BLTextView tv_withdraw) {
        this.rootView = rootView;
        this.llYe = ll_ye;
        this.mSwipeRefresh = m_swipe_refresh;
        this.rv = rv;
        this.tvBalance = tv_balance;
        this.tvWithdraw = tv_withdraw;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and no attach, so the root gets no parent-supplied layout params and
     * stays detached until the caller adds it.
     */
    public static ActivityWalletBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the parent can still supply layout params, then adds the view
     * only when attachToParent is true. Passing attachToParent as true with a null parent throws on
     * addView.
     */
    public static ActivityWalletBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.activity_wallet, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static ActivityWalletBinding bind(View rootView) {
        // Reassigned before each lookup, so it holds the ID that failed. For example, if ll_ye is
        // found but m_swipe_refresh is not, id equals R.id.m_swipe_refresh at the throw, and rv,
        // tv_balance and tv_withdraw are never looked up.
        int id;
        id = R.id.ll_ye;
        LinearLayout llYe = ViewBindings.findChildViewById(rootView, id);
        if (llYe != null) {
            id = R.id.m_swipe_refresh;
            SwipeRefreshLayout mSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (mSwipeRefresh != null) {
                id = R.id.rv;
                RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
                if (rv != null) {
                    id = R.id.tv_balance;
                    TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
                    if (tvBalance != null) {
                        id = R.id.tv_withdraw;
                        BLTextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
                        if (tvWithdraw != null) {
                            // The cast assumes the layout root is a LinearLayout. Any other root
                            // type throws ClassCastException here, even after all five lookups
                            // succeed.
                            return new ActivityWalletBinding((LinearLayout) rootView, llYe, mSwipeRefresh, rv, tvBalance, tvWithdraw);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name, so the message shows a
        // readable name rather than an integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
