/*
 * Binds the layout_viewholder layout, a LinearLayout root with one RoundedImageView, to the field
 * riv. Either inflate overload builds the view and calls bind. bind looks up R.id.riv and throws a
 * NullPointerException with that id's resource name if the view is absent.
 */
package com.rentano.jufengsiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentano.jufengsiji.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutViewholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView riv;

  private LayoutViewholderBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView riv) {
    this.rootView = rootView;
    this.riv = riv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root; a true attachToParent then
    // adds it with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewholderBinding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.riv;
      // The result is assigned as RoundedImageView, so a view of another class under this id fails
      // here with ClassCastException rather than reaching the null check.
      RoundedImageView riv = ViewBindings.findChildViewById(rootView, id);
      if (riv == null) {
        break missingId;
      }

      // Reached only when riv was found; a root that is not a LinearLayout fails this cast with
      // ClassCastException.
      return new LayoutViewholderBinding((LinearLayout) rootView, riv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
