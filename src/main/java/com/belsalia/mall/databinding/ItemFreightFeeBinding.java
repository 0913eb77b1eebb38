/*
 * Binds the item_freight_fee layout, a LinearLayout root with one required RecyclerView. inflate
 * builds the tree and bind checks for the list, then wraps root and list. Nothing here sets an
 * adapter or layout manager.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class ItemFreightFeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcFreightFee;

  private ItemFreightFeeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcFreightFee) {
    this.rootView = rootView;
    this.rcFreightFee = rcFreightFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreightFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreightFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root matching layout params without adding it, so bind receives the
    // item root itself.
    View root = inflater.inflate(R.layout.item_freight_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreightFeeBinding bind(@NonNull View rootView) {
    // This is the only required child; its absence throws with the resource name of
    // rc_freight_fee.
    int id = R.id.rc_freight_fee;
    RecyclerView rcFreightFee = ViewBindings.findChildViewById(rootView, id);
    if (rcFreightFee == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // This cast throws ClassCastException if the root is not a LinearLayout.
    return new ItemFreightFeeBinding((LinearLayout) rootView, rcFreightFee);
  }
}
