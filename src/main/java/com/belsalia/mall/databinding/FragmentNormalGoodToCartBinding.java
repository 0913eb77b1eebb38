/*
 * Binds the fragment_normal_good_to_cart layout. inflate builds the view tree from the resource,
 * and bind finds seven required child views by id. The private constructor then stores them,
 * together with the LinearLayout root, in public final fields. The bound views are two
 * FrameLayouts, one LinearLayout, three TextViews and one EditText, all resolved once so callers
 * need no later id searches.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class FragmentNormalGoodToCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMinus;

  @NonNull
  public final FrameLayout flPlus;

  @NonNull
  public final LinearLayout llToBuyTwoItem;

  @NonNull
  public final TextView tvBuyItemLeft;

  @NonNull
  public final TextView tvBuyItemRight;

  /**
   * Typed as EditText, so callers can read and change the entered text directly; bind fails with
   * ClassCastException if the layout puts another view class under tv_buy_num.
   */
  @NonNull
  public final EditText tvBuyNum;

  @NonNull
  public final TextView tvTotalPrice;

  private FragmentNormalGoodToCartBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMinus, @NonNull FrameLayout flPlus,
      @NonNull LinearLayout llToBuyTwoItem, @NonNull TextView tvBuyItemLeft,
      @NonNull TextView tvBuyItemRight, @NonNull EditText tvBuyNum,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.flMinus = flMinus;
    this.flPlus = flPlus;
    this.llToBuyTwoItem = llToBuyTwoItem;
    this.tvBuyItemLeft = tvBuyItemLeft;
    this.tvBuyItemRight = tvBuyItemRight;
    this.tvBuyNum = tvBuyNum;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNormalGoodToCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like the three-argument form with no parent and no attach, so the root's layout_*
    // attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNormalGoodToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; any attaching is done by the explicit addView below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_normal_good_to_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNormalGoodToCartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the one that was not found.
    int id;
    // The seven lookups run in field order and the first absent id stops them. If fl_plus and
    // tv_total_price were both absent, only fl_plus would be named.
    missingId: {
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

      id = R.id.ll_to_buy_two_item;
      LinearLayout llToBuyTwoItem = ViewBindings.findChildViewById(rootView, id);
      if (llToBuyTwoItem == null) {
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
      EditText tvBuyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNum == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root must be a LinearLayout, or this
      // cast throws.
      return new FragmentNormalGoodToCartBinding((LinearLayout) rootView, flMinus, flPlus,
          llToBuyTwoItem, tvBuyItemLeft, tvBuyItemRight, tvBuyNum, tvTotalPrice);
    }
    // The resource name, not the raw int, goes into the message, so the missing view is readable
    // in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
