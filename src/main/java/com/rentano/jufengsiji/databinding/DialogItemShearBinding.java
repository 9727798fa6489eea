package com.rentano.jufengsiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentano.jufengsiji.R;

/**
 * A view binding class for the layout {@code dialog_item_shear.xml}
 */
public final class DialogItemShearBinding implements ViewBinding {
  /**
   * Eleven views are bound; an instance exists only if every one was found, since bind alone calls
   * the private constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivF;

  @NonNull
  public final ImageView ivGuanbi;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final TextView tvBh;

  @NonNull
  public final TextView tvFName;

  @NonNull
  public final TextView tvPyq;

  @NonNull
  public final TextView tvScz;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvXiazai;

  @NonNull
  public final TextView tvZzf;

  /**
   * Fields are captured once here; views swapped into the hierarchy later are not reflected.
   */
  private DialogItemShearBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCode,
      @NonNull ImageView ivF, @NonNull ImageView ivGuanbi, @NonNull LinearLayout llSave,
      @NonNull TextView tvBh, @NonNull TextView tvFName, @NonNull TextView tvPyq,
      @NonNull TextView tvScz, @NonNull TextView tvWechat, @NonNull TextView tvXiazai,
      @NonNull TextView tvZzf) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.ivF = ivF;
    this.ivGuanbi = ivGuanbi;
    this.llSave = llSave;
    this.tvBh = tvBh;
    this.tvFName = tvFName;
    this.tvPyq = tvPyq;
    this.tvScz = tvScz;
    this.tvWechat = tvWechat;
    this.tvXiazai = tvXiazai;
    this.tvZzf = tvZzf;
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
  public static DialogItemShearBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params until it is added to
    // a container.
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
  public static DialogItemShearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the inflated root, so bind searches and casts that root rather
    // than the parent.
    View root = inflater.inflate(R.layout.dialog_item_shear, parent, false);
    if (attachToParent) {
      // This needs a non-null parent; passing true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given root {@link View} into an instance of
   * {@link DialogItemShearBinding}.
   *
   * @param root root {@link View} of the layout hierarchy to bind view binding fields to
   *
   * @return a view binding object based on the given root {@link View}
   *
   * @throws NullPointerException if a required view is missing
   */
  @NonNull
  public static DialogItemShearBinding bind(@NonNull View root) {
    int id;
    // Lookups follow the field order and stop at the first null; id then names that view for the
    // exception.
    missingId: {
      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(root, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_f;
      ImageView ivF = ViewBindings.findChildViewById(root, id);
      if (ivF == null) {
        break missingId;
      }

      id = R.id.iv_guanbi;
      ImageView ivGuanbi = ViewBindings.findChildViewById(root, id);
      if (ivGuanbi == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(root, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.tv_bh;
      TextView tvBh = ViewBindings.findChildViewById(root, id);
      if (tvBh == null) {
        break missingId;
      }

      id = R.id.tv_f_name;
      TextView tvFName = ViewBindings.findChildViewById(root, id);
      if (tvFName == null) {
        break missingId;
      }

      id = R.id.tv_pyq;
      TextView tvPyq = ViewBindings.findChildViewById(root, id);
      if (tvPyq == null) {
        break missingId;
      }

      id = R.id.tv_scz;
      TextView tvScz = ViewBindings.findChildViewById(root, id);
      if (tvScz == null) {
        break missingId;
      }

      // Ids are case-sensitive; tv_wechat here is lower case, unlike the cb_Wechat and ll_Wechat
      // ids of the pay dialog.
      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(root, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_xiazai;
      TextView tvXiazai = ViewBindings.findChildViewById(root, id);
      if (tvXiazai == null) {
        break missingId;
      }

      id = R.id.tv_zzf;
      TextView tvZzf = ViewBindings.findChildViewById(root, id);
      if (tvZzf == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new DialogItemShearBinding((LinearLayout) root, ivCode, ivF, ivGuanbi, llSave, tvBh,
          tvFName, tvPyq, tvScz, tvWechat, tvXiazai, tvZzf);
    }
    // Labels and locals live in separate namespaces in Java, so this name does not clash with the
    // label.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
