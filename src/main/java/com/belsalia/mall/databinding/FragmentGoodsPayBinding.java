/*
 * Holds typed references to the child views of R.layout.fragment_goods_pay so callers can reach
 * them without repeated lookups. Callers either pass an existing view tree to bind or call an
 * inflate overload, which inflates the layout and then hands it to bind. bind looks up each
 * required child by id in a fixed order and builds the object only when all of them are present.
 * Otherwise it throws NullPointerException naming the first absent id. Every field is final and
 * set once by the private constructor, so an instance stays tied to the one view tree it was bound
 * from.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.ui.goods.pay.GoodsPayFullDiscountComp;
import com.belsalia.mall.view.recyclerview.HeightFixedRecyclerView;
import com.belsalia.mall.view.textview.MoneyTextView;
import com.belsalia.mall.view.textview.StrikeThruTextView;
import com.belsalia.mall.view.textview.TextImageView;

/**
 * The class is final and has no public constructor, so bind is the only way an instance comes into
 * being.
 */
public final class FragmentGoodsPayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its FrameLayout type comes from the cast at the end
   * of bind, so the layout's top element must be a FrameLayout or a subclass.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the app's GoodsPayFullDiscountComp class, so the element with id comp_full_discount
   * must be that class or a subclass; otherwise the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final GoodsPayFullDiscountComp compFullDiscount;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flCoupon;

  @NonNull
  public final FrameLayout flDeliveryFee;

  @NonNull
  public final FrameLayout flDiscount;

  /**
   * Typed as ConstraintLayout even though its prefix matches the FrameLayout fields. The declared
   * type, not the prefix, decides what the layout element must be.
   */
  @NonNull
  public final ConstraintLayout flVipPrice;

  @NonNull
  public final ImageView ivCouponNotSelectArrow;

  @NonNull
  public final TextImageView ivModify;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivVip;

  /**
   * Also a ConstraintLayout despite its prefix, while llPayAccount, llPayAli and llPayWechat are
   * FrameLayouts and the two checkbox fields are ImageViews. Check the type before casting or
   * reassigning any of them.
   */
  @NonNull
  public final ConstraintLayout llAddress;

  @NonNull
  public final LinearLayout llCouponNotSelect;

  @NonNull
  public final LinearLayout llCouponSelected;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final LinearLayout llNoAddress;

  @NonNull
  public final FrameLayout llPayAccount;

  @NonNull
  public final FrameLayout llPayAli;

  @NonNull
  public final ImageView llPayAliCheckbox;

  @NonNull
  public final FrameLayout llPayWechat;

  @NonNull
  public final ImageView llPayWechatCheckbox;

  @NonNull
  public final HeightFixedRecyclerView rvBuyList;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final TextView tvAddressDesc;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvContentPrice;

  @NonNull
  public final TextView tvCouponNotSelect;

  @NonNull
  public final TextView tvCouponVal;

  @NonNull
  public final TextView tvDiscountVal;

  /**
   * An EditText despite its prefix, so its content can come from the user and is read back from
   * the view, not only set on it.
   */
  @NonNull
  public final EditText tvMark;

  @NonNull
  public final StrikeThruTextView tvOriginShippingFee;

  @NonNull
  public final StrikeThruTextView tvShippingFee;

  @NonNull
  public final TextImageView tvVipName;

  @NonNull
  public final MoneyTextView tvVipVal;

  private FragmentGoodsPayBinding(@NonNull FrameLayout rootView,
      @NonNull GoodsPayFullDiscountComp compFullDiscount, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flCoupon, @NonNull FrameLayout flDeliveryFee,
      @NonNull FrameLayout flDiscount, @NonNull ConstraintLayout flVipPrice,
      @NonNull ImageView ivCouponNotSelectArrow, @NonNull TextImageView ivModify,
      @NonNull ImageView ivTop, @NonNull ImageView ivVip, @NonNull ConstraintLayout llAddress,
      @NonNull LinearLayout llCouponNotSelect, @NonNull LinearLayout llCouponSelected,
      @NonNull LinearLayout llGift, @NonNull LinearLayout llNoAddress,
      @NonNull FrameLayout llPayAccount, @NonNull FrameLayout llPayAli,
      @NonNull ImageView llPayAliCheckbox, @NonNull FrameLayout llPayWechat,
      @NonNull ImageView llPayWechatCheckbox, @NonNull HeightFixedRecyclerView rvBuyList,
      @NonNull RecyclerView rvGift, @NonNull TextView tvAddressDesc,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvContentPrice,
      @NonNull TextView tvCouponNotSelect, @NonNull TextView tvCouponVal,
      @NonNull TextView tvDiscountVal, @NonNull EditText tvMark,
      @NonNull StrikeThruTextView tvOriginShippingFee, @NonNull StrikeThruTextView tvShippingFee,
      @NonNull TextImageView tvVipName, @NonNull MoneyTextView tvVipVal) {
    this.rootView = rootView;
    this.compFullDiscount = compFullDiscount;
    this.flContainer = flContainer;
    this.flCoupon = flCoupon;
    this.flDeliveryFee = flDeliveryFee;
    this.flDiscount = flDiscount;
    this.flVipPrice = flVipPrice;
    this.ivCouponNotSelectArrow = ivCouponNotSelectArrow;
    this.ivModify = ivModify;
    this.ivTop = ivTop;
    this.ivVip = ivVip;
    this.llAddress = llAddress;
    this.llCouponNotSelect = llCouponNotSelect;
    this.llCouponSelected = llCouponSelected;
    this.llGift = llGift;
    this.llNoAddress = llNoAddress;
    this.llPayAccount = llPayAccount;
    this.llPayAli = llPayAli;
    this.llPayAliCheckbox = llPayAliCheckbox;
    this.llPayWechat = llPayWechat;
    this.llPayWechatCheckbox = llPayWechatCheckbox;
    this.rvBuyList = rvBuyList;
    this.rvGift = rvGift;
    this.tvAddressDesc = tvAddressDesc;
    this.tvAddressTitle = tvAddressTitle;
    this.tvContentPrice = tvContentPrice;
    this.tvCouponNotSelect = tvCouponNotSelect;
    this.tvCouponVal = tvCouponVal;
    this.tvDiscountVal = tvDiscountVal;
    this.tvMark = tvMark;
    this.tvOriginShippingFee = tvOriginShippingFee;
    this.tvShippingFee = tvShippingFee;
    this.tvVipName = tvVipName;
    this.tvVipVal = tvVipVal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that was passed to bind, not a new one; for the inflate overloads this
    // is the freshly inflated layout root.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout params are not resolved against a
   * container, and the view stays detached until the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentGoodsPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated view itself rather than
    // parent. parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_goods_pay, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Passing through bind means an inflated layout that lacks a required id fails here, just as a
    // direct bind call would.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout because of the cast before construction. Each required child
   * must be found under it with its declared type.
   */
  @NonNull
  public static FragmentGoodsPayBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed; each step assigns id before looking it up for that reason.
    int id;
    // Any break jumps past the return to the error path; the only normal exit is the return at the
    // end, reached after every lookup succeeds. Example: if tv_coupon_val is absent but all
    // earlier views exist, id was last set to R.id.tv_coupon_val and the break fires. The
    // exception then names that id, and the lookups from tv_discount_val onward never run.
    missingId: {
      id = R.id.comp_full_discount;
      GoodsPayFullDiscountComp compFullDiscount = ViewBindings.findChildViewById(rootView, id);
      if (compFullDiscount == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_coupon;
      FrameLayout flCoupon = ViewBindings.findChildViewById(rootView, id);
      if (flCoupon == null) {
        break missingId;
      }

      id = R.id.fl_delivery_fee;
      FrameLayout flDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (flDeliveryFee == null) {
        break missingId;
      }

      id = R.id.fl_discount;
      FrameLayout flDiscount = ViewBindings.findChildViewById(rootView, id);
      if (flDiscount == null) {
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

      id = R.id.iv_modify;
      TextImageView ivModify = ViewBindings.findChildViewById(rootView, id);
      if (ivModify == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_address;
      ConstraintLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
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

      id = R.id.ll_gift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.ll_no_address;
      LinearLayout llNoAddress = ViewBindings.findChildViewById(rootView, id);
      if (llNoAddress == null) {
        break missingId;
      }

      id = R.id.ll_pay_account;
      FrameLayout llPayAccount = ViewBindings.findChildViewById(rootView, id);
      if (llPayAccount == null) {
        break missingId;
      }

      id = R.id.ll_pay_ali;
      FrameLayout llPayAli = ViewBindings.findChildViewById(rootView, id);
      if (llPayAli == null) {
        break missingId;
      }

      id = R.id.ll_pay_ali_checkbox;
      ImageView llPayAliCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (llPayAliCheckbox == null) {
        break missingId;
      }

      id = R.id.ll_pay_wechat;
      FrameLayout llPayWechat = ViewBindings.findChildViewById(rootView, id);
      if (llPayWechat == null) {
        break missingId;
      }

      id = R.id.ll_pay_wechat_checkbox;
      ImageView llPayWechatCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (llPayWechatCheckbox == null) {
        break missingId;
      }

      id = R.id.rv_buy_list;
      HeightFixedRecyclerView rvBuyList = ViewBindings.findChildViewById(rootView, id);
      if (rvBuyList == null) {
        break missingId;
      }

      id = R.id.rv_gift;
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.tv_address_desc;
      TextView tvAddressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDesc == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_content_price;
      TextView tvContentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPrice == null) {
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
      EditText tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_origin_shipping_fee;
      StrikeThruTextView tvOriginShippingFee = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginShippingFee == null) {
        break missingId;
      }

      id = R.id.tv_shipping_fee;
      StrikeThruTextView tvShippingFee = ViewBindings.findChildViewById(rootView, id);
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

      // The cast runs only after all children are found, so a root of another type fails with
      // ClassCastException rather than with the missing-id message.
      return new FragmentGoodsPayBinding((FrameLayout) rootView, compFullDiscount, flContainer,
          flCoupon, flDeliveryFee, flDiscount, flVipPrice, ivCouponNotSelectArrow, ivModify, ivTop,
          ivVip, llAddress, llCouponNotSelect, llCouponSelected, llGift, llNoAddress, llPayAccount,
          llPayAli, llPayAliCheckbox, llPayWechat, llPayWechatCheckbox, rvBuyList, rvGift,
          tvAddressDesc, tvAddressTitle, tvContentPrice, tvCouponNotSelect, tvCouponVal,
          tvDiscountVal, tvMark, tvOriginShippingFee, tvShippingFee, tvVipName, tvVipVal);
    }
    // Reached only through a break. getResourceName turns the numeric id into the full
    // package:type/entry name, so the message reads like "Missing required view with ID:
    // <package>:id/tv_coupon_val". The local String reuses the label's name, which Java allows
    // because labels and variables have separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers declare nothing. A layout change that drops an
    // id or changes its element type surfaces at runtime here or at the assignment.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
