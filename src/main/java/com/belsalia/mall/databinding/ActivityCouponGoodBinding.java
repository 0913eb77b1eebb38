/*
 * Binds the R.layout.activity_coupon_good layout, whose root is a LinearLayout holding sort
 * controls, a search field, a list and a cart counter. Callers reach it through inflate or bind.
 * bind checks each required child in field order, builds the instance once every child is present,
 * and throws as soon as one is missing. Each field's declared class has to match the view class
 * used in the layout, because the typed lookup casts the result.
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
import com.xw.repo.XEditText;

public final class ActivityCouponGoodBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flShopCardCategory;

  @NonNull
  public final FrameLayout flSortBrand;

  @NonNull
  public final FrameLayout flSortCategory;

  /**
   * Declared as a LinearLayout even though the fl-prefixed fields just above are FrameLayouts; the
   * type must follow the view class in the layout, not the name.
   */
  @NonNull
  public final LinearLayout flSortPrice;

  @NonNull
  public final LinearLayout flSortSale;

  @NonNull
  public final ImageView imgActionRightCategory;

  @NonNull
  public final ImageView ivSortBrand;

  @NonNull
  public final ImageView ivSortCategory;

  @NonNull
  public final ImageView ivSortPrice;

  @NonNull
  public final ImageView ivSortSale;

  @NonNull
  public final LinearLayout llAllMenu;

  @NonNull
  public final LinearLayout llTitleCategory;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final XEditText searchInput;

  @NonNull
  public final TextView tvSortBrand;

  @NonNull
  public final TextView tvSortCategory;

  @NonNull
  public final TextView tvTabShopCartNumCategory;

  /**
   * Keeps references to already-resolved views; nothing here can fail, because bind has checked
   * each argument for null before calling.
   */
  private ActivityCouponGoodBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flShopCardCategory, @NonNull FrameLayout flSortBrand,
      @NonNull FrameLayout flSortCategory, @NonNull LinearLayout flSortPrice,
      @NonNull LinearLayout flSortSale, @NonNull ImageView imgActionRightCategory,
      @NonNull ImageView ivSortBrand, @NonNull ImageView ivSortCategory,
      @NonNull ImageView ivSortPrice, @NonNull ImageView ivSortSale,
      @NonNull LinearLayout llAllMenu, @NonNull LinearLayout llTitleCategory,
      @NonNull RecyclerView rv, @NonNull XEditText searchInput, @NonNull TextView tvSortBrand,
      @NonNull TextView tvSortCategory, @NonNull TextView tvTabShopCartNumCategory) {
    this.rootView = rootView;
    this.flShopCardCategory = flShopCardCategory;
    this.flSortBrand = flSortBrand;
    this.flSortCategory = flSortCategory;
    this.flSortPrice = flSortPrice;
    this.flSortSale = flSortSale;
    this.imgActionRightCategory = imgActionRightCategory;
    this.ivSortBrand = ivSortBrand;
    this.ivSortCategory = ivSortCategory;
    this.ivSortPrice = ivSortPrice;
    this.ivSortSale = ivSortSale;
    this.llAllMenu = llAllMenu;
    this.llTitleCategory = llTitleCategory;
    this.rv = rv;
    this.searchInput = searchInput;
    this.tvSortBrand = tvSortBrand;
    this.tvSortCategory = tvSortCategory;
    this.tvTabShopCartNumCategory = tvTabShopCartNumCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent itself, so the view passed to bind is always the
    // layout's own root and never the parent.
    View root = inflater.inflate(R.layout.activity_coupon_good, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponGoodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks out to the throw below, so the views after it in field
    // order are never looked up.
    missingId: {
      id = R.id.fl_shop_card_category;
      FrameLayout flShopCardCategory = ViewBindings.findChildViewById(rootView, id);
      if (flShopCardCategory == null) {
        break missingId;
      }

      id = R.id.fl_sort_brand;
      FrameLayout flSortBrand = ViewBindings.findChildViewById(rootView, id);
      if (flSortBrand == null) {
        break missingId;
      }

      id = R.id.fl_sort_category;
      FrameLayout flSortCategory = ViewBindings.findChildViewById(rootView, id);
      if (flSortCategory == null) {
        break missingId;
      }

      id = R.id.fl_sort_price;
      // The generic lookup casts the result to the variable's type, so a view with this id that is
      // not a LinearLayout throws a ClassCastException here instead of the missing-view exception.
      LinearLayout flSortPrice = ViewBindings.findChildViewById(rootView, id);
      if (flSortPrice == null) {
        break missingId;
      }

      id = R.id.fl_sort_sale;
      LinearLayout flSortSale = ViewBindings.findChildViewById(rootView, id);
      if (flSortSale == null) {
        break missingId;
      }

      id = R.id.img_action_right_category;
      ImageView imgActionRightCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgActionRightCategory == null) {
        break missingId;
      }

      id = R.id.iv_sort_brand;
      ImageView ivSortBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivSortBrand == null) {
        break missingId;
      }

      id = R.id.iv_sort_category;
      ImageView ivSortCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivSortCategory == null) {
        break missingId;
      }

      id = R.id.iv_sort_price;
      ImageView ivSortPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivSortPrice == null) {
        break missingId;
      }

      id = R.id.iv_sort_sale;
      ImageView ivSortSale = ViewBindings.findChildViewById(rootView, id);
      if (ivSortSale == null) {
        break missingId;
      }

      id = R.id.ll_all_menu;
      LinearLayout llAllMenu = ViewBindings.findChildViewById(rootView, id);
      if (llAllMenu == null) {
        break missingId;
      }

      id = R.id.ll_title_category;
      LinearLayout llTitleCategory = ViewBindings.findChildViewById(rootView, id);
      if (llTitleCategory == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search_input;
      // XEditText is a third-party class, so the layout must use that same class for this id, or
      // the cast fails in the same way.
      XEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.tv_sort_brand;
      TextView tvSortBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvSortBrand == null) {
        break missingId;
      }

      id = R.id.tv_sort_category;
      TextView tvSortCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSortCategory == null) {
        break missingId;
      }

      id = R.id.tv_tab_shop_cart_num_category;
      TextView tvTabShopCartNumCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvTabShopCartNumCategory == null) {
        break missingId;
      }

      // The root cast is done last, after every child has been found, so a missing child is
      // reported even when the root type is also wrong.
      return new ActivityCouponGoodBinding((LinearLayout) rootView, flShopCardCategory, flSortBrand,
          flSortCategory, flSortPrice, flSortSale, imgActionRightCategory, ivSortBrand,
          ivSortCategory, ivSortPrice, ivSortSale, llAllMenu, llTitleCategory, rv, searchInput,
          tvSortBrand, tvSortCategory, tvTabShopCartNumCategory);
    }
    // For example, if the layout has no search_input view, id equals R.id.search_input at the
    // break and the message ends in com.belsalia.mall:id/search_input.
    String missingId = rootView.getResources().getResourceName(id);
    // concat only appends the resource name; the prefix is fixed, so every failure message starts
    // the same way.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
