/*
 * Collects the views of the fragment_full_discount_group_purchase layout, rooted in a
 * LinearLayout, into final fields. Both inflate overloads inflate that layout and pass the root to
 * bind. bind finds thirteen child views by ID one after another and throws a NullPointerException
 * naming the first ID it cannot find. The root is cast and stored through the private constructor
 * only once every child is found, so a binding never holds a null view.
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
import com.belsalia.mall.view.textview.BabushkaText;
import com.xw.repo.XEditText;

public final class FragmentFullDiscountGroupPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSortCategory;

  /**
   * Despite the fl prefix it shares with flSortCategory, this field and flSortSale are bound as
   * LinearLayout, so code must not treat them as FrameLayout.
   */
  @NonNull
  public final LinearLayout flSortPrice;

  @NonNull
  public final LinearLayout flSortSale;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSortCategory;

  @NonNull
  public final ImageView ivSortPrice;

  @NonNull
  public final ImageView ivSortSale;

  @NonNull
  public final LinearLayout llAllMenu;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * A plain RecyclerView, not a refresh-capable wrapper type, whatever its name suggests.
   */
  @NonNull
  public final RecyclerView refreshLayout;

  /**
   * Typed as XEditText, so callers get that class's API without casting.
   */
  @NonNull
  public final XEditText searchInput;

  @NonNull
  public final BabushkaText tvDiscountTip;

  @NonNull
  public final TextView tvSortCategory;

  private FragmentFullDiscountGroupPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSortCategory, @NonNull LinearLayout flSortPrice,
      @NonNull LinearLayout flSortSale, @NonNull ImageView ivClose,
      @NonNull ImageView ivSortCategory, @NonNull ImageView ivSortPrice,
      @NonNull ImageView ivSortSale, @NonNull LinearLayout llAllMenu,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView refreshLayout,
      @NonNull XEditText searchInput, @NonNull BabushkaText tvDiscountTip,
      @NonNull TextView tvSortCategory) {
    this.rootView = rootView;
    this.flSortCategory = flSortCategory;
    this.flSortPrice = flSortPrice;
    this.flSortSale = flSortSale;
    this.ivClose = ivClose;
    this.ivSortCategory = ivSortCategory;
    this.ivSortPrice = ivSortPrice;
    this.ivSortSale = ivSortSale;
    this.llAllMenu = llAllMenu;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.searchInput = searchInput;
    this.tvDiscountTip = tvDiscountTip;
    this.tvSortCategory = tvSortCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullDiscountGroupPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are dropped and the view stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullDiscountGroupPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to generate layout params for the root. The explicit addView below
    // attaches it, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_full_discount_group_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullDiscountGroupPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared, and a break leaves id at the ID that
    // failed. If search_input were missing, the ten views before it resolve, id equals
    // R.id.search_input, and the last two are never looked up.
    missingId: {
      id = R.id.fl_sort_category;
      // Only descendants of rootView are searched. A match of another class throws
      // ClassCastException on this assignment rather than failing the null check.
      FrameLayout flSortCategory = ViewBindings.findChildViewById(rootView, id);
      if (flSortCategory == null) {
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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      RecyclerView refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_input;
      XEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.tv_discount_tip;
      BabushkaText tvDiscountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTip == null) {
        break missingId;
      }

      id = R.id.tv_sort_category;
      TextView tvSortCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSortCategory == null) {
        break missingId;
      }

      // The LinearLayout cast happens after every lookup, so a root of another type is reported
      // only when all children exist.
      return new FragmentFullDiscountGroupPurchaseBinding((LinearLayout) rootView, flSortCategory,
          flSortPrice, flSortSale, ivClose, ivSortCategory, ivSortPrice, ivSortSale, llAllMenu,
          llSearch, refreshLayout, searchInput, tvDiscountTip, tvSortCategory);
    }
    // Only reached by a break. getResourceName renders the failing numeric ID as a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
