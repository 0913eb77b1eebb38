/*
 * Binds the fragment_spu_good_to_cart layout. It exposes the LinearLayout root twice, through
 * getRoot and as rootLayout, plus a RecyclerView, two TextViews and a MoneyTextView found by ID.
 * inflate builds the tree and passes the root to bind. bind resolves the children in a fixed
 * order, throws a NullPointerException naming the first missing ID, and otherwise builds the
 * binding.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.MoneyTextView;

public final class FragmentSpuGoodToCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llToBuyTwoItem;

  /**
   * Same object as the one getRoot returns. bind assigns it by casting the passed root, with no
   * lookup, so it can never be the view reported as missing.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBuyItemLeft;

  @NonNull
  public final TextView tvBuyItemRight;

  @NonNull
  public final MoneyTextView tvTotalPrice;

  private FragmentSpuGoodToCartBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llToBuyTwoItem, @NonNull LinearLayout rootLayout,
      @NonNull RecyclerView rv, @NonNull TextView tvBuyItemLeft, @NonNull TextView tvBuyItemRight,
      @NonNull MoneyTextView tvTotalPrice) {
    this.rootView = rootView;
    this.llToBuyTwoItem = llToBuyTwoItem;
    this.rootLayout = rootLayout;
    this.rv = rv;
    this.tvBuyItemLeft = tvBuyItemLeft;
    this.tvBuyItemRight = tvBuyItemRight;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpuGoodToCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpuGoodToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root is returned. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_spu_good_to_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpuGoodToCartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_to_buy_two_item;
      LinearLayout llToBuyTwoItem = ViewBindings.findChildViewById(rootView, id);
      if (llToBuyTwoItem == null) {
        break missingId;
      }

      // This cast runs before rv and the TextViews are checked, so a root that is not a
      // LinearLayout throws ClassCastException even when later views are also missing.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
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

      id = R.id.tv_total_price;
      // The typed assignment throws ClassCastException if the view with ID tv_total_price is not a
      // MoneyTextView.
      MoneyTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      return new FragmentSpuGoodToCartBinding((LinearLayout) rootView, llToBuyTwoItem, rootLayout,
          rv, tvBuyItemLeft, tvBuyItemRight, tvTotalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
