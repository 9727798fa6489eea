/*
 * Binds the activity_home_order_details layout to ten typed children of its LinearLayout root.
 * These are a button, a RecyclerView, seven TextViews and one BLTextView from the noober
 * background library. inflate builds the tree from the layout and hands it to bind, which resolves
 * each child by id in field order and throws on the first one missing. Fields are final and filled
 * once in the private constructor, so a binding never changes which views it points to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentano.jufengsiji.R;
import com.noober.background.view.BLTextView;

public final class ActivityHomeOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * The RecyclerView is bound only; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderTime;

  /**
   * Typed as BLTextView, so the layout must declare that view class at this id.
   */
  @NonNull
  public final BLTextView tvPhone;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatusDesc;

  @NonNull
  public final TextView tvUserMobile;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private: instances come only from bind, after all ten lookups have returned a view.
   */
  private ActivityHomeOrderDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull RecyclerView rv, @NonNull TextView tvMoney, @NonNull TextView tvOrderNum,
      @NonNull TextView tvOrderTime, @NonNull BLTextView tvPhone, @NonNull TextView tvRemark,
      @NonNull TextView tvStatusDesc, @NonNull TextView tvUserMobile,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.rv = rv;
    this.tvMoney = tvMoney;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderTime = tvOrderTime;
    this.tvPhone = tvPhone;
    this.tvRemark = tvRemark;
    this.tvStatusDesc = tvStatusDesc;
    this.tvUserMobile = tvUserMobile;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only shapes the layout params; the single attach
    // happens through addView below.
    View root = inflater.inflate(R.layout.activity_home_order_details, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so attachToParent true requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeOrderDetailsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Checks run top to bottom, so with btnLogin and tvMoney both absent the message names
      // btnLogin.
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      // findChildViewById is generic, and the cast to BLTextView happens on this assignment, so a
      // plain TextView at this id throws ClassCastException here instead of returning null.
      BLTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvStatusDesc;
      TextView tvStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      id = R.id.tvUserMobile;
      TextView tvUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMobile == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Only reached when all ten views were found; the cast assumes a LinearLayout root.
      return new ActivityHomeOrderDetailsBinding((LinearLayout) rootView, btnLogin, rv, tvMoney,
          tvOrderNum, tvOrderTime, tvPhone, tvRemark, tvStatusDesc, tvUserMobile, tvUserName);
    }
    // getResourceName gives the package:id/name form, e.g. com.rentano.jufengsiji:id/tvMoney.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
