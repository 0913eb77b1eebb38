/*
 * Binds the item_first_discount_good layout: a ConstraintLayout root holding a
 * FirstDiscountActivityComp, two images, price views of MoneyTextView and StrikeThruTextView
 * types, and three text views. inflate creates the row and passes it to bind. bind resolves seven
 * children by id and takes the container from the root itself, then builds the binding or throws
 * naming the first missing child. Because the container is the root, getRoot() and clContainer
 * return the same object.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.ui.goods.first_discount.FirstDiscountActivityComp;
import com.belsalia.mall.view.textview.MoneyTextView;
import com.belsalia.mall.view.textview.StrikeThruTextView;

public final class ItemFirstDiscountGoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FirstDiscountActivityComp activityComp;

  /**
   * This is the same object as rootView. bind casts the root instead of searching for a child, so
   * this field and getRoot() always refer to one view.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivGoodCover;

  @NonNull
  public final ImageView ivShoppingCart;

  @NonNull
  public final MoneyTextView tvDiscountPrice;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodSpec;

  @NonNull
  public final StrikeThruTextView tvOriginPrice;

  @NonNull
  public final TextView tvSymbol;

  private ItemFirstDiscountGoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull FirstDiscountActivityComp activityComp, @NonNull ConstraintLayout clContainer,
      @NonNull ImageView ivGoodCover, @NonNull ImageView ivShoppingCart,
      @NonNull MoneyTextView tvDiscountPrice, @NonNull TextView tvGoodName,
      @NonNull TextView tvGoodSpec, @NonNull StrikeThruTextView tvOriginPrice,
      @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.activityComp = activityComp;
    this.clContainer = clContainer;
    this.ivGoodCover = ivGoodCover;
    this.ivShoppingCart = ivShoppingCart;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvGoodName = tvGoodName;
    this.tvGoodSpec = tvGoodSpec;
    this.tvOriginPrice = tvOriginPrice;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstDiscountGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstDiscountGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row root and not the parent; attaching,
    // if requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.item_first_discount_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstDiscountGoodBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The activity_comp child is looked up first, so if it is missing, the error names it even
      // if later children are also absent.
      id = R.id.activity_comp;
      FirstDiscountActivityComp activityComp = ViewBindings.findChildViewById(rootView, id);
      if (activityComp == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the container is the root itself, so it can
      // never be the missing view. A root that is not a ConstraintLayout throws ClassCastException
      // at this point, before the later lookups run.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // The lookups resume in a fixed order. With iv_good_cover found and iv_shopping_cart absent,
      // the break leaves id at iv_shopping_cart for the message.
      id = R.id.iv_good_cover;
      ImageView ivGoodCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodCover == null) {
        break missingId;
      }

      id = R.id.iv_shopping_cart;
      ImageView ivShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (ivShoppingCart == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      MoneyTextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_good_spec;
      TextView tvGoodSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodSpec == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      StrikeThruTextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clContainer; the earlier cast has
      // already checked its type.
      return new ItemFirstDiscountGoodBinding((ConstraintLayout) rootView, activityComp,
          clContainer, ivGoodCover, ivShoppingCart, tvDiscountPrice, tvGoodName, tvGoodSpec,
          tvOriginPrice, tvSymbol);
    }
    // Reached only when one of the seven lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
