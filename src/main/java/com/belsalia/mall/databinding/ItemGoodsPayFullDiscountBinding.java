/*
 * Binds the item_goods_pay_full_discount layout, a ConstraintLayout row with a delete control, a
 * GoodsPayFullDiscountItemComp, a cover image, price texts including a MoneyTextView, and count,
 * name and spec labels. inflate creates the tree from the layout and delegates to bind. bind
 * resolves all eight children in one pass and either returns a fully filled holder or throws, so
 * there is no partly bound state. The fields are final, so a holder stays tied to the one view
 * tree it was built from, and a new tree needs a new bind call.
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
import com.belsalia.mall.ui.goods.pay.GoodsPayFullDiscountItemComp;
import com.belsalia.mall.view.textview.MoneyTextView;

public final class ItemGoodsPayFullDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDelete;

  /**
   * A custom component class. The view found under comp_full_discount_item must be this class,
   * since the lookup result is cast to it on assignment in bind.
   */
  @NonNull
  public final GoodsPayFullDiscountItemComp compFullDiscountItem;

  @NonNull
  public final ImageView ivGoodCover;

  @NonNull
  public final MoneyTextView tvFullDiscountPrice;

  @NonNull
  public final TextView tvGoodCount;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodSpec;

  @NonNull
  public final TextView tvOriginPrice;

  private ItemGoodsPayFullDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDelete,
      @NonNull GoodsPayFullDiscountItemComp compFullDiscountItem,
      @NonNull ImageView ivGoodCover, @NonNull MoneyTextView tvFullDiscountPrice,
      @NonNull TextView tvGoodCount, @NonNull TextView tvGoodName, @NonNull TextView tvGoodSpec,
      @NonNull TextView tvOriginPrice) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.compFullDiscountItem = compFullDiscountItem;
    this.ivGoodCover = ivGoodCover;
    this.tvFullDiscountPrice = tvFullDiscountPrice;
    this.tvGoodCount = tvGoodCount;
    this.tvGoodName = tvGoodName;
    this.tvGoodSpec = tvGoodSpec;
    this.tvOriginPrice = tvOriginPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsPayFullDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsPayFullDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. When attachToParent is true, the root is
    // added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_goods_pay_full_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsPayFullDiscountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Eight lookups run in declaration order, and the first absent id stops the search. For
    // example, a layout lacking both tv_good_name and tv_origin_price reports tv_good_name, the
    // earlier of the two.
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.comp_full_discount_item;
      GoodsPayFullDiscountItemComp compFullDiscountItem = ViewBindings.findChildViewById(rootView, id);
      if (compFullDiscountItem == null) {
        break missingId;
      }

      id = R.id.iv_good_cover;
      ImageView ivGoodCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodCover == null) {
        break missingId;
      }

      id = R.id.tv_full_discount_price;
      MoneyTextView tvFullDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFullDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_good_count;
      TextView tvGoodCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodCount == null) {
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
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      // Only reached when all eight views were found, so every @NonNull field is set. The root
      // cast still needs a ConstraintLayout at the top of the layout.
      return new ItemGoodsPayFullDiscountBinding((ConstraintLayout) rootView, btnDelete,
          compFullDiscountItem, ivGoodCover, tvFullDiscountPrice, tvGoodCount, tvGoodName,
          tvGoodSpec, tvOriginPrice);
    }
    // id still holds the failed lookup; getResourceName gives the full package:type/entry name of
    // that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
