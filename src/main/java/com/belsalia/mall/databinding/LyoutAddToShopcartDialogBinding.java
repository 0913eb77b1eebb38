/*
 * Binds the lyout_add_to_shopcart_dialog layout: a CoordinatorLayout root whose bottom_sheet child
 * is wrapped in its own nested binding. bind finds that child here and hands it to
 * FragmentAddToShoppingcartBinding.bind. The outer binding exposes the nested binding, not the raw
 * view.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class LyoutAddToShopcartDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This holds a binding object rather than a View. The sheet's views are reached through its
   * fields.
   */
  @NonNull
  public final FragmentAddToShoppingcartBinding bottomSheet;

  private LyoutAddToShopcartDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentAddToShoppingcartBinding bottomSheet) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyoutAddToShopcartDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyoutAddToShopcartDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lyout_add_to_shopcart_dialog, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyoutAddToShopcartDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a miss can report the missing view.
    int id;
    missingId: {
      id = R.id.bottom_sheet;
      // The view is typed as plain View, because the nested binding checks the views inside it.
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // Any exception from the nested bind is thrown outside the labelled block. It reaches the
      // caller unchanged, not as this class's missing-view exception.
      FragmentAddToShoppingcartBinding binding_bottomSheet = FragmentAddToShoppingcartBinding.bind(bottomSheet);

      // The root must be a CoordinatorLayout, or the cast throws.
      return new LyoutAddToShopcartDialogBinding((CoordinatorLayout) rootView, binding_bottomSheet);
    }
    // Only reached when bottom_sheet itself is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
