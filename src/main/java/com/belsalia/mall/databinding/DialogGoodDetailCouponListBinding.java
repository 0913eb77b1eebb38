/*
 * Binds a coupon-list dialog layout whose root is a FrameLayout and which holds a close icon, a
 * claimed-coupon block, two RecyclerViews and four text views. Both inflate methods build the view
 * tree and pass it to bind. bind looks up each child by id in a fixed order and either returns a
 * binding with all eight fields set or throws, naming the first id it could not find. Callers read
 * the public final fields after bind returns, and none of them is reassigned.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

/**
 * Holds one reference per view in the layout, all resolved once and kept for the life of the
 * binding.
 */
public final class DialogGoodDetailCouponListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llClaimedCoupon;

  @NonNull
  public final RecyclerView rvAvailable;

  @NonNull
  public final RecyclerView rvClaimed;

  @NonNull
  public final TextView tvAvailableEmpty;

  @NonNull
  public final TextView tvAvailableTitle;

  @NonNull
  public final TextView tvClaimedTitle;

  @NonNull
  public final TextView tvMyCoupon;

  /**
   * Private, so every instance has passed the id checks in bind; that is what makes each field
   * safe to mark non-null.
   */
  private DialogGoodDetailCouponListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llClaimedCoupon,
      @NonNull RecyclerView rvAvailable, @NonNull RecyclerView rvClaimed,
      @NonNull TextView tvAvailableEmpty, @NonNull TextView tvAvailableTitle,
      @NonNull TextView tvClaimedTitle, @NonNull TextView tvMyCoupon) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llClaimedCoupon = llClaimedCoupon;
    this.rvAvailable = rvAvailable;
    this.rvClaimed = rvClaimed;
    this.tvAvailableEmpty = tvAvailableEmpty;
    this.tvAvailableTitle = tvAvailableTitle;
    this.tvClaimedTitle = tvClaimedTitle;
    this.tvMyCoupon = tvMyCoupon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodDetailCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodDetailCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so here parent only
    // supplies layout params; attaching is done by addView below. With attachToParent true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_good_detail_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodDetailCouponListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_claimed_coupon;
      LinearLayout llClaimedCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llClaimedCoupon == null) {
        break missingId;
      }

      id = R.id.rv_available;
      RecyclerView rvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (rvAvailable == null) {
        break missingId;
      }

      id = R.id.rv_claimed;
      RecyclerView rvClaimed = ViewBindings.findChildViewById(rootView, id);
      if (rvClaimed == null) {
        break missingId;
      }

      id = R.id.tv_available_empty;
      TextView tvAvailableEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableEmpty == null) {
        break missingId;
      }

      id = R.id.tv_available_title;
      TextView tvAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableTitle == null) {
        break missingId;
      }

      id = R.id.tv_claimed_title;
      TextView tvClaimedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimedTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_coupon;
      TextView tvMyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCoupon == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails this cast with
      // ClassCastException, even after every child was found.
      return new DialogGoodDetailCouponListBinding((FrameLayout) rootView, ivClose,
          llClaimedCoupon, rvAvailable, rvClaimed, tvAvailableEmpty, tvAvailableTitle,
          tvClaimedTitle, tvMyCoupon);
    }
    // Turns the numeric id into its full resource name, so the message names the view rather than
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
