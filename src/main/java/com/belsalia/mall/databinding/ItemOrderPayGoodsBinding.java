/*
 * Binds the item_order_pay_goods layout, whose root is a LinearLayout, to typed fields. Both
 * inflate overloads end in bind. bind looks up seventeen child views by id in a fixed order and
 * passes them to the private constructor, so an instance exists only when every lookup succeeded.
 * A missing view ends the lookup with a NullPointerException naming its resource. All fields are
 * final and set once, and nothing else is stored.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.MoneyTextView;

public final class ItemOrderPayGoodsBinding implements ViewBinding {
  /**
   * Reached only through getRoot. bind casts the view it receives to LinearLayout, so a root of
   * another type throws ClassCastException, and only after all seventeen lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other view fields, this is non-null once constructed, because bind calls the
   * constructor only after every lookup returned a view.
   */
  @NonNull
  public final FlexboxLayout flexDiscount;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llModify;

  @NonNull
  public final LinearLayout llPaid;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llPriceHidden;

  @NonNull
  public final LinearLayout llPriceRow;

  @NonNull
  public final LinearLayout llSubTitleRow;

  @NonNull
  public final ImageView tvMinus;

  @NonNull
  public final TextView tvNumNoChange;

  @NonNull
  public final EditText tvNumber;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final MoneyTextView tvPaid;

  @NonNull
  public final ImageView tvPlus;

  @NonNull
  public final MoneyTextView tvPrice;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which supplies views found in one view tree.
   */
  private ItemOrderPayGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexDiscount, @NonNull ImageView iv, @NonNull LinearLayout llModify,
      @NonNull LinearLayout llPaid, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llPriceHidden, @NonNull LinearLayout llPriceRow,
      @NonNull LinearLayout llSubTitleRow, @NonNull ImageView tvMinus, @NonNull TextView tvNumNoChange,
      @NonNull EditText tvNumber, @NonNull TextView tvOriginPrice,
      @NonNull MoneyTextView tvPaid, @NonNull ImageView tvPlus, @NonNull MoneyTextView tvPrice,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flexDiscount = flexDiscount;
    this.iv = iv;
    this.llModify = llModify;
    this.llPaid = llPaid;
    this.llPrice = llPrice;
    this.llPriceHidden = llPriceHidden;
    this.llPriceRow = llPriceRow;
    this.llSubTitleRow = llSubTitleRow;
    this.tvMinus = tvMinus;
    this.tvNumNoChange = tvNumNoChange;
    this.tvNumber = tvNumber;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPaid = tvPaid;
    this.tvPlus = tvPlus;
    this.tvPrice = tvPrice;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() itself.
   */
  @NonNull
  public static ItemOrderPayGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPayGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so LayoutInflater returns the layout root rather than the
    // parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_order_pay_goods, parent, false);
    // Attaching here keeps root as the view bind needs; passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPayGoodsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // Lookups run in this order, so only the first absent view is reported: if tv_minus and
      // tv_title are both missing, the message names tv_minus.
      id = R.id.flex_discount;
      // The local's declared type sets the cast, so a view with this id but another class throws
      // ClassCastException instead of taking the missing-id path.
      FlexboxLayout flexDiscount = ViewBindings.findChildViewById(rootView, id);
      if (flexDiscount == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_modify;
      LinearLayout llModify = ViewBindings.findChildViewById(rootView, id);
      if (llModify == null) {
        break missingId;
      }

      id = R.id.ll_paid;
      LinearLayout llPaid = ViewBindings.findChildViewById(rootView, id);
      if (llPaid == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_price_hidden;
      LinearLayout llPriceHidden = ViewBindings.findChildViewById(rootView, id);
      if (llPriceHidden == null) {
        break missingId;
      }

      id = R.id.ll_price_row;
      LinearLayout llPriceRow = ViewBindings.findChildViewById(rootView, id);
      if (llPriceRow == null) {
        break missingId;
      }

      id = R.id.ll_sub_title_row;
      LinearLayout llSubTitleRow = ViewBindings.findChildViewById(rootView, id);
      if (llSubTitleRow == null) {
        break missingId;
      }

      id = R.id.tv_minus;
      ImageView tvMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvMinus == null) {
        break missingId;
      }

      id = R.id.tv_num_no_change;
      TextView tvNumNoChange = ViewBindings.findChildViewById(rootView, id);
      if (tvNumNoChange == null) {
        break missingId;
      }

      id = R.id.tv_number;
      EditText tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_paid;
      MoneyTextView tvPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tv_plus;
      ImageView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tv_price;
      MoneyTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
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

      return new ItemOrderPayGoodsBinding((LinearLayout) rootView, flexDiscount, iv, llModify,
          llPaid, llPrice, llPriceHidden, llPriceRow, llSubTitleRow, tvMinus, tvNumNoChange,
          tvNumber, tvOriginPrice, tvPaid, tvPlus, tvPrice, tvSubTitle, tvTitle);
    }
    // Reached only through a break; getResourceName turns the failing id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a broken layout fails at bind time, not at the first
    // field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
