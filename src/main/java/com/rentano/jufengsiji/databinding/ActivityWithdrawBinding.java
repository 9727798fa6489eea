/*
 * Gives the activity_withdraw layout typed access to its button, text input, image and balance
 * text. inflate creates the view tree and passes it to bind. bind looks up the four children in
 * order and builds the binding only when all are present. A missing child ends the lookups at that
 * point and raises an exception naming its ID.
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

public final class ActivityWithdrawBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btnLogin;

    public final EditText etMoney;

    public final ImageView iv1;

    public final TextView tvBalance;

    /**
     * Private, so instances come only from bind, after every lookup has returned a non-null view.
     */
    private ActivityWithdrawBinding(LinearLayout rootView, Button btn_login, EditText et_money, ImageView iv1, TextView tv_balance) {
        this.rootView = rootView;
        this.btnLogin = btn_login;
        this.etMoney = et_money;
        this.iv1 = iv1;
        this.tvBalance = tv_balance;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as the three-argument form with a null parent and attachToParent false.
     */
    public static ActivityWithdrawBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated unattached, so its params come from the parent. Attaching is a
     * separate addView call made only when attachToParent is true, and that call needs a non-null
     * parent.
     */
    public static ActivityWithdrawBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.activity_withdraw, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static ActivityWithdrawBinding bind(View rootView) {
        // Each lookup overwrites id first, so after a failure it still holds the ID that was not
        // found. For example, with et_money missing, iv_1 and tv_balance are skipped and the
        // message names et_money.
        int id;
        id = R.id.btn_login;
        Button btnLogin = ViewBindings.findChildViewById(rootView, id);
        if (btnLogin != null) {
            id = R.id.et_money;
            EditText etMoney = ViewBindings.findChildViewById(rootView, id);
            if (etMoney != null) {
                id = R.id.iv_1;
                ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
                if (iv1 != null) {
                    id = R.id.tv_balance;
                    TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
                    if (tvBalance != null) {
                        // Requires the layout root to be a LinearLayout, or the cast throws
                        // ClassCastException.
                        return new ActivityWithdrawBinding((LinearLayout) rootView, btnLogin, etMoney, iv1, tvBalance);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null. getResourceName converts that
        // ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
