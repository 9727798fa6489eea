/*
 * Binds the activity_add_address layout to typed fields. inflate builds the view tree, then bind
 * finds the button and two text views by id and fails on the first one absent. The root must be a
 * LinearLayout, and it also serves as llP.
 */
package com.rentano.jufengsiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentano.jufengsiji.R;

public final class ActivityAddAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final LinearLayout llP;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvStateAddress;

  private ActivityAddAddressBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull LinearLayout llP, @NonNull TextView tvEndAddress,
      @NonNull TextView tvStateAddress) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.llP = llP;
    this.tvEndAddress = tvEndAddress;
    this.tvStateAddress = tvStateAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params; attaching is then
    // done once, by addView, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the first, starting with
      // btnAdd, is named in the error.
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // llP is the root itself, so it is cast rather than searched for among the root's children.
      LinearLayout llP = (LinearLayout) rootView;

      id = R.id.tvEndAddress;
      TextView tvEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAddress == null) {
        break missingId;
      }

      id = R.id.tvStateAddress;
      TextView tvStateAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStateAddress == null) {
        break missingId;
      }

      return new ActivityAddAddressBinding((LinearLayout) rootView, btnAdd, llP, tvEndAddress,
          tvStateAddress);
    }
    // getResourceName gives the package:id/name form, e.g. com.rentano.jufengsiji:id/tvEndAddress.
    String missingId = rootView.getResources().getResourceName(id);
    // Every failed lookup ends here, so a layout edit that drops an id shows up at bind time
    // rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
