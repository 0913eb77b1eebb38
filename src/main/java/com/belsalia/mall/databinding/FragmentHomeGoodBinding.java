/*
 * Binds the fragment_home_good layout, whose ConstraintLayout root holds four TextImageView fields
 * named btn, four RelativeLayout fields named rl, a LinearLayout, a plain View and a
 * PullToRefreshRecyclerView. Both inflate overloads end in bind, which resolves all eleven child
 * IDs in declaration order and passes them to the private constructor. An absent ID stops the
 * lookup at that point and raises an exception carrying that ID's resource name, so a returned
 * binding always has every field set.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.refresh.PullToRefreshRecyclerView;
import com.belsalia.mall.view.textview.TextImageView;

public final class FragmentHomeGoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextImageView btnBrand;

  @NonNull
  public final TextImageView btnCategory;

  @NonNull
  public final TextImageView btnPrice;

  @NonNull
  public final TextImageView btnSale;

  /**
   * Typed as plain View, so whatever class the layout uses for the divider ID satisfies the lookup
   * without a narrowing cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RelativeLayout rlBrand;

  @NonNull
  public final RelativeLayout rlCategory;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final RelativeLayout rlSale;

  /**
   * Shares the name rv and the lookup ID R.id.rv with FragmentHomeBinding's list, but here the
   * class is PullToRefreshRecyclerView; each bind searches only its own layout's tree.
   */
  @NonNull
  public final PullToRefreshRecyclerView rv;

  private FragmentHomeGoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextImageView btnBrand, @NonNull TextImageView btnCategory,
      @NonNull TextImageView btnPrice, @NonNull TextImageView btnSale, @NonNull View divider,
      @NonNull LinearLayout llFilter, @NonNull RelativeLayout rlBrand,
      @NonNull RelativeLayout rlCategory, @NonNull RelativeLayout rlPrice,
      @NonNull RelativeLayout rlSale, @NonNull PullToRefreshRecyclerView rv) {
    this.rootView = rootView;
    this.btnBrand = btnBrand;
    this.btnCategory = btnCategory;
    this.btnPrice = btnPrice;
    this.btnSale = btnSale;
    this.divider = divider;
    this.llFilter = llFilter;
    this.rlBrand = rlBrand;
    this.rlCategory = rlCategory;
    this.rlPrice = rlPrice;
    this.rlSale = rlSale;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself, never the parent, so the lookups below search only
    // this layout's own tree even after it has been added.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeGoodBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_brand;
      // findChildViewById is generic, so the assignment casts to TextImageView; if the layout
      // declares btn_brand with another class, a ClassCastException is thrown here instead of
      // reaching the missing-view path.
      TextImageView btnBrand = ViewBindings.findChildViewById(rootView, id);
      if (btnBrand == null) {
        break missingId;
      }

      id = R.id.btn_category;
      TextImageView btnCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnCategory == null) {
        break missingId;
      }

      id = R.id.btn_price;
      TextImageView btnPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnPrice == null) {
        break missingId;
      }

      id = R.id.btn_sale;
      TextImageView btnSale = ViewBindings.findChildViewById(rootView, id);
      if (btnSale == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.rl_brand;
      RelativeLayout rlBrand = ViewBindings.findChildViewById(rootView, id);
      if (rlBrand == null) {
        break missingId;
      }

      id = R.id.rl_category;
      RelativeLayout rlCategory = ViewBindings.findChildViewById(rootView, id);
      if (rlCategory == null) {
        break missingId;
      }

      id = R.id.rl_price;
      RelativeLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.rl_sale;
      RelativeLayout rlSale = ViewBindings.findChildViewById(rootView, id);
      if (rlSale == null) {
        break missingId;
      }

      id = R.id.rv;
      PullToRefreshRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; the four RelativeLayout
      // values share a type, so swapping two of them would still compile.
      return new FragmentHomeGoodBinding((ConstraintLayout) rootView, btnBrand, btnCategory,
          btnPrice, btnSale, divider, llFilter, rlBrand, rlCategory, rlPrice, rlSale, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
