/*
 * Holds typed references to the sixteen required child views of the fragment_search_list layout
 * and to its LinearLayout root. Both inflate overloads build the view tree from that layout and
 * hand its root to bind. bind finds each child by ID in a fixed order and throws at the first one
 * that is absent; otherwise it passes all of them to the private constructor. Callers then read
 * the public final fields directly, and getRoot returns the root.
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

public final class FragmentSearchListBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts whatever root it receives to LinearLayout, so a layout
   * with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSortBrand;

  @NonNull
  public final FrameLayout flSortCategory;

  /**
   * Typed as LinearLayout, as are flSortPrice and flSortSale, while the other fl fields are
   * FrameLayout. The typed assignment in bind throws ClassCastException if the view with that ID
   * has a different type.
   */
  @NonNull
  public final LinearLayout flSortCustom;

  @NonNull
  public final FrameLayout flSortCustomParent;

  @NonNull
  public final LinearLayout flSortPrice;

  @NonNull
  public final LinearLayout flSortSale;

  @NonNull
  public final ImageView ivSortBrand;

  @NonNull
  public final ImageView ivSortCategory;

  @NonNull
  public final ImageView ivSortCustom;

  @NonNull
  public final ImageView ivSortPrice;

  @NonNull
  public final ImageView ivSortSale;

  @NonNull
  public final LinearLayout llAllMenu;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSortBrand;

  @NonNull
  public final TextView tvSortCategory;

  @NonNull
  public final TextView tvSortCustom;

  private FragmentSearchListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSortBrand, @NonNull FrameLayout flSortCategory,
      @NonNull LinearLayout flSortCustom, @NonNull FrameLayout flSortCustomParent,
      @NonNull LinearLayout flSortPrice, @NonNull LinearLayout flSortSale,
      @NonNull ImageView ivSortBrand, @NonNull ImageView ivSortCategory,
      @NonNull ImageView ivSortCustom, @NonNull ImageView ivSortPrice,
      @NonNull ImageView ivSortSale, @NonNull LinearLayout llAllMenu, @NonNull RecyclerView rv,
      @NonNull TextView tvSortBrand, @NonNull TextView tvSortCategory,
      @NonNull TextView tvSortCustom) {
    this.rootView = rootView;
    this.flSortBrand = flSortBrand;
    this.flSortCategory = flSortCategory;
    this.flSortCustom = flSortCustom;
    this.flSortCustomParent = flSortCustomParent;
    this.flSortPrice = flSortPrice;
    this.flSortSale = flSortSale;
    this.ivSortBrand = ivSortBrand;
    this.ivSortCategory = ivSortCategory;
    this.ivSortCustom = ivSortCustom;
    this.ivSortPrice = ivSortPrice;
    this.ivSortSale = ivSortSale;
    this.llAllMenu = llAllMenu;
    this.rv = rv;
    this.tvSortBrand = tvSortBrand;
    this.tvSortCategory = tvSortCategory;
    this.tvSortCustom = tvSortCustom;
  }

  /**
   * Returns the view that bind received, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes from the XML have no parent to
   * build LayoutParams from and are dropped; use the three-argument form when they matter.
   */
  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, while parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_search_list, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the ID in id before its lookup, and any null result breaks out of the labeled
   * block, so the exception names the first missing view and later IDs go unchecked. For example,
   * if fl_sort_brand is found but fl_sort_category is not, the second check breaks and the message
   * names fl_sort_category.
   */
  @NonNull
  public static FragmentSearchListBinding bind(@NonNull View rootView) {
    // After a break this still holds the ID of the view that was not found.
    int id;
    missingId: {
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

      id = R.id.fl_sort_custom;
      LinearLayout flSortCustom = ViewBindings.findChildViewById(rootView, id);
      if (flSortCustom == null) {
        break missingId;
      }

      id = R.id.fl_sort_custom_parent;
      FrameLayout flSortCustomParent = ViewBindings.findChildViewById(rootView, id);
      if (flSortCustomParent == null) {
        break missingId;
      }

      id = R.id.fl_sort_price;
      LinearLayout flSortPrice = ViewBindings.findChildViewById(rootView, id);
      if (flSortPrice == null) {
        break missingId;
      }

      id = R.id.fl_sort_sale;
      LinearLayout flSortSale = ViewBindings.findChildViewById(rootView, id);
      if (flSortSale == null) {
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

      id = R.id.iv_sort_custom;
      ImageView ivSortCustom = ViewBindings.findChildViewById(rootView, id);
      if (ivSortCustom == null) {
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

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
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

      id = R.id.tv_sort_custom;
      TextView tvSortCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvSortCustom == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root of the wrong type shows up as
      // ClassCastException, not as a missing-ID error.
      return new FragmentSearchListBinding((LinearLayout) rootView, flSortBrand, flSortCategory,
          flSortCustom, flSortCustomParent, flSortPrice, flSortSale, ivSortBrand, ivSortCategory,
          ivSortCustom, ivSortPrice, ivSortSale, llAllMenu, rv, tvSortBrand, tvSortCategory,
          tvSortCustom);
    }
    // Reached only through a break; the integer ID is turned into its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
