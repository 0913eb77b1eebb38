/*
 * Holds typed references to the fragment_category layout: three LinearLayouts fl_sort_more,
 * fl_sort_price and fl_sort_sale, three ImageViews, the ll_top row, four RecyclerViews, the
 * tv_filter_more label and an included header wrapped in its own LayoutTitleSearchNoEditBinding.
 * Either inflate overload passes its tree to bind, which looks up the thirteen IDs in a fixed
 * order, nests the included header's binding, and then builds the immutable holder. The first ID
 * not found stops the walk and becomes the message of a NullPointerException, so later IDs are not
 * checked.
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

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout flSortMore;

  @NonNull
  public final LinearLayout flSortPrice;

  @NonNull
  public final LinearLayout flSortSale;

  /**
   * Not a view but a nested binding object, built by LayoutTitleSearchNoEditBinding.bind over the
   * included view, so the header's children are reached through it.
   */
  @NonNull
  public final LayoutTitleSearchNoEditBinding includeSearch;

  @NonNull
  public final ImageView ivFilterMore;

  @NonNull
  public final ImageView ivSortPrice;

  @NonNull
  public final ImageView ivSortSale;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final RecyclerView rvGoodsOperateTags;

  @NonNull
  public final RecyclerView rvLeftCategory;

  @NonNull
  public final RecyclerView rvTopCategory;

  @NonNull
  public final TextView tvFilterMore;

  /**
   * Private, so instances come only from bind after every reference has passed its null check.
   */
  private FragmentCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout flSortMore, @NonNull LinearLayout flSortPrice,
      @NonNull LinearLayout flSortSale, @NonNull LayoutTitleSearchNoEditBinding includeSearch,
      @NonNull ImageView ivFilterMore, @NonNull ImageView ivSortPrice,
      @NonNull ImageView ivSortSale, @NonNull LinearLayout llTop, @NonNull RecyclerView rvGoodsList,
      @NonNull RecyclerView rvGoodsOperateTags, @NonNull RecyclerView rvLeftCategory,
      @NonNull RecyclerView rvTopCategory, @NonNull TextView tvFilterMore) {
    this.rootView = rootView;
    this.flSortMore = flSortMore;
    this.flSortPrice = flSortPrice;
    this.flSortSale = flSortSale;
    this.includeSearch = includeSearch;
    this.ivFilterMore = ivFilterMore;
    this.ivSortPrice = ivSortPrice;
    this.ivSortSale = ivSortSale;
    this.llTop = llTop;
    this.rvGoodsList = rvGoodsList;
    this.rvGoodsOperateTags = rvGoodsOperateTags;
    this.rvLeftCategory = rvLeftCategory;
    this.rvTopCategory = rvTopCategory;
    this.tvFilterMore = tvFilterMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false defers attaching to
    // the addView below so the view is added at most once.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still holding the missing view's ID.
    int id;
    // Order matters for the report: with both ll_top and rv_goods_list absent, id holds
    // R.id.ll_top when the break fires, so only ll_top is named in the exception.
    missingId: {
      id = R.id.fl_sort_more;
      LinearLayout flSortMore = ViewBindings.findChildViewById(rootView, id);
      if (flSortMore == null) {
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

      id = R.id.include_search;
      // Typed as a plain View because it is not stored itself, only passed on to the nested
      // binding's bind.
      View includeSearch = ViewBindings.findChildViewById(rootView, id);
      if (includeSearch == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception thrown inside the nested bind surfaces
      // ahead of a missing iv_filter_more or any later ID.
      LayoutTitleSearchNoEditBinding binding_includeSearch = LayoutTitleSearchNoEditBinding.bind(includeSearch);

      id = R.id.iv_filter_more;
      ImageView ivFilterMore = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterMore == null) {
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

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_goods_list;
      RecyclerView rvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsList == null) {
        break missingId;
      }

      id = R.id.rv_goods_operate_tags;
      RecyclerView rvGoodsOperateTags = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsOperateTags == null) {
        break missingId;
      }

      id = R.id.rv_left_category;
      RecyclerView rvLeftCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvLeftCategory == null) {
        break missingId;
      }

      id = R.id.rv_top_category;
      RecyclerView rvTopCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvTopCategory == null) {
        break missingId;
      }

      id = R.id.tv_filter_more;
      TextView tvFilterMore = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterMore == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentCategoryBinding((FrameLayout) rootView, flSortMore, flSortPrice,
          flSortSale, binding_includeSearch, ivFilterMore, ivSortPrice, ivSortSale, llTop,
          rvGoodsList, rvGoodsOperateTags, rvLeftCategory, rvTopCategory, tvFilterMore);
    }
    // getResourceName turns the numeric ID into a "package:type/entry" name, so a missing
    // rv_top_category gives a message ending in "id/rv_top_category".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
