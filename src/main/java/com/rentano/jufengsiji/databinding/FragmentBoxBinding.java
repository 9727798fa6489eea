package com.rentano.jufengsiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rentano.jufengsiji.R;
import com.google.android.material.tabs.TabLayout;

/**
 * A view binding class for the layout {@code fragment_box.xml}
 */
public final class FragmentBoxBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as LinearLayout, narrowing the View return type of
   * ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both views are found once in bind; replacing them in the hierarchy later leaves these
   * references on the old views.
   */
  @NonNull
  public final ViewPager mViewPage;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentBoxBinding(@NonNull LinearLayout rootView, @NonNull ViewPager mViewPage,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.mViewPage = mViewPage;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a view binding object based on the given {@link LayoutInflater} parameter.
   *
   * @param inflater to use to inflate the {@link View} hierarchy
   * @return a view binding object which is the root of the inflated hierarchy
   */
  @NonNull
  public static FragmentBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a view binding object based on the given {@link LayoutInflater} parameter and using
   * the given {@link ViewGroup} and boolean parameters.
   *
   * <p>The root of the inflated view hierarchy is a {@link LinearLayout}.</p>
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
  public static FragmentBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the returned view the inflated root; true would return the parent, and bind
    // would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_box, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given root {@link View} into an instance of
   * {@link FragmentBoxBinding}.
   *
   * @param root root {@link View} of the layout hierarchy to bind view binding fields to
   *
   * @return a view binding object based on the given root {@link View}
   *
   * @throws NullPointerException if a required view is missing
   */
  @NonNull
  public static FragmentBoxBinding bind(@NonNull View root) {
    int id;
    // The first failed lookup breaks out with id still set to it, so only that id appears in the
    // message.
    missingId: {
      id = R.id.mViewPage;
      ViewPager mViewPage = ViewBindings.findChildViewById(root, id);
      if (mViewPage == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(root, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new FragmentBoxBinding((LinearLayout) root, mViewPage, tabLayout);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
