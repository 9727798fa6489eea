package com.rentano.jufengsiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentano.jufengsiji.R;

/**
 * A view binding class for the layout {@code fragment_home.xml}
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout; getRoot returns that type, narrowing ViewBinding's View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final LinearLayout llApply;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefresh;

  @NonNull
  public final RecyclerView rv;

  /**
   * The constructor is private, so instances come only from bind, after all four views were found.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull LinearLayout llApply, @NonNull SwipeRefreshLayout mSwipeRefresh,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.llApply = llApply;
    this.mSwipeRefresh = mSwipeRefresh;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a view binding object based on the given {@link LayoutInflater} parameter.
   *
   * @param inflater to use to inflate the {@link View} hierarchy
   * @return a view binding object which is the root of the inflated hierarchy
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a view binding object based on the given {@link LayoutInflater} parameter and using
   * the given {@link ViewGroup} and boolean parameters.
   *
   * <p>The root of the inflated view hierarchy is a {@link RelativeLayout}.</p>
   *
   * @param inflater to use to inflate the {@link View} hierarchy
   *
   * @param parent to use to inflate the {@link View} hierarchy
   *
   * @param attachToParent whether to add the inflated {@link View} hierarchy as a child of the
   *     given {@link ViewGroup} parameter
   *
   * @return a view binding object which is the root of the inflated hierarchy
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the return value the root itself, which bind needs to search and
    // cast; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given root {@link View} into an instance of
   * {@link FragmentHomeBinding}.
   *
   * @param root root {@link View} of the layout hierarchy to bind view binding fields to
   *
   * @return a view binding object based on the given root {@link View}
   *
   * @throws NullPointerException if a required view is missing
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View root) {
    int id;
    // Lookups stop at the first null and leave id on it, so the exception names that one view.
    missingId: {
      // btn_login is also an id in the pay dialog; the lookup is scoped to this root, so the two
      // do not clash.
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(root, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.ll_apply;
      LinearLayout llApply = ViewBindings.findChildViewById(root, id);
      if (llApply == null) {
        break missingId;
      }

      id = R.id.mSwipeRefresh;
      SwipeRefreshLayout mSwipeRefresh = ViewBindings.findChildViewById(root, id);
      if (mSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(root, id);
      if (rv == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout throws ClassCastException.
      return new FragmentHomeBinding((RelativeLayout) root, btnLogin, llApply, mSwipeRefresh, rv);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
