/*
 * Binds the item_home_activity_seckill layout: a LinearLayout root containing a ConstraintLayout
 * block, a cover ImageView, a RelativeLayout price area and a MoneyTextView price. inflate turns
 * the layout into views and hands the root to bind. bind resolves the four children in order and
 * wraps them, and a missing one ends with an exception naming its id. Every child is fetched from
 * the root, so tvGoodPrice is found even if it sits inside another of the bound containers.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.MoneyTextView;

public final class ItemHomeActivitySeckillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSeckill;

  @NonNull
  public final ImageView ivGoodCover;

  /**
   * Typed as RelativeLayout, so the view with id ll_price must be one, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llPrice;

  @NonNull
  public final MoneyTextView tvGoodPrice;

  private ItemHomeActivitySeckillBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSeckill, @NonNull ImageView ivGoodCover,
      @NonNull RelativeLayout llPrice, @NonNull MoneyTextView tvGoodPrice) {
    this.rootView = rootView;
    this.clSeckill = clSeckill;
    this.ivGoodCover = ivGoodCover;
    this.llPrice = llPrice;
    this.tvGoodPrice = tvGoodPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeActivitySeckillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeActivitySeckillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so the inflater only uses parent for layout
    // parameters.
    View root = inflater.inflate(R.layout.item_home_activity_seckill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeActivitySeckillBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The order is cl_seckill, iv_good_cover, ll_price, tv_good_price. The first null one is
    // reported and later ones are skipped.
    missingId: {
      id = R.id.cl_seckill;
      ConstraintLayout clSeckill = ViewBindings.findChildViewById(rootView, id);
      if (clSeckill == null) {
        break missingId;
      }

      id = R.id.iv_good_cover;
      ImageView ivGoodCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodCover == null) {
        break missingId;
      }

      id = R.id.ll_price;
      RelativeLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_good_price;
      MoneyTextView tvGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodPrice == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a different top view throws ClassCastException after
      // all four children were found.
      return new ItemHomeActivitySeckillBinding((LinearLayout) rootView, clSeckill, ivGoodCover,
          llPrice, tvGoodPrice);
    }
    // id is the lookup that failed; getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
