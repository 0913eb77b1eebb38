/*
 * Binds fragment_coupon_list_dialog: a FrameLayout root with an ImageView iv_close, a
 * HeightFixedRecyclerView rv and a TextView tv_clear_coupon. Inflation through either inflate
 * overload ends in bind. bind looks these up in that order and builds the holder, or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.recyclerview.HeightFixedRecyclerView;

public final class FragmentCouponListDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as HeightFixedRecyclerView, so the view with ID rv must be that class;
   * findChildViewById returns a generic type, and the assignment in bind throws ClassCastException
   * for any other class.
   */
  @NonNull
  public final HeightFixedRecyclerView rv;

  @NonNull
  public final TextView tvClearCoupon;

  private FragmentCouponListDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivClose, @NonNull HeightFixedRecyclerView rv,
      @NonNull TextView tvClearCoupon) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rv = rv;
    this.tvClearCoupon = tvClearCoupon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is left to the addView below, which runs when
    // attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_coupon_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponListDialogBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still holding the missing view's ID.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv;
      // If iv_close and rv were both missing, id would still be R.id.iv_close at the first break,
      // so rv would go unreported.
      HeightFixedRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_clear_coupon;
      TextView tvClearCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCoupon == null) {
        break missingId;
      }

      return new FragmentCouponListDialogBinding((FrameLayout) rootView, ivClose, rv,
          tvClearCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
