/*
 * Binds item_layout_home_category, whose LinearLayout root carries two parallel sets of views: two
 * ConstraintLayouts, two cover images, two price containers, two MoneyTextView prices and two
 * plain price TextViews, with each second member named with a trailing 1. inflate builds the tree,
 * and bind resolves all ten children in field order before passing them to the private
 * constructor. A single missing child stops the whole binding, so both sets are always present
 * together.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.MoneyTextView;

public final class ItemLayoutHomeCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cl1 and cl2 are paired with the other views only by name. Nothing here ties ivGoodCover or
   * tvPrice to cl1; the layout decides which container holds which view.
   */
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ImageView ivGoodCover;

  @NonNull
  public final ImageView ivGoodCover1;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llPrice1;

  @NonNull
  public final MoneyTextView tvPrice;

  @NonNull
  public final MoneyTextView tvPrice1;

  @NonNull
  public final TextView tvUnloginPrice;

  @NonNull
  public final TextView tvUnloginPrice1;

  /**
   * Parameter order matches both the field order and the lookup order in bind. Adding a view means
   * updating the fields, this constructor, the lookups and the call in bind together.
   */
  private ItemLayoutHomeCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout cl2, @NonNull ImageView ivGoodCover,
      @NonNull ImageView ivGoodCover1, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llPrice1, @NonNull MoneyTextView tvPrice,
      @NonNull MoneyTextView tvPrice1, @NonNull TextView tvUnloginPrice,
      @NonNull TextView tvUnloginPrice1) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.ivGoodCover = ivGoodCover;
    this.ivGoodCover1 = ivGoodCover1;
    this.llPrice = llPrice;
    this.llPrice1 = llPrice1;
    this.tvPrice = tvPrice;
    this.tvPrice1 = tvPrice1;
    this.tvUnloginPrice = tvUnloginPrice;
    this.tvUnloginPrice1 = tvUnloginPrice1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and root stays the
    // item's LinearLayout. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_layout_home_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutHomeCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // All ten lookups run before any object is built. For example, if only tv_unlogin_price1 is
      // missing, nine views are found and then discarded when the block exits.
      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.iv_good_cover;
      ImageView ivGoodCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodCover == null) {
        break missingId;
      }

      id = R.id.iv_good_cover1;
      ImageView ivGoodCover1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodCover1 == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_price1;
      LinearLayout llPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (llPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_price;
      MoneyTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price1;
      MoneyTextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_unlogin_price;
      TextView tvUnloginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnloginPrice == null) {
        break missingId;
      }

      id = R.id.tv_unlogin_price1;
      TextView tvUnloginPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnloginPrice1 == null) {
        break missingId;
      }

      // The root cast to LinearLayout matches getRoot's return type. A layout rooted in another
      // view class fails here.
      return new ItemLayoutHomeCategoryBinding((LinearLayout) rootView, cl1, cl2, ivGoodCover,
          ivGoodCover1, llPrice, llPrice1, tvPrice, tvPrice1, tvUnloginPrice, tvUnloginPrice1);
    }
    // The message carries the full resource name of whichever of the ten ids failed, which points
    // to the view missing from the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
