/*
 * Binds the activity_home_page layout to twenty typed fields: seven FrameLayouts, five ImageViews,
 * six TextViews and one LinearLayout found by id, plus llTop. bind resolves the nineteen ids in a
 * fixed order and takes llTop directly from the root view instead of searching for it. Both
 * inflate overloads create the layout and pass its root to bind. A missing id ends in a
 * NullPointerException naming the first absent one, and the private constructor runs only after
 * every lookup has succeeded.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class ActivityHomePageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flEmptyBottom;

  @NonNull
  public final FrameLayout flTabCategory;

  @NonNull
  public final FrameLayout flTabHome;

  @NonNull
  public final FrameLayout flTabMine;

  @NonNull
  public final FrameLayout flTabShopCart;

  @NonNull
  public final FrameLayout flTabVip;

  @NonNull
  public final ImageView ivTabCategory;

  @NonNull
  public final ImageView ivTabHome;

  @NonNull
  public final ImageView ivTabMine;

  @NonNull
  public final ImageView ivTabShopCart;

  @NonNull
  public final ImageView ivTabVip;

  @NonNull
  public final LinearLayout llBottomTabs;

  /**
   * Holds the root view itself, not a child. It is the same object as rootView, so changes to its
   * padding, background or visibility apply to the whole layout.
   */
  @NonNull
  public final FrameLayout llTop;

  @NonNull
  public final TextView tvTabCategory;

  @NonNull
  public final TextView tvTabHome;

  @NonNull
  public final TextView tvTabMine;

  @NonNull
  public final TextView tvTabShopCart;

  @NonNull
  public final TextView tvTabShopCartNum;

  @NonNull
  public final TextView tvTabVip;

  /**
   * Takes the root and llTop as separate arguments, though bind passes the same object for both.
   */
  private ActivityHomePageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flEmptyBottom, @NonNull FrameLayout flTabCategory,
      @NonNull FrameLayout flTabHome, @NonNull FrameLayout flTabMine,
      @NonNull FrameLayout flTabShopCart, @NonNull FrameLayout flTabVip,
      @NonNull ImageView ivTabCategory, @NonNull ImageView ivTabHome, @NonNull ImageView ivTabMine,
      @NonNull ImageView ivTabShopCart, @NonNull ImageView ivTabVip,
      @NonNull LinearLayout llBottomTabs, @NonNull FrameLayout llTop,
      @NonNull TextView tvTabCategory, @NonNull TextView tvTabHome, @NonNull TextView tvTabMine,
      @NonNull TextView tvTabShopCart, @NonNull TextView tvTabShopCartNum,
      @NonNull TextView tvTabVip) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flEmptyBottom = flEmptyBottom;
    this.flTabCategory = flTabCategory;
    this.flTabHome = flTabHome;
    this.flTabMine = flTabMine;
    this.flTabShopCart = flTabShopCart;
    this.flTabVip = flTabVip;
    this.ivTabCategory = ivTabCategory;
    this.ivTabHome = ivTabHome;
    this.ivTabMine = ivTabMine;
    this.ivTabShopCart = ivTabShopCart;
    this.ivTabVip = ivTabVip;
    this.llBottomTabs = llBottomTabs;
    this.llTop = llTop;
    this.tvTabCategory = tvTabCategory;
    this.tvTabHome = tvTabHome;
    this.tvTabMine = tvTabMine;
    this.tvTabShopCart = tvTabShopCart;
    this.tvTabShopCartNum = tvTabShopCartNum;
    this.tvTabVip = tvTabVip;
  }

  /**
   * Returns the same FrameLayout object that llTop holds.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. If attachToParent is true, the parent
   * must be non-null, since the root is added to it with addView.
   */
  @NonNull
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up nineteen ids in order and stops at the first missing one. llTop needs no lookup, so
   * it can never be the id reported.
   */
  @NonNull
  public static ActivityHomePageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first missing one is reported.
    int id;
    // A break from this block leaves id at the failed lookup and skips straight to building the
    // error message.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_empty_bottom;
      FrameLayout flEmptyBottom = ViewBindings.findChildViewById(rootView, id);
      if (flEmptyBottom == null) {
        break missingId;
      }

      id = R.id.fl_tab_category;
      FrameLayout flTabCategory = ViewBindings.findChildViewById(rootView, id);
      if (flTabCategory == null) {
        break missingId;
      }

      id = R.id.fl_tab_home;
      FrameLayout flTabHome = ViewBindings.findChildViewById(rootView, id);
      if (flTabHome == null) {
        break missingId;
      }

      id = R.id.fl_tab_mine;
      FrameLayout flTabMine = ViewBindings.findChildViewById(rootView, id);
      if (flTabMine == null) {
        break missingId;
      }

      id = R.id.fl_tab_shop_cart;
      FrameLayout flTabShopCart = ViewBindings.findChildViewById(rootView, id);
      if (flTabShopCart == null) {
        break missingId;
      }

      id = R.id.fl_tab_vip;
      FrameLayout flTabVip = ViewBindings.findChildViewById(rootView, id);
      if (flTabVip == null) {
        break missingId;
      }

      id = R.id.iv_tab_category;
      ImageView ivTabCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivTabCategory == null) {
        break missingId;
      }

      id = R.id.iv_tab_home;
      ImageView ivTabHome = ViewBindings.findChildViewById(rootView, id);
      if (ivTabHome == null) {
        break missingId;
      }

      id = R.id.iv_tab_mine;
      ImageView ivTabMine = ViewBindings.findChildViewById(rootView, id);
      if (ivTabMine == null) {
        break missingId;
      }

      id = R.id.iv_tab_shop_cart;
      ImageView ivTabShopCart = ViewBindings.findChildViewById(rootView, id);
      if (ivTabShopCart == null) {
        break missingId;
      }

      id = R.id.iv_tab_vip;
      ImageView ivTabVip = ViewBindings.findChildViewById(rootView, id);
      if (ivTabVip == null) {
        break missingId;
      }

      id = R.id.ll_bottom_tabs;
      LinearLayout llBottomTabs = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTabs == null) {
        break missingId;
      }

      // The root is cast and used directly rather than searched for, so this step cannot fail on a
      // missing id. If the root is not a FrameLayout, it throws ClassCastException here, before
      // the six text views are checked.
      FrameLayout llTop = (FrameLayout) rootView;

      id = R.id.tv_tab_category;
      TextView tvTabCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCategory == null) {
        break missingId;
      }

      id = R.id.tv_tab_home;
      TextView tvTabHome = ViewBindings.findChildViewById(rootView, id);
      if (tvTabHome == null) {
        break missingId;
      }

      id = R.id.tv_tab_mine;
      TextView tvTabMine = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMine == null) {
        break missingId;
      }

      id = R.id.tv_tab_shop_cart;
      TextView tvTabShopCart = ViewBindings.findChildViewById(rootView, id);
      if (tvTabShopCart == null) {
        break missingId;
      }

      // R.id.tv_tab_shop_cart_num is the same constant the goods detail binding uses. Lookups are
      // scoped to rootView, so each binding gets the view from its own tree.
      id = R.id.tv_tab_shop_cart_num;
      TextView tvTabShopCartNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTabShopCartNum == null) {
        break missingId;
      }

      id = R.id.tv_tab_vip;
      TextView tvTabVip = ViewBindings.findChildViewById(rootView, id);
      if (tvTabVip == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The root is cast a second time here and
      // passed along with llTop, which is the same object.
      return new ActivityHomePageBinding((FrameLayout) rootView, flContainer, flEmptyBottom,
          flTabCategory, flTabHome, flTabMine, flTabShopCart, flTabVip, ivTabCategory, ivTabHome,
          ivTabMine, ivTabShopCart, ivTabVip, llBottomTabs, llTop, tvTabCategory, tvTabHome,
          tvTabMine, tvTabShopCart, tvTabShopCartNum, tvTabVip);
    }
    // For example, if only iv_tab_mine is absent, the nine lookups before it pass, the message
    // names iv_tab_mine, and the ids after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
