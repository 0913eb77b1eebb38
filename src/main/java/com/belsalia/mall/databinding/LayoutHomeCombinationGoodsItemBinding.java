/*
 * Wraps one inflated combination goods item, a ConstraintLayout root holding an image and a
 * MoneyTextView price. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up the two children once, fails fast if either is absent, and returns a holder whose public
 * fields give direct access to them.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.MoneyTextView;

public final class LayoutHomeCombinationGoodsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final MoneyTextView tvPrice;

  /**
   * Reachable only through bind, so both child fields are known to be non-null once an instance
   * exists.
   */
  private LayoutHomeCombinationGoodsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv, @NonNull MoneyTextView tvPrice) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeCombinationGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeCombinationGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout parameters from parent but stays detached unless attachToParent is
    // true. In that case parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.layout_home_combination_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeCombinationGoodsItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_price;
      // The price child must really be a MoneyTextView in the layout. A plain TextView with this
      // id would fail the generic assignment with ClassCastException.
      MoneyTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Casting to ConstraintLayout ties bind to this layout's root type. Passing the root of a
      // different layout throws here, or earlier if a lookup misses.
      return new LayoutHomeCombinationGoodsItemBinding((ConstraintLayout) rootView, iv, tvPrice);
    }
    // Builds the error from the id of whichever lookup failed first. Here the image is checked
    // before the price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
