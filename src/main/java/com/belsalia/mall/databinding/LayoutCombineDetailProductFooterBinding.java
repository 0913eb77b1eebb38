/*
 * Binds a footer layout rooted in a LinearLayout that contains a gift list and a gift rule text.
 * inflate builds the tree without attaching it, optionally adds it to a parent, and then hands the
 * root to bind. bind looks up both children in order and throws a NullPointerException naming the
 * first id it could not find.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class LayoutCombineDetailProductFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final TextView tvGiftRule;

  private LayoutCombineDetailProductFooterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGift, @NonNull TextView tvGiftRule) {
    this.rootView = rootView;
    this.rvGift = rvGift;
    this.tvGiftRule = tvGiftRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCombineDetailProductFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCombineDetailProductFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the result for bind; the parent only supplies
    // its layout parameters.
    View root = inflater.inflate(R.layout.layout_combine_detail_product_footer, parent, false);
    // A true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCombineDetailProductFooterBinding bind(@NonNull View rootView) {
    int id;
    // If rv_gift is missing, tv_gift_rule is never looked up and the message names rv_gift.
    missingId: {
      id = R.id.rv_gift;
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_rule;
      TextView tvGiftRule = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftRule == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout root is not a LinearLayout.
      return new LayoutCombineDetailProductFooterBinding((LinearLayout) rootView, rvGift,
          tvGiftRule);
    }
    // The id still holds whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
