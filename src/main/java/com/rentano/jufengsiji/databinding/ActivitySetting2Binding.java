/*
 * Binds the views of the activity_setting2 layout, whose root is a LinearLayout, to typed fields:
 * an add button, a SwipeRefreshLayout and a RecyclerView. Both inflate methods end in bind, which
 * can also be called directly on a tree that is already inflated. bind looks up each view by ID
 * and only then calls the private constructor, so any instance that exists holds all three views.
 */
package com.rentano.jufengsiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentano.jufengsiji.R;

public final class ActivitySetting2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefresh;

  @NonNull
  public final RecyclerView rv;

  private ActivitySetting2Binding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull SwipeRefreshLayout mSwipeRefresh, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.mSwipeRefresh = mSwipeRefresh;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetting2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetting2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters made for it, but attaching is left
    // to the next step; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetting2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last ID searched for, so after a break out of this block it names the
    // view that was not found.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.mSwipeRefresh;
      SwipeRefreshLayout mSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new ActivitySetting2Binding((LinearLayout) rootView, btnAdd, mSwipeRefresh, rv);
    }
    // getResourceName turns the integer ID into a readable name, for example <package>:id/rv when
    // the RecyclerView is absent, and that name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
