/*
 * Binds the activity_setting layout to typed fields: three LinearLayout rows, a Button and ten
 * TextViews under a LinearLayout root. Callers get an instance through inflate, which builds the
 * tree and then delegates, or through bind on an existing tree. bind fetches the fourteen child
 * views in a fixed order and builds the object only when all of them are found. Otherwise it
 * throws a NullPointerException that names the first missing ID. The fields are final and public,
 * so after construction callers read the views directly and cannot reassign them.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCache;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final LinearLayout llUpdata;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvGywm;

  @NonNull
  public final TextView tvJcgx;

  /**
   * Unlike the other tv fields, this one is typed as a Button, so the view under tv_outloging must
   * be a Button or a subclass of it.
   */
  @NonNull
  public final Button tvOutloging;

  @NonNull
  public final TextView tvTuichu;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final TextView tvWgcf;

  @NonNull
  public final TextView tvYszc;

  @NonNull
  public final TextView tvZcxy;

  @NonNull
  public final TextView tvZxzh;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded;
   * no field can be null or replaced afterwards.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCache,
      @NonNull LinearLayout llService, @NonNull LinearLayout llUpdata, @NonNull TextView tvCache,
      @NonNull TextView tvGywm, @NonNull TextView tvJcgx, @NonNull Button tvOutloging,
      @NonNull TextView tvTuichu, @NonNull TextView tvUser, @NonNull TextView tvVersionName,
      @NonNull TextView tvWgcf, @NonNull TextView tvYszc, @NonNull TextView tvZcxy,
      @NonNull TextView tvZxzh) {
    this.rootView = rootView;
    this.llCache = llCache;
    this.llService = llService;
    this.llUpdata = llUpdata;
    this.tvCache = tvCache;
    this.tvGywm = tvGywm;
    this.tvJcgx = tvJcgx;
    this.tvOutloging = tvOutloging;
    this.tvTuichu = tvTuichu;
    this.tvUser = tvUser;
    this.tvVersionName = tvVersionName;
    this.tvWgcf = tvWgcf;
    this.tvYszc = tvYszc;
    this.tvZcxy = tvZcxy;
    this.tvZxzh = tvZxzh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the root's
    // parent-specific layout parameters while leaving attaching up to the caller. A true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order and stop at the first miss. If both ll_cache and tv_zxzh were
    // absent, only ll_cache would be reported.
    missingId: {
      id = R.id.ll_cache;
      LinearLayout llCache = ViewBindings.findChildViewById(rootView, id);
      if (llCache == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.ll_updata;
      LinearLayout llUpdata = ViewBindings.findChildViewById(rootView, id);
      if (llUpdata == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_gywm;
      TextView tvGywm = ViewBindings.findChildViewById(rootView, id);
      if (tvGywm == null) {
        break missingId;
      }

      id = R.id.tv_jcgx;
      TextView tvJcgx = ViewBindings.findChildViewById(rootView, id);
      if (tvJcgx == null) {
        break missingId;
      }

      id = R.id.tv_outloging;
      // The result is cast to the local variable's type, so a view under this ID that is not a
      // Button raises a ClassCastException rather than the missing-view exception.
      Button tvOutloging = ViewBindings.findChildViewById(rootView, id);
      if (tvOutloging == null) {
        break missingId;
      }

      id = R.id.tv_tuichu;
      TextView tvTuichu = ViewBindings.findChildViewById(rootView, id);
      if (tvTuichu == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.tv_wgcf;
      TextView tvWgcf = ViewBindings.findChildViewById(rootView, id);
      if (tvWgcf == null) {
        break missingId;
      }

      id = R.id.tv_yszc;
      TextView tvYszc = ViewBindings.findChildViewById(rootView, id);
      if (tvYszc == null) {
        break missingId;
      }

      id = R.id.tv_zcxy;
      TextView tvZcxy = ViewBindings.findChildViewById(rootView, id);
      if (tvZcxy == null) {
        break missingId;
      }

      id = R.id.tv_zxzh;
      TextView tvZxzh = ViewBindings.findChildViewById(rootView, id);
      if (tvZxzh == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind requires the top view of the tree it is given to
      // be a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, llCache, llService, llUpdata,
          tvCache, tvGywm, tvJcgx, tvOutloging, tvTuichu, tvUser, tvVersionName, tvWgcf, tvYszc,
          tvZcxy, tvZxzh);
    }
    // Reached only through a break, so id is the failing lookup. For example, a missing ll_service
    // gives the message "Missing required view with ID: <package>:id/ll_service".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
