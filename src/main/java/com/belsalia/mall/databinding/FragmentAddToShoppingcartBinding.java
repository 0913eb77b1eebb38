/*
 * Holds typed references to the views of the fragment_add_to_shoppingcart layout, so callers can
 * reach them without looking each one up again. Either inflate overload builds the view tree and
 * hands it to bind. bind finds each required child by id in a fixed order and calls the private
 * constructor only when all of them are present. Code that already has an inflated tree can call
 * bind directly, and because every field is final and set once, an instance stays tied to the one
 * tree it was built from.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.ui.goods.CartDialogGoodDetailComp;
import com.belsalia.mall.ui.goods.GoodDetailCombineComp;
import com.belsalia.mall.ui.goods.GoodDetailNoSpuComp;
import com.belsalia.mall.ui.goods.spu_view.new_spu.NewGoodSpuComp;
import com.belsalia.mall.view.textview.MoneyTextView;

public final class FragmentAddToShoppingcartBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores this same object in rootLayout as well, so getRoot() and the
   * rootLayout field always give the same view.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final GoodDetailCombineComp clCombine;

  @NonNull public final CartDialogGoodDetailComp compGoodDetail;

  @NonNull public final GoodDetailNoSpuComp compGoodNoSpu;

  @NonNull public final NewGoodSpuComp compGoodSpu;

  @NonNull public final FrameLayout flContainer;

  @NonNull public final LinearLayout llToBuyTwoItem;

  @NonNull public final LinearLayout rootLayout;

  @NonNull public final TextView tvBuyItemLeft;

  @NonNull public final TextView tvBuyItemRight;

  @NonNull public final TextView tvTip;

  @NonNull public final MoneyTextView tvTotalPrice;

  private FragmentAddToShoppingcartBinding(@NonNull LinearLayout rootView,
      @NonNull GoodDetailCombineComp clCombine, @NonNull CartDialogGoodDetailComp compGoodDetail,
      @NonNull GoodDetailNoSpuComp compGoodNoSpu, @NonNull NewGoodSpuComp compGoodSpu,
      @NonNull FrameLayout flContainer, @NonNull LinearLayout llToBuyTwoItem,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvBuyItemLeft,
      @NonNull TextView tvBuyItemRight, @NonNull TextView tvTip, @NonNull MoneyTextView tvTotalPrice) {
    this.rootView = rootView;
    this.clCombine = clCombine;
    this.compGoodDetail = compGoodDetail;
    this.compGoodNoSpu = compGoodNoSpu;
    this.compGoodSpu = compGoodSpu;
    this.flContainer = flContainer;
    this.llToBuyTwoItem = llToBuyTwoItem;
    this.rootLayout = rootLayout;
    this.tvBuyItemLeft = tvBuyItemLeft;
    this.tvBuyItemRight = tvBuyItemRight;
    this.tvTip = tvTip;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddToShoppingcartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes are not applied; use the three-argument form with a parent when they
    // matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddToShoppingcartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is left to the
    // step below, so the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_add_to_shoppingcart, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddToShoppingcartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it still names the view that was not
    // found. For example, if cl_combine, comp_good_detail and comp_good_no_spu are found but
    // comp_good_spu is not, the break leaves id at R.id.comp_good_spu and the six later lookups
    // never run.
    missingId: {
      id = R.id.cl_combine;
      GoodDetailCombineComp clCombine = ViewBindings.findChildViewById(rootView, id);
      if (clCombine == null) {
        break missingId;
      }

      id = R.id.comp_good_detail;
      CartDialogGoodDetailComp compGoodDetail = ViewBindings.findChildViewById(rootView, id);
      if (compGoodDetail == null) {
        break missingId;
      }

      id = R.id.comp_good_no_spu;
      GoodDetailNoSpuComp compGoodNoSpu = ViewBindings.findChildViewById(rootView, id);
      if (compGoodNoSpu == null) {
        break missingId;
      }

      id = R.id.comp_good_spu;
      NewGoodSpuComp compGoodSpu = ViewBindings.findChildViewById(rootView, id);
      if (compGoodSpu == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ll_to_buy_two_item;
      LinearLayout llToBuyTwoItem = ViewBindings.findChildViewById(rootView, id);
      if (llToBuyTwoItem == null) {
        break missingId;
      }

      // No lookup here, because the root itself serves as rootLayout. A root that is not a
      // LinearLayout throws ClassCastException at this cast, after the first six lookups have
      // passed.
      LinearLayout rootLayout = (LinearLayout) rootView;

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

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      MoneyTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      return new FragmentAddToShoppingcartBinding((LinearLayout) rootView, clCombine,
          compGoodDetail, compGoodNoSpu, compGoodSpu, flContainer, llToBuyTwoItem, rootLayout,
          tvBuyItemLeft, tvBuyItemRight, tvTip, tvTotalPrice);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the first missing view. The String can reuse
    // the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
