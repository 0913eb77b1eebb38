/*
 * Holds typed references to the views of the order-detail info layout, whose root is a
 * LinearLayout. Either inflate overload inflates that layout and hands the root to bind. bind
 * finds each required child by id, stops at the first one that is absent and throws. Otherwise it
 * passes all of them to the private constructor. The resulting object keeps every reference final
 * and non-null, so callers read the fields directly instead of searching the view tree again.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.recyclerview.HeightFixedRecyclerView;
import com.belsalia.mall.view.textview.MoneyTextView;
import com.belsalia.mall.view.textview.TextImageView;

public final class FragmentOrderDetailInfoBinding implements ViewBinding {
  /**
   * The root of the inflated layout, reachable only through getRoot, while the child views below
   * are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once in the constructor and never reassigned, and none can be null
   * because bind refuses to build a binding when any of the 25 child views is absent.
   */
  @NonNull
  public final FrameLayout flCoupon;

  @NonNull
  public final FrameLayout flDiscount;

  @NonNull
  public final FrameLayout flSale;

  /**
   * Although named like the frames above, this view is a ConstraintLayout, so bind casts the view
   * found under fl_vip_price to that type and fails with a ClassCastException if the layout
   * declares anything else there.
   */
  @NonNull
  public final ConstraintLayout flVipPrice;

  @NonNull
  public final ImageView ivCouponNotSelectArrow;

  @NonNull
  public final ImageView ivPayWay;

  @NonNull
  public final LinearLayout llCouponNotSelect;

  @NonNull
  public final LinearLayout llCouponSelected;

  @NonNull
  public final LinearLayout llFullDiscount;

  @NonNull
  public final HeightFixedRecyclerView rvBuyList;

  @NonNull
  public final HeightFixedRecyclerView rvFullDiscount;

  @NonNull
  public final TextView tvContentPrice;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCouponNotSelect;

  @NonNull
  public final TextView tvCouponVal;

  @NonNull
  public final TextView tvDiscountVal;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvNeedPdf;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvPricePay;

  @NonNull
  public final TextView tvShippingFee;

  @NonNull
  public final TextImageView tvVipName;

  /**
   * This field is typed MoneyTextView rather than TextView, so bind accepts the view with id
   * tv_vip_val only if it is a MoneyTextView or a subclass of it.
   */
  @NonNull
  public final MoneyTextView tvVipVal;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null; the constructor only stores them.
   */
  private FragmentOrderDetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCoupon, @NonNull FrameLayout flDiscount, @NonNull FrameLayout flSale,
      @NonNull ConstraintLayout flVipPrice, @NonNull ImageView ivCouponNotSelectArrow,
      @NonNull ImageView ivPayWay, @NonNull LinearLayout llCouponNotSelect,
      @NonNull LinearLayout llCouponSelected, @NonNull LinearLayout llFullDiscount,
      @NonNull HeightFixedRecyclerView rvBuyList, @NonNull HeightFixedRecyclerView rvFullDiscount,
      @NonNull TextView tvContentPrice, @NonNull TextView tvCopy,
      @NonNull TextView tvCouponNotSelect, @NonNull TextView tvCouponVal,
      @NonNull TextView tvDiscountVal, @NonNull TextView tvMark, @NonNull TextView tvNeedPdf,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderTime, @NonNull TextView tvPayWay,
      @NonNull TextView tvPricePay, @NonNull TextView tvShippingFee, @NonNull TextImageView tvVipName,
      @NonNull MoneyTextView tvVipVal) {
    this.rootView = rootView;
    this.flCoupon = flCoupon;
    this.flDiscount = flDiscount;
    this.flSale = flSale;
    this.flVipPrice = flVipPrice;
    this.ivCouponNotSelectArrow = ivCouponNotSelectArrow;
    this.ivPayWay = ivPayWay;
    this.llCouponNotSelect = llCouponNotSelect;
    this.llCouponSelected = llCouponSelected;
    this.llFullDiscount = llFullDiscount;
    this.rvBuyList = rvBuyList;
    this.rvFullDiscount = rvFullDiscount;
    this.tvContentPrice = tvContentPrice;
    this.tvCopy = tvCopy;
    this.tvCouponNotSelect = tvCouponNotSelect;
    this.tvCouponVal = tvCouponVal;
    this.tvDiscountVal = tvDiscountVal;
    this.tvMark = tvMark;
    this.tvNeedPdf = tvNeedPdf;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.tvPayWay = tvPayWay;
    this.tvPricePay = tvPricePay;
    this.tvShippingFee = tvShippingFee;
    this.tvVipName = tvVipName;
    this.tvVipVal = tvVipVal;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so adding it to a hierarchy brings every
    // bound child along with it.
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters from, so the root's
    // layout_width and layout_height from the layout file are not applied until it is added
    // somewhere with its own parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent
    // still supplies layout parameters for the root, and the attach is done by hand below so that
    // bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_order_detail_info, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent the addView call
    // throws a NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws after the root has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // Each lookup below sets id first, then breaks out of this labeled block on null. The break
    // skips the constructor call and lands on the error path after the block, so one exception
    // names the first absent view. Lookups run in field order, so if both tv_copy and tv_mark were
    // absent the message would name tv_copy.
    missingId: {
      id = R.id.fl_coupon;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // and the result is cast to the declared type on assignment. A view with this id but of
      // another class therefore fails with a ClassCastException rather than the missing-view
      // error.
      FrameLayout flCoupon = ViewBindings.findChildViewById(rootView, id);
      if (flCoupon == null) {
        break missingId;
      }

      id = R.id.fl_discount;
      FrameLayout flDiscount = ViewBindings.findChildViewById(rootView, id);
      if (flDiscount == null) {
        break missingId;
      }

      id = R.id.fl_sale;
      FrameLayout flSale = ViewBindings.findChildViewById(rootView, id);
      if (flSale == null) {
        break missingId;
      }

      id = R.id.fl_vip_price;
      ConstraintLayout flVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (flVipPrice == null) {
        break missingId;
      }

      id = R.id.iv_coupon_not_select_arrow;
      ImageView ivCouponNotSelectArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponNotSelectArrow == null) {
        break missingId;
      }

      id = R.id.iv_pay_way;
      ImageView ivPayWay = ViewBindings.findChildViewById(rootView, id);
      if (ivPayWay == null) {
        break missingId;
      }

      id = R.id.ll_coupon_not_select;
      LinearLayout llCouponNotSelect = ViewBindings.findChildViewById(rootView, id);
      if (llCouponNotSelect == null) {
        break missingId;
      }

      id = R.id.ll_coupon_selected;
      LinearLayout llCouponSelected = ViewBindings.findChildViewById(rootView, id);
      if (llCouponSelected == null) {
        break missingId;
      }

      id = R.id.ll_full_discount;
      LinearLayout llFullDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llFullDiscount == null) {
        break missingId;
      }

      id = R.id.rv_buy_list;
      HeightFixedRecyclerView rvBuyList = ViewBindings.findChildViewById(rootView, id);
      if (rvBuyList == null) {
        break missingId;
      }

      id = R.id.rv_full_discount;
      HeightFixedRecyclerView rvFullDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rvFullDiscount == null) {
        break missingId;
      }

      id = R.id.tv_content_price;
      TextView tvContentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPrice == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_coupon_not_select;
      TextView tvCouponNotSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponNotSelect == null) {
        break missingId;
      }

      id = R.id.tv_coupon_val;
      TextView tvCouponVal = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponVal == null) {
        break missingId;
      }

      id = R.id.tv_discount_val;
      TextView tvDiscountVal = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountVal == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_need_pdf;
      TextView tvNeedPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPdf == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_way;
      TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tv_price_pay;
      TextView tvPricePay = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePay == null) {
        break missingId;
      }

      id = R.id.tv_shipping_fee;
      TextView tvShippingFee = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingFee == null) {
        break missingId;
      }

      id = R.id.tv_vip_name;
      TextImageView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      id = R.id.tv_vip_val;
      MoneyTextView tvVipVal = ViewBindings.findChildViewById(rootView, id);
      if (tvVipVal == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child was found, so a layout whose root
      // has another type fails here with a ClassCastException, not with the missing-view message.
      return new FragmentOrderDetailInfoBinding((LinearLayout) rootView, flCoupon, flDiscount,
          flSale, flVipPrice, ivCouponNotSelectArrow, ivPayWay, llCouponNotSelect, llCouponSelected,
          llFullDiscount, rvBuyList, rvFullDiscount, tvContentPrice, tvCopy, tvCouponNotSelect,
          tvCouponVal, tvDiscountVal, tvMark, tvNeedPdf, tvOrderNo, tvOrderTime, tvPayWay,
          tvPricePay, tvShippingFee, tvVipName, tvVipVal);
    }
    // getResourceName turns the numeric id back into its full resource name (package, type and
    // entry), so the message names the view as written in the layout instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the NonNull contract of bind and of every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
