package com.rentano.jufengsiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentano.jufengsiji.R;

/**
 * A view binding class for the layout {@code dialog_item_select_pay.xml}
 */
public final class DialogItemSelectPayBinding implements ViewBinding {
  /**
   * The private constructor is reached only from bind, so the root and all eight views are
   * non-null once an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbWechat;

  @NonNull
  public final CheckBox cbYhk;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final LinearLayout llYhk;

  private DialogItemSelectPayBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox cbAlipay, @NonNull CheckBox cbWechat, @NonNull CheckBox cbYhk,
      @NonNull ImageView ivClose, @NonNull LinearLayout llAlipay, @NonNull LinearLayout llWechat,
      @NonNull LinearLayout llYhk) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbAlipay = cbAlipay;
    this.cbWechat = cbWechat;
    this.cbYhk = cbYhk;
    this.ivClose = ivClose;
    this.llAlipay = llAlipay;
    this.llWechat = llWechat;
    this.llYhk = llYhk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a view binding object based on the given {@link LayoutInflater} parameter.
   *
   * @param inflater to use to inflate the {@link View} hierarchy
   * @return a view binding object which is the root of the inflated hierarchy
   */
  @NonNull
  public static DialogItemSelectPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a view binding object based on the given {@link LayoutInflater} parameter and using
   * the given {@link ViewGroup} and boolean parameters.
   *
   * <p>The root of the inflated view hierarchy is a {@link LinearLayout}.</p>
   *
   * @param inflater to use to inflate the {@link View} hierarchy
   *
   * @param parent to use to inflate the {@link View} hierarchy
   *
   * @param attachToParent whether to add the inflated {@link View} hierarchy as a child of the
   *     given {@link ViewGroup} parameter
   *
   * @return a view binding object which is the root of the inflated hierarchy
   */
  @NonNull
  public static DialogItemSelectPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the root itself; true would return the parent, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_item_select_pay, parent, false);
    if (attachToParent) {
      // This is reached with a null parent only when the caller passes true, which throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given root {@link View} into an instance of
   * {@link DialogItemSelectPayBinding}.
   *
   * @param root root {@link View} of the layout hierarchy to bind view binding fields to
   *
   * @return a view binding object based on the given root {@link View}
   *
   * @throws NullPointerException if a required view is missing
   */
  @NonNull
  public static DialogItemSelectPayBinding bind(@NonNull View root) {
    int id;
    // The variable id holds the current lookup; a break leaves it on the first missing view, which
    // the message below names.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(root, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_alipay;
      CheckBox cbAlipay = ViewBindings.findChildViewById(root, id);
      if (cbAlipay == null) {
        break missingId;
      }

      // Resource ids are case-sensitive: cb_Wechat and ll_Wechat must match the layout's spelling
      // exactly, including the capital W.
      id = R.id.cb_Wechat;
      CheckBox cbWechat = ViewBindings.findChildViewById(root, id);
      if (cbWechat == null) {
        break missingId;
      }

      id = R.id.cb_yhk;
      CheckBox cbYhk = ViewBindings.findChildViewById(root, id);
      if (cbYhk == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(root, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = ViewBindings.findChildViewById(root, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_Wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(root, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.ll_yhk;
      LinearLayout llYhk = ViewBindings.findChildViewById(root, id);
      if (llYhk == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all lookups have
      // passed.
      return new DialogItemSelectPayBinding((LinearLayout) root, btnLogin, cbAlipay, cbWechat,
          cbYhk, ivClose, llAlipay, llWechat, llYhk);
    }
    // Java keeps labels and local variables in separate namespaces, so this local can share the
    // label's name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
