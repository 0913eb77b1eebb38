/*
 * Binds a layout whose ConstraintLayout root holds one required PullToRefreshRecyclerView, found
 * by id in bind, which both inflate overloads call last. A missing list view throws a
 * NullPointerException naming its id, so a returned binding always holds a non-null rvGoodList.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.refresh.PullToRefreshRecyclerView;

public final class FragmentNewAreaGoodListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullToRefreshRecyclerView rvGoodList;

  private FragmentNewAreaGoodListBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullToRefreshRecyclerView rvGoodList) {
    this.rootView = rootView;
    this.rvGoodList = rvGoodList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewAreaGoodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewAreaGoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by addView, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_area_good_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewAreaGoodListBinding bind(@NonNull View rootView) {
    // With a single required view the check needs no labeled block; id is kept in a variable only
    // to name it in the error.
    int id = R.id.rv_good_list;
    PullToRefreshRecyclerView rvGoodList = ViewBindings.findChildViewById(rootView, id);
    if (rvGoodList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentNewAreaGoodListBinding((ConstraintLayout) rootView, rvGoodList);
  }
}
