package com.rentano.jufengsiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentano.jufengsiji.R;

/**
 * A view binding class for the layout {@code dialog_item_register.xml}
 */
public final class DialogItemRegisterBinding implements ViewBinding {
  /**
   * Instances come only from bind, through the private constructor, so all four fields hold views
   * that were found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tv1;

  private DialogItemRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnOk, @NonNull ImageView ivCancel, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnOk = btnOk;
    this.ivCancel = ivCancel;
    this.tv1 = tv1;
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
  public static DialogItemRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes give no layout params until a container adds
    // it.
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
  public static DialogItemRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root, not the parent; the parent, if
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_item_register, parent, false);
    // If attachToParent is true and the parent is null, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given root {@link View} into an instance of
   * {@link DialogItemRegisterBinding}.
   *
   * @param root root {@link View} of the layout hierarchy to bind view binding fields to
   *
   * @return a view binding object based on the given root {@link View}
   *
   * @throws NullPointerException if a required view is missing
   */
  @NonNull
  public static DialogItemRegisterBinding bind(@NonNull View root) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so the exception names only that
      // id.
      id = R.id.btn_no;
      Button btnNo = ViewBindings.findChildViewById(root, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(root, id);
      if (btnOk == null) {
        break missingId;
      }

      // R.id values are app-wide; iv_cancel and tv_1 are searched only under this root, so other
      // layouts that reuse them do not clash.
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(root, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(root, id);
      if (tv1 == null) {
        break missingId;
      }

      return new DialogItemRegisterBinding((LinearLayout) root, btnNo, btnOk, ivCancel, tv1);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
