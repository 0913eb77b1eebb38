/*
 * Binds the item_freight_fee_delivery layout, which exposes no child views. bind only checks the
 * root for null and casts it to LinearLayout, so the binding gives access to the root alone.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belsalia.mall.R;

public final class ItemFreightFeeDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemFreightFeeDeliveryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreightFeeDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreightFeeDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this item's root rather than the parent.
    View root = inflater.inflate(R.layout.item_freight_fee_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreightFeeDeliveryBinding bind(@NonNull View rootView) {
    // Casting null would succeed and produce a binding whose getRoot returns null. This check
    // throws first, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any other view type throws ClassCastException here.
    return new ItemFreightFeeDeliveryBinding((LinearLayout) rootView);
  }
}
