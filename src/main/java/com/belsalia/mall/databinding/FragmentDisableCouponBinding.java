/*
 * Binds fragment_disable_coupon: a LinearLayout root with a ChipGroup cg_used, two Chips
 * chip_disable and chip_used, and a PullToRefreshRecyclerView refresh_layout. Either inflate
 * overload leads to bind, which looks up the four IDs in that order. It returns the holder, or
 * throws a NullPointerException naming the first ID it did not find. The fields are final and set
 * once in the private constructor.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.belsalia.mall.R;
import com.belsalia.mall.view.refresh.PullToRefreshRecyclerView;

public final class FragmentDisableCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup cgUsed;

  /**
   * Both Chip fields are looked up by ID from the root, not from cgUsed, so bind does not check
   * that either chip sits inside that ChipGroup.
   */
  @NonNull
  public final Chip chipDisable;

  @NonNull
  public final Chip chipUsed;

  /**
   * Declared as PullToRefreshRecyclerView; a view with this ID of another class makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final PullToRefreshRecyclerView refreshLayout;

  private FragmentDisableCouponBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup cgUsed,
      @NonNull Chip chipDisable, @NonNull Chip chipUsed,
      @NonNull PullToRefreshRecyclerView refreshLayout) {
    this.rootView = rootView;
    this.cgUsed = cgUsed;
    this.chipDisable = chipDisable;
    this.chipUsed = chipUsed;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisableCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisableCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while false stops the inflater attaching; the addView below
    // attaches once when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_disable_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisableCouponBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still holding the missing view's ID.
    int id;
    missingId: {
      id = R.id.cg_used;
      ChipGroup cgUsed = ViewBindings.findChildViewById(rootView, id);
      if (cgUsed == null) {
        break missingId;
      }

      id = R.id.chip_disable;
      Chip chipDisable = ViewBindings.findChildViewById(rootView, id);
      if (chipDisable == null) {
        break missingId;
      }

      id = R.id.chip_used;
      Chip chipUsed = ViewBindings.findChildViewById(rootView, id);
      if (chipUsed == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PullToRefreshRecyclerView refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentDisableCouponBinding((LinearLayout) rootView, cgUsed, chipDisable,
          chipUsed, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
