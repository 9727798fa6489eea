/*
 * Binds the activity_tab layout to typed fields: its LinearLayout root, a ViewPager and a
 * TabLayout from the Material components library. inflate creates the tree and delegates to bind.
 * bind uses the root as llF directly and looks up the two other views by ID. It returns an
 * instance only when both are found and otherwise throws an exception naming the first missing ID.
 */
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

public final class ActivityTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llF;

  @NonNull
  public final ViewPager mViewPage;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llF,
      @NonNull ViewPager mViewPage, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.llF = llF;
    this.mViewPage = mViewPage;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent without being attached, so it has suitable layout
    // parameters; adding it to the parent happens only when attachToParent is true, and then the
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // llF is the root view itself, so it is taken by a cast rather than searched for among the
      // children. getRoot and llF therefore return the same object.
      LinearLayout llF = (LinearLayout) rootView;

      id = R.id.mViewPage;
      ViewPager mViewPage = ViewBindings.findChildViewById(rootView, id);
      if (mViewPage == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llF, because both fields refer to the same
      // view.
      return new ActivityTabBinding((LinearLayout) rootView, llF, mViewPage, tabLayout);
    }
    // When the ViewPager is missing, for example, id is still R.id.mViewPage here, so the message
    // ends in <package>:id/mViewPage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
