/*
 * Binds a layout with a ConstraintLayout root and exposes eleven required children: four
 * TextImageViews, four RelativeLayouts, an ImageView, a LinearLayout and a
 * PullToRefreshRecyclerView. Control always goes through bind, whether a caller inflates through
 * an overload or passes in an existing view, and bind resolves the children one by one before
 * building the instance. A missing child stops construction with a NullPointerException naming its
 * resource, so a returned binding never holds a null view.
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
import com.belsalia.mall.view.refresh.PullToRefreshRecyclerView;
import com.belsalia.mall.view.textview.TextImageView;

public final class FragmentNewAndGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These views are looked up anywhere under the root, not only among its direct children.
   */
  @NonNull
  public final TextImageView btnBrand;

  @NonNull
  public final TextImageView btnCategory;

  @NonNull
  public final TextImageView btnPrice;

  @NonNull
  public final TextImageView btnSale;

  @NonNull
  public final ImageView ivBg;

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

  @NonNull
  public final PullToRefreshRecyclerView rvGiftChild;

  /**
   * Takes every view already checked by bind; the argument order matches the lookup order there
   * and the field order above.
   */
  private FragmentNewAndGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextImageView btnBrand, @NonNull TextImageView btnCategory,
      @NonNull TextImageView btnPrice, @NonNull TextImageView btnSale, @NonNull ImageView ivBg,
      @NonNull LinearLayout llFilter, @NonNull RelativeLayout rlBrand,
      @NonNull RelativeLayout rlCategory, @NonNull RelativeLayout rlPrice,
      @NonNull RelativeLayout rlSale, @NonNull PullToRefreshRecyclerView rvGiftChild) {
    this.rootView = rootView;
    this.btnBrand = btnBrand;
    this.btnCategory = btnCategory;
    this.btnPrice = btnPrice;
    this.btnSale = btnSale;
    this.ivBg = ivBg;
    this.llFilter = llFilter;
    this.rlBrand = rlBrand;
    this.rlCategory = rlCategory;
    this.rlPrice = rlPrice;
    this.rlSale = rlSale;
    this.rvGiftChild = rvGiftChild;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewAndGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, leaving the caller to place
    // getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewAndGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from that parent while keeping it detached; attachToParent true then requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_new_and_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewAndGiftBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Each step reassigns id and then looks it up, so the value left in id after a break is
      // exactly the first of the eleven ids not found under rootView.
      id = R.id.btn_brand;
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

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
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

      // Last lookup; reaching the return below means all eleven children were found.
      id = R.id.rv_gift_child;
      PullToRefreshRecyclerView rvGiftChild = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftChild == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the layout's root element to be one, or a
      // ClassCastException is thrown.
      return new FragmentNewAndGiftBinding((ConstraintLayout) rootView, btnBrand, btnCategory,
          btnPrice, btnSale, ivBg, llFilter, rlBrand, rlCategory, rlPrice, rlSale, rvGiftChild);
    }
    // Only reached through a break; a missing rl_sale with all earlier views present yields a
    // message ending in id/rl_sale.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
