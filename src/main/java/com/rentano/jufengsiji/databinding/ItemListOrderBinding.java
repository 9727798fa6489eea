/*
 * Wraps the item_list_order layout so callers reach its fifteen child views through typed final
 * fields instead of repeated id lookups. Construction runs one way: either inflate overload builds
 * the view tree and hands its root to bind. bind resolves every required id before the private
 * constructor runs, so a returned binding has every field set. A layout missing any listed id
 * fails inside bind with a NullPointerException naming that id, rather than later when a field is
 * used.
 */
package com.rentano.jufengsiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentano.jufengsiji.R;
import com.noober.background.view.BLTextView;

public final class ItemListOrderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as LinearLayout because bind casts the root to that class;
   * a layout whose root is some other class fails at that cast with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout llDeposit;

  @NonNull
  public final LinearLayout llYf;

  /**
   * tvCancel, tvStatus and tvTuidingj are declared as BLTextView rather than TextView. bind
   * assigns each lookup result to that declared type, so a plain TextView under one of these ids
   * fails that assignment with ClassCastException.
   */
  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvL;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyDeposit;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvReceiveRegion;

  @NonNull
  public final TextView tvSendRegion;

  @NonNull
  public final BLTextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final BLTextView tvTuidingj;

  /**
   * Private, so bind is the only way to get an instance; it only stores the references and checks
   * nothing, relying on bind to have found every view first.
   */
  private ItemListOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhone,
      @NonNull LinearLayout llDeposit, @NonNull LinearLayout llYf, @NonNull BLTextView tvCancel,
      @NonNull TextView tvDetail, @NonNull TextView tvGoodsName, @NonNull TextView tvL,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneyDeposit, @NonNull TextView tvOrderNum,
      @NonNull TextView tvReceiveRegion, @NonNull TextView tvSendRegion,
      @NonNull BLTextView tvStatus, @NonNull TextView tvTime, @NonNull BLTextView tvTuidingj) {
    this.rootView = rootView;
    this.ivPhone = ivPhone;
    this.llDeposit = llDeposit;
    this.llYf = llYf;
    this.tvCancel = tvCancel;
    this.tvDetail = tvDetail;
    this.tvGoodsName = tvGoodsName;
    this.tvL = tvL;
    this.tvMoney = tvMoney;
    this.tvMoneyDeposit = tvMoneyDeposit;
    this.tvOrderNum = tvOrderNum;
    this.tvReceiveRegion = tvReceiveRegion;
    this.tvSendRegion = tvSendRegion;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTuidingj = tvTuidingj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build LayoutParams from and the root's
   * layout_width and layout_height attributes are not applied until the view is added somewhere
   * with its own params.
   */
  @NonNull
  public static ItemListOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than the parent; a non-null parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.item_list_order, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id below rootView in field-name order, and the first id not found ends the
   * search, so when several are missing only that first one is reported. Example: if tv_detail is
   * absent, the lookups for iv_phone, ll_deposit, ll_yf and tv_cancel succeed, id is left at
   * R.id.tv_detail, and the message ends with its resource name, in the form
   * com.rentano.jufengsiji:id/tv_detail.
   */
  @NonNull
  public static ItemListOrderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ll_deposit;
      LinearLayout llDeposit = ViewBindings.findChildViewById(rootView, id);
      if (llDeposit == null) {
        break missingId;
      }

      id = R.id.ll_yf;
      LinearLayout llYf = ViewBindings.findChildViewById(rootView, id);
      if (llYf == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_l;
      TextView tvL = ViewBindings.findChildViewById(rootView, id);
      if (tvL == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_deposit;
      TextView tvMoneyDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyDeposit == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_receive_region;
      TextView tvReceiveRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveRegion == null) {
        break missingId;
      }

      id = R.id.tv_send_region;
      TextView tvSendRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvSendRegion == null) {
        break missingId;
      }

      id = R.id.tv_status;
      BLTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tuidingj;
      BLTextView tvTuidingj = ViewBindings.findChildViewById(rootView, id);
      if (tvTuidingj == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root cast happens here, after the
      // child lookups.
      return new ItemListOrderBinding((LinearLayout) rootView, ivPhone, llDeposit, llYf, tvCancel,
          tvDetail, tvGoodsName, tvL, tvMoney, tvMoneyDeposit, tvOrderNum, tvReceiveRegion,
          tvSendRegion, tvStatus, tvTime, tvTuidingj);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
