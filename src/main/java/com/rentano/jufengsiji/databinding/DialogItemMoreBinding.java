package com.rentano.jufengsiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentano.jufengsiji.R;

/**
 * A view binding class for the layout {@code dialog_item_more.xml}
 */
public final class DialogItemMoreBinding implements ViewBinding {
  /**
   * Set only through the private constructor, which bind alone calls, so every instance holds a
   * root and three views that were all found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvCancleOrder;

  @NonNull
  public final TextView tvDetail;

  private DialogItemMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancle,
      @NonNull TextView tvCancleOrder, @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.tvCancle = tvCancle;
    this.tvCancleOrder = tvCancleOrder;
    this.tvDetail = tvDetail;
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
  public static DialogItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static DialogItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets the parent build the root's layout params, and returns the
    // root itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.dialog_item_more, parent, false);
    // If this flag is true and the parent is null, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given root {@link View} into an instance of
   * {@link DialogItemMoreBinding}.
   *
   * @param root root {@link View} of the layout hierarchy to bind view binding fields to
   *
   * @return a view binding object based on the given root {@link View}
   *
   * @throws NullPointerException if a required view is missing
   */
  @NonNull
  public static DialogItemMoreBinding bind(@NonNull View root) {
    int id;
    // Each lookup writes its id first, so on a break the id names the first view not found, and
    // later views are never looked up.
    missingId: {
      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(root, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_cancle_order;
      TextView tvCancleOrder = ViewBindings.findChildViewById(root, id);
      if (tvCancleOrder == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(root, id);
      if (tvDetail == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new DialogItemMoreBinding((LinearLayout) root, tvCancle, tvCancleOrder, tvDetail);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
