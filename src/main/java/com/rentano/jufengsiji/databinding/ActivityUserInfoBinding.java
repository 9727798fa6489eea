/*
 * Binds the activity_user_info layout to typed fields under a LinearLayout root. The fields are a
 * Button, an EditText, a CircleImageView and three TextViews. inflate builds the tree and
 * delegates to bind, and bind finds the six views by ID in order. bind creates an instance only
 * when all six are present and otherwise throws an exception that names the first missing ID.
 */
package com.rentano.jufengsiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentano.jufengsiji.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etConName;

  /**
   * Held as a CircleImageView from the third-party library imported above, so the view under the
   * head ID must be that class or a subclass.
   */
  @NonNull
  public final CircleImageView head;

  @NonNull
  public final TextView tvDz;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvZcsj;

  /**
   * Private so instances come only from bind, after every view has been found; all fields are
   * final and non-null.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etConName, @NonNull CircleImageView head, @NonNull TextView tvDz,
      @NonNull TextView tvPhone, @NonNull TextView tvZcsj) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etConName = etConName;
    this.head = head;
    this.tvDz = tvDz;
    this.tvPhone = tvPhone;
    this.tvZcsj = tvZcsj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attaching stays the caller's choice; attachToParent set
    // to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so when a lookup breaks out of this block, the code after
    // it reports exactly that ID.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_conName;
      EditText etConName = ViewBindings.findChildViewById(rootView, id);
      if (etConName == null) {
        break missingId;
      }

      id = R.id.head;
      CircleImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.tv_dz;
      TextView tvDz = ViewBindings.findChildViewById(rootView, id);
      if (tvDz == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_zcsj;
      TextView tvZcsj = ViewBindings.findChildViewById(rootView, id);
      if (tvZcsj == null) {
        break missingId;
      }

      return new ActivityUserInfoBinding((LinearLayout) rootView, btnLogin, etConName, head, tvDz,
          tvPhone, tvZcsj);
    }
    // If, for example, tv_phone is absent, the message reads "Missing required view with ID:
    // <package>:id/tv_phone"; views listed after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
