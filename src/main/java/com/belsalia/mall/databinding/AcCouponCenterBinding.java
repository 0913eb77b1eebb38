/*
 * Connects the ac_coupon_center layout to typed references for its root ConstraintLayout and
 * sixteen child views. One of those children is exposed as a nested ViewTitleBarBinding rather
 * than as a raw view. The inflate overloads build the view tree and pass its root to bind. bind
 * looks up every child by id in a fixed order and creates the instance only when all of them are
 * present. A missing child stops the search at that point and becomes a NullPointerException that
 * names the id, so the view reported is the first absent one in that order.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.xw.repo.XEditText;

public final class AcCouponCenterBinding implements ViewBinding {
  /**
   * This is the top-level view of the layout, and getRoot returns it with its concrete type.
   * Because bind casts the root it receives to this class, bind accepts only a ConstraintLayout
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final FrameLayout flSortBrand;

  @NonNull
  public final FrameLayout flSortCategory;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivSortBrand;

  @NonNull
  public final ImageView ivSortCategory;

  @NonNull
  public final LinearLayout llAllMenu;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvBanner;

  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final XEditText searchInputCategory;

  /**
   * This holds a binding built over the view with id toolbar, so that view's own children are
   * reached through this object and not through fields of this class.
   */
  @NonNull
  public final ViewTitleBarBinding toolbar;

  @NonNull
  public final TextView tvSortBrand;

  @NonNull
  public final TextView tvSortCategory;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewTop;

  private AcCouponCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBanner, @NonNull FrameLayout flSortBrand,
      @NonNull FrameLayout flSortCategory, @NonNull FrameLayout flTitle,
      @NonNull ImageView ivSortBrand, @NonNull ImageView ivSortCategory,
      @NonNull LinearLayout llAllMenu, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rvBanner, @NonNull RecyclerView rvProductList,
      @NonNull XEditText searchInputCategory, @NonNull ViewTitleBarBinding toolbar,
      @NonNull TextView tvSortBrand, @NonNull TextView tvSortCategory, @NonNull TextView tvTitle,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.clBanner = clBanner;
    this.flSortBrand = flSortBrand;
    this.flSortCategory = flSortCategory;
    this.flTitle = flTitle;
    this.ivSortBrand = ivSortBrand;
    this.ivSortCategory = ivSortCategory;
    this.llAllMenu = llAllMenu;
    this.llSearch = llSearch;
    this.rvBanner = rvBanner;
    this.rvProductList = rvProductList;
    this.searchInputCategory = searchInputCategory;
    this.toolbar = toolbar;
    this.tvSortBrand = tvSortBrand;
    this.tvSortCategory = tvSortCategory;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCouponCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root is left unattached and has no parent to take layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCouponCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so that attaching happens in a single place below.
    View root = inflater.inflate(R.layout.ac_coupon_center, parent, false);
    // parent must be non-null on this path, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCouponCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching. A break out of this labeled block therefore
    // leaves id naming the view that was not found, which the code after the block uses for its
    // message.
    missingId: {
      id = R.id.cl_banner;
      // The result is cast to the declared type of the variable. A view of another class under
      // this id throws ClassCastException instead of reaching the break.
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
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

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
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

      id = R.id.rv_banner;
      RecyclerView rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      id = R.id.rv_product_list;
      RecyclerView rvProductList = ViewBindings.findChildViewById(rootView, id);
      if (rvProductList == null) {
        break missingId;
      }

      id = R.id.search_input_category;
      XEditText searchInputCategory = ViewBindings.findChildViewById(rootView, id);
      if (searchInputCategory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View and checked for null first, so a missing toolbar is
      // reported under its own id before any nested binding is attempted.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // If ViewTitleBarBinding.bind throws, that exception leaves this method directly and the
      // lookups after it never run.
      ViewTitleBarBinding binding_toolbar = ViewTitleBarBinding.bind(toolbar);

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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // This line is reached only when all sixteen lookups succeed.
      return new AcCouponCenterBinding((ConstraintLayout) rootView, clBanner, flSortBrand,
          flSortCategory, flTitle, ivSortBrand, ivSortCategory, llAllMenu, llSearch, rvBanner,
          rvProductList, searchInputCategory, binding_toolbar, tvSortBrand, tvSortCategory, tvTitle,
          viewTop);
    }
    // Example: if only tv_sort_category is absent, the fourteen earlier lookups pass and id still
    // holds R.id.tv_sort_category after the break. getResourceName then turns it into a name of
    // the form package:id/tv_sort_category, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
