/*
 * Binds the search layout: a FrameLayout root with a chip group, a delete image, a history
 * container and a custom RecyclerView type. inflate builds the tree and hands the root to bind,
 * which resolves the four children by id in order. bind returns the holder only when all four
 * exist and otherwise throws with the first absent view's resource name.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.belsalia.mall.R;
import com.belsalia.mall.view.recyclerview.HeightFixedRecyclerView;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * ChipGroup comes from the Material Components library, so that dependency must stay on the
   * classpath for this layout to bind.
   */
  @NonNull
  public final ChipGroup cgHistory;

  @NonNull
  public final ImageView ivDeleteAll;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final HeightFixedRecyclerView rvHot;

  /**
   * Private, so bind is the only path that creates instances, and only after checking that each
   * argument exists.
   */
  private FragmentSearchBinding(@NonNull FrameLayout rootView, @NonNull ChipGroup cgHistory,
      @NonNull ImageView ivDeleteAll, @NonNull LinearLayout llHistory,
      @NonNull HeightFixedRecyclerView rvHot) {
    this.rootView = rootView;
    this.cgHistory = cgHistory;
    this.ivDeleteAll = ivDeleteAll;
    this.llHistory = llHistory;
    this.rvHot = rvHot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.cg_history;
      ChipGroup cgHistory = ViewBindings.findChildViewById(rootView, id);
      if (cgHistory == null) {
        break missingId;
      }

      id = R.id.iv_delete_all;
      ImageView ivDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAll == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.rv_hot;
      // The lookup returns the element under rv_hot cast to HeightFixedRecyclerView. An element of
      // a different class fails here with ClassCastException, not with the missing-view exception.
      HeightFixedRecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      // All four lookups have succeeded at this point, and the cast requires the layout's root to
      // be a FrameLayout.
      return new FragmentSearchBinding((FrameLayout) rootView, cgHistory, ivDeleteAll, llHistory,
          rvHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
