/*
 * Holds typed references to the six child views of R.layout.fragment_goods_pay_full_discount under
 * a LinearLayout root, among them a material TabLayout and the app's AutoHeightViewPager2. Callers
 * get an instance from bind, either directly or through an inflate overload. bind refuses to build
 * one unless every child is found, so each public field is non-null for the life of the object.
 * The binding holds no link between tabLayout and pager itself; any pairing of them is up to the
 * caller.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.belsalia.mall.R;
import com.belsalia.mall.view.AutoHeightViewPager2;
import com.belsalia.mall.view.textview.BabushkaText;
import com.belsalia.mall.view.textview.TextImageView;

public final class FragmentGoodsPayFullDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain TextView, so the element with id btn_go_purchase needs only to be a
   * TextView or a subclass, not any particular button type.
   */
  @NonNull
  public final TextView btnGoPurchase;

  @NonNull
  public final LinearLayout llDiscountTip;

  @NonNull
  public final AutoHeightViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextImageView tvDiscountTip;

  @NonNull
  public final BabushkaText tvUnreachedDiscountTip;

  private FragmentGoodsPayFullDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGoPurchase, @NonNull LinearLayout llDiscountTip,
      @NonNull AutoHeightViewPager2 pager, @NonNull TabLayout tabLayout,
      @NonNull TextImageView tvDiscountTip,
      @NonNull BabushkaText tvUnreachedDiscountTip) {
    this.rootView = rootView;
    this.btnGoPurchase = btnGoPurchase;
    this.llDiscountTip = llDiscountTip;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.tvDiscountTip = tvDiscountTip;
    this.tvUnreachedDiscountTip = tvUnreachedDiscountTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsPayFullDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not resolved, and the view stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsPayFullDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_goods_pay_full_discount, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it;
    // inflation itself never attaches because attachToRoot is passed as false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsPayFullDiscountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first that returns null breaks out with id still set to
    // it. Example: a layout lacking tab_layout reports R.id.tab_layout, and tv_discount_tip and
    // tv_unreached_discount_tip are never looked up.
    missingId: {
      id = R.id.btn_go_purchase;
      TextView btnGoPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPurchase == null) {
        break missingId;
      }

      id = R.id.ll_discount_tip;
      LinearLayout llDiscountTip = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountTip == null) {
        break missingId;
      }

      id = R.id.pager;
      AutoHeightViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_discount_tip;
      TextImageView tvDiscountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTip == null) {
        break missingId;
      }

      id = R.id.tv_unreached_discount_tip;
      BabushkaText tvUnreachedDiscountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreachedDiscountTip == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another type fails with ClassCastException
      // only after all six children were found.
      return new FragmentGoodsPayFullDiscountBinding((LinearLayout) rootView, btnGoPurchase,
          llDiscountTip, pager, tabLayout, tvDiscountTip, tvUnreachedDiscountTip);
    }
    // Reached only through a break; converts the failing id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
