/*
 * Binds the fragment_combine_good_list layout, whose ConstraintLayout root holds one required
 * RecyclerView, rv_good_list. The inflate overloads build the tree and pass it to bind, which
 * fetches that child and returns the holder, or throws a NullPointerException naming the ID if it
 * is absent.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class FragmentCombineGoodListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGoodList;

  private FragmentCombineGoodListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGoodList) {
    this.rootView = rootView;
    this.rvGoodList = rvGoodList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCombineGoodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCombineGoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here, with a manual addView below, keeps layout params from parent without attaching
    // twice.
    View root = inflater.inflate(R.layout.fragment_combine_good_list, parent, false);
    // When attachToParent is true, parent must be non-null for the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCombineGoodListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still holding the missing view's ID.
    int id;
    missingId: {
      id = R.id.rv_good_list;
      RecyclerView rvGoodList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodList == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if bind is given a tree whose root is
      // some other view type.
      return new FragmentCombineGoodListBinding((ConstraintLayout) rootView, rvGoodList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
