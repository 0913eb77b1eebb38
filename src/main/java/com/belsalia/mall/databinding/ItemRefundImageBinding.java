/*
 * Binds the item_refund_image layout, a ConstraintLayout root holding one ImageView, to a typed
 * field. inflate inflates unattached, adds the root to the parent only when asked, and calls bind.
 * bind throws a NullPointerException naming iv_refund_good if that view is absent.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class ItemRefundImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRefundGood;

  private ItemRefundImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRefundGood) {
    this.rootView = rootView;
    this.ivRefundGood = ivRefundGood;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundImageBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the inflated root, not the parent, is returned to bind.
    View root = inflater.inflate(R.layout.item_refund_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundImageBinding bind(@NonNull View rootView) {
    // With a single view no labelled block is needed, and the check throws directly.
    int id = R.id.iv_refund_good;
    ImageView ivRefundGood = ViewBindings.findChildViewById(rootView, id);
    if (ivRefundGood == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Casts the root, so a root that is not a ConstraintLayout throws ClassCastException here.
    return new ItemRefundImageBinding((ConstraintLayout) rootView, ivRefundGood);
  }
}
