/*
 * Binds the activity_become_driver layout to 21 typed child views plus its LinearLayout root. The
 * children are one button, seven edit texts, seven image views, four nested linear layouts and two
 * text views. inflate builds the tree from the layout and passes it to bind, which looks each view
 * up by id in a fixed order and throws on the first one missing. The resulting object only hands
 * out those references: every field is final and set once in the private constructor.
 */
package com.rentano.jufengsiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentano.jufengsiji.R;

public final class ActivityBecomeDriverBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is private, so callers reach it only
   * through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * The seven EditText fields, etCarNum through etSizeWidth, are input views; this class neither
   * reads nor writes their text.
   */
  @NonNull
  public final EditText etCarNum;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNuclearCarrier;

  @NonNull
  public final EditText etSizeHeight;

  @NonNull
  public final EditText etSizeLength;

  @NonNull
  public final EditText etSizeWidth;

  /**
   * The seven ImageView fields, ivClz through ivXsz, are bound by id only; this class sets no
   * image on them.
   */
  @NonNull
  public final ImageView ivClz;

  @NonNull
  public final ImageView ivJszF;

  @NonNull
  public final ImageView ivJszZ;

  @NonNull
  public final ImageView ivSfzG;

  @NonNull
  public final ImageView ivSfzR;

  @NonNull
  public final ImageView ivSqsh;

  @NonNull
  public final ImageView ivXsz;

  /**
   * llClxx, llSq, llTg and llWtg are nested LinearLayouts found by id, unlike the root, which is
   * cast.
   */
  @NonNull
  public final LinearLayout llClxx;

  @NonNull
  public final LinearLayout llSq;

  @NonNull
  public final LinearLayout llTg;

  @NonNull
  public final LinearLayout llWtg;

  @NonNull
  public final TextView tvSqsh;

  @NonNull
  public final TextView tvWtg;

  /**
   * Private, so an instance can only come from bind, which guarantees that every argument was
   * found.
   */
  private ActivityBecomeDriverBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etCarNum, @NonNull EditText etMobile, @NonNull EditText etName,
      @NonNull EditText etNuclearCarrier, @NonNull EditText etSizeHeight,
      @NonNull EditText etSizeLength, @NonNull EditText etSizeWidth, @NonNull ImageView ivClz,
      @NonNull ImageView ivJszF, @NonNull ImageView ivJszZ, @NonNull ImageView ivSfzG,
      @NonNull ImageView ivSfzR, @NonNull ImageView ivSqsh, @NonNull ImageView ivXsz,
      @NonNull LinearLayout llClxx, @NonNull LinearLayout llSq, @NonNull LinearLayout llTg,
      @NonNull LinearLayout llWtg, @NonNull TextView tvSqsh, @NonNull TextView tvWtg) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etCarNum = etCarNum;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etNuclearCarrier = etNuclearCarrier;
    this.etSizeHeight = etSizeHeight;
    this.etSizeLength = etSizeLength;
    this.etSizeWidth = etSizeWidth;
    this.ivClz = ivClz;
    this.ivJszF = ivJszF;
    this.ivJszZ = ivJszZ;
    this.ivSfzG = ivSfzG;
    this.ivSfzR = ivSfzR;
    this.ivSqsh = ivSqsh;
    this.ivXsz = ivXsz;
    this.llClxx = llClxx;
    this.llSq = llSq;
    this.llTg = llTg;
    this.llWtg = llWtg;
    this.tvSqsh = tvSqsh;
    this.tvWtg = tvWtg;
  }

  /**
   * Satisfies ViewBinding, letting generic code reach the root without knowing this class's
   * fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBecomeDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBecomeDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params here and
    // the tree is added exactly once, below.
    View root = inflater.inflate(R.layout.activity_become_driver, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as it has this layout's ids beneath a
   * LinearLayout root.
   */
  @NonNull
  public static ActivityBecomeDriverBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The lookup order is fixed: if both btnLogin and et_name are absent, the error names
      // btnLogin.
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // Ids such as et_car_num are snake_case while the fields are camelCase, so searching the
      // layout for a field name will not find its view.
      id = R.id.et_car_num;
      EditText etCarNum = ViewBindings.findChildViewById(rootView, id);
      if (etCarNum == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_nuclear_carrier;
      EditText etNuclearCarrier = ViewBindings.findChildViewById(rootView, id);
      if (etNuclearCarrier == null) {
        break missingId;
      }

      id = R.id.et_size_height;
      EditText etSizeHeight = ViewBindings.findChildViewById(rootView, id);
      if (etSizeHeight == null) {
        break missingId;
      }

      id = R.id.et_size_length;
      EditText etSizeLength = ViewBindings.findChildViewById(rootView, id);
      if (etSizeLength == null) {
        break missingId;
      }

      id = R.id.et_size_width;
      EditText etSizeWidth = ViewBindings.findChildViewById(rootView, id);
      if (etSizeWidth == null) {
        break missingId;
      }

      id = R.id.iv_clz;
      ImageView ivClz = ViewBindings.findChildViewById(rootView, id);
      if (ivClz == null) {
        break missingId;
      }

      id = R.id.iv_jsz_f;
      ImageView ivJszF = ViewBindings.findChildViewById(rootView, id);
      if (ivJszF == null) {
        break missingId;
      }

      id = R.id.iv_jsz_z;
      ImageView ivJszZ = ViewBindings.findChildViewById(rootView, id);
      if (ivJszZ == null) {
        break missingId;
      }

      id = R.id.iv_sfz_g;
      ImageView ivSfzG = ViewBindings.findChildViewById(rootView, id);
      if (ivSfzG == null) {
        break missingId;
      }

      id = R.id.iv_sfz_r;
      ImageView ivSfzR = ViewBindings.findChildViewById(rootView, id);
      if (ivSfzR == null) {
        break missingId;
      }

      id = R.id.iv_sqsh;
      ImageView ivSqsh = ViewBindings.findChildViewById(rootView, id);
      if (ivSqsh == null) {
        break missingId;
      }

      id = R.id.iv_xsz;
      ImageView ivXsz = ViewBindings.findChildViewById(rootView, id);
      if (ivXsz == null) {
        break missingId;
      }

      id = R.id.ll_clxx;
      LinearLayout llClxx = ViewBindings.findChildViewById(rootView, id);
      if (llClxx == null) {
        break missingId;
      }

      id = R.id.ll_sq;
      LinearLayout llSq = ViewBindings.findChildViewById(rootView, id);
      if (llSq == null) {
        break missingId;
      }

      id = R.id.ll_tg;
      LinearLayout llTg = ViewBindings.findChildViewById(rootView, id);
      if (llTg == null) {
        break missingId;
      }

      id = R.id.ll_wtg;
      LinearLayout llWtg = ViewBindings.findChildViewById(rootView, id);
      if (llWtg == null) {
        break missingId;
      }

      id = R.id.tv_sqsh;
      TextView tvSqsh = ViewBindings.findChildViewById(rootView, id);
      if (tvSqsh == null) {
        break missingId;
      }

      id = R.id.tv_wtg;
      TextView tvWtg = ViewBindings.findChildViewById(rootView, id);
      if (tvWtg == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeed; the cast to LinearLayout throws
      // ClassCastException if the layout root is another type.
      return new ActivityBecomeDriverBinding((LinearLayout) rootView, btnLogin, etCarNum, etMobile,
          etName, etNuclearCarrier, etSizeHeight, etSizeLength, etSizeWidth, ivClz, ivJszF, ivJszZ,
          ivSfzG, ivSfzR, ivSqsh, ivXsz, llClxx, llSq, llTg, llWtg, tvSqsh, tvWtg);
    }
    // getResourceName returns the package:id/name form, e.g. com.rentano.jufengsiji:id/et_name, so
    // the message points straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a resource error, when the layout lacks any of the
    // 21 ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
