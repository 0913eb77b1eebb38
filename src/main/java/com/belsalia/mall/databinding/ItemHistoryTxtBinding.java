/*
 * Wraps the item_history_txt layout, whose whole content is a single Material Chip. The holder
 * keeps only the root and exposes it through getRoot. With no children to look up, bind has no
 * missing-view path.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.belsalia.mall.R;

public final class ItemHistoryTxtBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ItemHistoryTxtBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryTxtBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the child lookups in the other bindings, giving a
    // NullPointerException that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view must itself be a Chip, otherwise the cast throws ClassCastException.
    return new ItemHistoryTxtBinding((Chip) rootView);
  }
}
