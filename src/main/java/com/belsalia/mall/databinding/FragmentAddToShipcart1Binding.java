/*
 * Binds the fragment_add_to_shipcart1 layout, a NestedScrollView root with fourteen required
 * children: ImageView, FrameLayout, LinearLayout and TextView instances plus the app's
 * GoodDetailCombineComp and SkuSelectScrollView. Callers obtain an instance through inflate or
 * bind. bind resolves the children by id in a fixed order and either returns an instance with
 * every field set or throws before anything is constructed.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.ui.goods.GoodDetailCombineComp;
import com.belsalia.mall.ui.goods.spu_view.view.SkuSelectScrollView;

public final class FragmentAddToShipcart1Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final GoodDetailCombineComp clCombine;

  @NonNull
  public final FrameLayout flMinus;

  @NonNull
  public final FrameLayout flPlus;

  @NonNull
  public final ImageView iv;

  /**
   * Its two text children are bound separately as tvBuyItemLeft and tvBuyItemRight, so the layout
   * must provide all three ids.
   */
  @NonNull
  public final LinearLayout llToBuyTwoItem;

  @NonNull
  public final SkuSelectScrollView speSelector;

  @NonNull
  public final TextView tvBuyItemLeft;

  @NonNull
  public final TextView tvBuyItemRight;

  @NonNull
  public final TextView tvBuyNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after its
   * lookup returned non-null.
   */
  private FragmentAddToShipcart1Binding(@NonNull NestedScrollView rootView,
      @NonNull ImageView btnClose, @NonNull GoodDetailCombineComp clCombine,
      @NonNull FrameLayout flMinus, @NonNull FrameLayout flPlus, @NonNull ImageView iv,
      @NonNull LinearLayout llToBuyTwoItem, @NonNull SkuSelectScrollView speSelector,
      @NonNull TextView tvBuyItemLeft, @NonNull TextView tvBuyItemRight,
      @NonNull TextView tvBuyNum, @NonNull TextView tvPrice, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.clCombine = clCombine;
    this.flMinus = flMinus;
    this.flPlus = flPlus;
    this.iv = iv;
    this.llToBuyTwoItem = llToBuyTwoItem;
    this.speSelector = speSelector;
    this.tvBuyItemLeft = tvBuyItemLeft;
    this.tvBuyItemRight = tvBuyItemRight;
    this.tvBuyNum = tvBuyNum;
    this.tvPrice = tvPrice;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddToShipcart1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddToShipcart1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_to_shipcart1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddToShipcart1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order, and each failure jumps past the constructor with id still set
      // to the absent child; for example, a layout without spe_selector throws naming spe_selector
      // after the first six lookups succeed.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cl_combine;
      // findChildViewById is generic, so its result is assigned directly to the custom view type;
      // a view with this id but of another class throws ClassCastException here instead of being
      // reported as missing.
      GoodDetailCombineComp clCombine = ViewBindings.findChildViewById(rootView, id);
      if (clCombine == null) {
        break missingId;
      }

      id = R.id.fl_minus;
      FrameLayout flMinus = ViewBindings.findChildViewById(rootView, id);
      if (flMinus == null) {
        break missingId;
      }

      id = R.id.fl_plus;
      FrameLayout flPlus = ViewBindings.findChildViewById(rootView, id);
      if (flPlus == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_to_buy_two_item;
      LinearLayout llToBuyTwoItem = ViewBindings.findChildViewById(rootView, id);
      if (llToBuyTwoItem == null) {
        break missingId;
      }

      id = R.id.spe_selector;
      SkuSelectScrollView speSelector = ViewBindings.findChildViewById(rootView, id);
      if (speSelector == null) {
        break missingId;
      }

      id = R.id.tv_buy_item_left;
      TextView tvBuyItemLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyItemLeft == null) {
        break missingId;
      }

      id = R.id.tv_buy_item_right;
      TextView tvBuyItemRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyItemRight == null) {
        break missingId;
      }

      id = R.id.tv_buy_num;
      TextView tvBuyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a NestedScrollView is detected only after
      // all fourteen children have been found.
      return new FragmentAddToShipcart1Binding((NestedScrollView) rootView, btnClose, clCombine,
          flMinus, flPlus, iv, llToBuyTwoItem, speSelector, tvBuyItemLeft, tvBuyItemRight,
          tvBuyNum, tvPrice, tvSubTitle, tvTitle, tvTotalPrice);
    }
    // Reached only through a break; the NullPointerException carries the resource name, not the
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
