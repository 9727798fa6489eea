/*
 * Binds the activity_upload_orderactivity layout to typed fields under a LinearLayout root. The
 * fields are a Button, two CheckBoxes, two LinearLayouts, three EditTexts, an ImageView and the
 * app's MyGridView. inflate builds the view tree and passes it to bind, which can also be used on
 * a tree inflated elsewhere. bind looks up the ten views by ID in a fixed order and constructs the
 * object only when every one is present. The first missing view instead produces a
 * NullPointerException that carries its resource name, so every instance callers receive has all
 * ten views.
 */
package com.rentano.jufengsiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentano.jufengsiji.R;
import com.rentano.jufengsiji.widget.MyGridView;

public final class ActivityUploadOrderactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbXjzf;

  @NonNull
  public final CheckBox cbZxzf;

  @NonNull
  public final EditText etMoneyOther;

  @NonNull
  public final EditText etMoneyWarehousing;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final LinearLayout llXjzf;

  @NonNull
  public final LinearLayout llZxzf;

  /**
   * Typed as the app's MyGridView, so the view under mGridView must be of that class or a subclass
   * for bind's cast to succeed.
   */
  @NonNull
  public final MyGridView mGridView;

  private ActivityUploadOrderactivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLogin, @NonNull CheckBox cbXjzf, @NonNull CheckBox cbZxzf,
      @NonNull EditText etMoneyOther, @NonNull EditText etMoneyWarehousing,
      @NonNull EditText etRemark, @NonNull ImageView iv1, @NonNull LinearLayout llXjzf,
      @NonNull LinearLayout llZxzf, @NonNull MyGridView mGridView) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbXjzf = cbXjzf;
    this.cbZxzf = cbZxzf;
    this.etMoneyOther = etMoneyOther;
    this.etMoneyWarehousing = etMoneyWarehousing;
    this.etRemark = etRemark;
    this.iv1 = iv1;
    this.llXjzf = llXjzf;
    this.llZxzf = llZxzf;
    this.mGridView = mGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadOrderactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadOrderactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, is used only to build the root's layout parameters. Attaching
    // happens below and only when asked for, and attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_upload_orderactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadOrderactivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first absent view. If both cb_zxzf and et_remark were missing, only
    // cb_zxzf would be named in the exception.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_xjzf;
      CheckBox cbXjzf = ViewBindings.findChildViewById(rootView, id);
      if (cbXjzf == null) {
        break missingId;
      }

      id = R.id.cb_zxzf;
      CheckBox cbZxzf = ViewBindings.findChildViewById(rootView, id);
      if (cbZxzf == null) {
        break missingId;
      }

      id = R.id.et_money_other;
      // Each lookup is cast to its local variable's type, so a view under et_money_other that is
      // not an EditText raises a ClassCastException, not the missing-view exception.
      EditText etMoneyOther = ViewBindings.findChildViewById(rootView, id);
      if (etMoneyOther == null) {
        break missingId;
      }

      id = R.id.et_money_warehousing;
      EditText etMoneyWarehousing = ViewBindings.findChildViewById(rootView, id);
      if (etMoneyWarehousing == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ll_xjzf;
      LinearLayout llXjzf = ViewBindings.findChildViewById(rootView, id);
      if (llXjzf == null) {
        break missingId;
      }

      id = R.id.ll_zxzf;
      LinearLayout llZxzf = ViewBindings.findChildViewById(rootView, id);
      if (llZxzf == null) {
        break missingId;
      }

      id = R.id.mGridView;
      MyGridView mGridView = ViewBindings.findChildViewById(rootView, id);
      if (mGridView == null) {
        break missingId;
      }

      // Constructed only after all ten lookups have succeeded; the root must be a LinearLayout, or
      // this cast throws.
      return new ActivityUploadOrderactivityBinding((LinearLayout) rootView, btnLogin, cbXjzf,
          cbZxzf, etMoneyOther, etMoneyWarehousing, etRemark, iv1, llXjzf, llZxzf, mGridView);
    }
    // id still holds the ID of the failing lookup. For example, a missing et_money_warehousing
    // gives "Missing required view with ID: <package>:id/et_money_warehousing".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
