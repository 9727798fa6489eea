/*
 * Binds the activity_forget layout to its LinearLayout root, four EditTexts and two TextViews.
 * inflate builds the tree, and bind resolves the six children by id in field order, throwing with
 * the name of the first id absent.
 */
package com.rentano.jufengsiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentano.jufengsiji.R;

public final class ActivityForgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * etPassword and etPassword2 are separate fields for separate ids; nothing here compares their
   * contents.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPassword2;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerification;

  /**
   * tvRegister and tvVerification are plain TextViews, and this class sets no listeners on them.
   */
  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvVerification;

  private ActivityForgetBinding(@NonNull LinearLayout rootView, @NonNull EditText etPassword,
      @NonNull EditText etPassword2, @NonNull EditText etPhone, @NonNull EditText etVerification,
      @NonNull TextView tvRegister, @NonNull TextView tvVerification) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.etPassword2 = etPassword2;
    this.etPhone = etPhone;
    this.etVerification = etVerification;
    this.tvRegister = tvRegister;
    this.tvVerification = tvVerification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false sizes the root's layout params for that parent
    // without attaching it, so the addView below cannot add it twice.
    View root = inflater.inflate(R.layout.activity_forget, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // If both et_password and et_phone are absent, only et_password is named, since it is
      // checked first.
      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password2;
      EditText etPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword2 == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verification;
      EditText etVerification = ViewBindings.findChildViewById(rootView, id);
      if (etVerification == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_verification;
      TextView tvVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvVerification == null) {
        break missingId;
      }

      // The root is cast, not searched for, so its own id plays no part; a root that is not a
      // LinearLayout throws ClassCastException.
      return new ActivityForgetBinding((LinearLayout) rootView, etPassword, etPassword2, etPhone,
          etVerification, tvRegister, tvVerification);
    }
    // The message carries the full resource name, e.g. com.rentano.jufengsiji:id/et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
