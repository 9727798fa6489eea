/*
 * Binds the activity_signing layout to typed fields: a Button, an ImageView, a LinearLayout, a
 * HandwritingBoardView and five TextViews under a LinearLayout root. inflate builds the tree from
 * the layout resource and hands it to bind; bind can also take a tree inflated elsewhere. bind
 * resolves the nine views by ID in order and constructs the object only after all of them are
 * found. The first view that is absent ends the process with a NullPointerException naming its
 * resource ID.
 */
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
import com.rentano.jufengsiji.widget.HandwritingBoardView;

public final class ActivitySigningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final LinearLayout ll1;

  /**
   * Typed as the app's own HandwritingBoardView, so the view under ll_sign_panel must be that
   * class or a subclass, or the lookup's cast fails.
   */
  @NonNull
  public final HandwritingBoardView llSignPanel;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRedo;

  @NonNull
  public final TextView tvYqs;

  private ActivitySigningBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull ImageView iv1, @NonNull LinearLayout ll1, @NonNull HandwritingBoardView llSignPanel,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvOk,
      @NonNull TextView tvRedo, @NonNull TextView tvYqs) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.iv1 = iv1;
    this.ll1 = ll1;
    this.llSignPanel = llSignPanel;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvOk = tvOk;
    this.tvRedo = tvRedo;
    this.tvYqs = tvYqs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySigningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySigningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; adding the root to it happens
    // below and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_signing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySigningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so the code after this labeled block always knows which
    // lookup broke out.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_sign_panel;
      HandwritingBoardView llSignPanel = ViewBindings.findChildViewById(rootView, id);
      if (llSignPanel == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_redo;
      TextView tvRedo = ViewBindings.findChildViewById(rootView, id);
      if (tvRedo == null) {
        break missingId;
      }

      id = R.id.tv_yqs;
      TextView tvYqs = ViewBindings.findChildViewById(rootView, id);
      if (tvYqs == null) {
        break missingId;
      }

      // Construction happens only on this path, once all nine lookups have returned non-null
      // views; the root must itself be a LinearLayout for the cast to succeed.
      return new ActivitySigningBinding((LinearLayout) rootView, btnLogin, iv1, ll1, llSignPanel,
          tv1, tv2, tvOk, tvRedo, tvYqs);
    }
    // The name comes from the view's resources, so the message reads like "Missing required view
    // with ID: <package>:id/tv_ok" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
