/*
 * Binds the layout_marker layout, a LinearLayout root with two TextViews, to the fields tv1 and
 * tvSF. Either inflate overload creates the views and calls bind. bind looks up R.id.tv1 and then
 * R.id.tv_s_f, and throws a NullPointerException naming the first of the two it cannot find.
 */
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

public final class LayoutMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvSF;

  private LayoutMarkerBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tvSF) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tvSF = tvSF;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the marker root itself; a true attachToParent then
    // adds it with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // The field tvSF is filled from the id tv_s_f; renaming that id in the layout makes this
      // lookup fail at bind time with the exception below.
      id = R.id.tv_s_f;
      TextView tvSF = ViewBindings.findChildViewById(rootView, id);
      if (tvSF == null) {
        break missingId;
      }

      // Reached only when both views were found; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new LayoutMarkerBinding((LinearLayout) rootView, tv1, tvSF);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
