/*
 * Wraps the activity_main_new_user layout, holding the FrameLayout flToolbar, a
 * PullToRefreshScrollView1 and a RecyclerView in final fields under a ConstraintLayout root.
 * inflate creates the views and calls bind, which finds the three children in order. A missing
 * child ends in a NullPointerException naming the first one absent, so a returned binding always
 * has all three set.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.refresh.PullToRefreshScrollView1;

public final class ActivityMainNewUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final PullToRefreshScrollView1 refreshLayout;

  @NonNull
  public final RecyclerView rvNewUser;

  private ActivityMainNewUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flToolbar, @NonNull PullToRefreshScrollView1 refreshLayout,
      @NonNull RecyclerView rvNewUser) {
    this.rootView = rootView;
    this.flToolbar = flToolbar;
    this.refreshLayout = refreshLayout;
    this.rvNewUser = rvNewUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false so the call returns the layout root rather than parent;
    // the manual addView then honours attachToParent.
    View root = inflater.inflate(R.layout.activity_main_new_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNewUserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id names the missing view.
    int id;
    missingId: {
      id = R.id.fl_toolbar;
      FrameLayout flToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The view with id refresh_layout must be a PullToRefreshScrollView1; another type throws
      // ClassCastException at this assignment instead of the missing-view error.
      PullToRefreshScrollView1 refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_new_user;
      RecyclerView rvNewUser = ViewBindings.findChildViewById(rootView, id);
      if (rvNewUser == null) {
        break missingId;
      }

      return new ActivityMainNewUserBinding((ConstraintLayout) rootView, flToolbar, refreshLayout,
          rvNewUser);
    }
    // Example: if only rv_new_user is absent, flToolbar and refreshLayout are found first, id ends
    // as R.id.rv_new_user and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
