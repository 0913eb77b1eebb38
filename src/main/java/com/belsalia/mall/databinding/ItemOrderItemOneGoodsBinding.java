/*
 * Binds item_order_item_one_goods, whose LinearLayout root holds fifteen named child views. Among
 * them are a RecyclerView, two MoneyTextView instances from the app's own view package, and nested
 * LinearLayout and ConstraintLayout containers. The inflate overloads turn the layout resource
 * into a view tree and pass it to bind. bind looks up each id in a fixed order. It either builds
 * the object with every reference filled or throws, naming the first absent id.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.belsalia.mall.view.textview.MoneyTextView;

public final class ItemOrderItemOneGoodsBinding implements ViewBinding {
  /**
   * Unlike the fields below, this one is private and exposed through getRoot. Its LinearLayout
   * type matches the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llOne;

  /**
   * Typed ConstraintLayout while llOne and llWaitPay are LinearLayout. The element with id
   * ll_pay_amount must be a ConstraintLayout, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llPayAmount;

  @NonNull
  public final LinearLayout llWaitPay;

  /**
   * Only the RecyclerView itself is bound here; its adapter and layout manager are not set, so
   * whoever uses the binding must supply them.
   */
  @NonNull
  public final RecyclerView rvImage;

  /**
   * MoneyTextView is the app's own view class. bind assigns the view with id tv_discount to this
   * type, so the layout must declare that class there; the same holds for tvPay.
   */
  @NonNull
  public final MoneyTextView tvDiscount;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final MoneyTextView tvPay;

  @NonNull
  public final TextView tvPayLeftTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Takes sixteen arguments in field order, and bind passes them by position. Reordering the
   * parameters without updating that call would silently swap views of the same type, such as
   * tvPrice and tvStatus.
   */
  private ItemOrderItemOneGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout llOne, @NonNull ConstraintLayout llPayAmount,
      @NonNull LinearLayout llWaitPay, @NonNull RecyclerView rvImage,
      @NonNull MoneyTextView tvDiscount, @NonNull TextView tvOrderNo, @NonNull MoneyTextView tvPay,
      @NonNull TextView tvPayLeftTime, @NonNull TextView tvPrice, @NonNull TextView tvStatus,
      @NonNull TextView tvSubTitle, @NonNull TextView tvSymbol, @NonNull TextView tvTitle,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.iv = iv;
    this.llOne = llOne;
    this.llPayAmount = llPayAmount;
    this.llWaitPay = llWaitPay;
    this.rvImage = rvImage;
    this.tvDiscount = tvDiscount;
    this.tvOrderNo = tvOrderNo;
    this.tvPay = tvPay;
    this.tvPayLeftTime = tvPayLeftTime;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvSubTitle = tvSubTitle;
    this.tvSymbol = tvSymbol;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderItemOneGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderItemOneGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so a given parent still supplies LayoutParams. addView follows
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_item_one_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderItemOneGoodsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The fifteen lookups run in field order, and each failure leaves id at the view just tried.
    // So the message names the earliest missing view even when later ones are also absent.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_pay_amount;
      ConstraintLayout llPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (llPayAmount == null) {
        break missingId;
      }

      id = R.id.ll_wait_pay;
      LinearLayout llWaitPay = ViewBindings.findChildViewById(rootView, id);
      if (llWaitPay == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      MoneyTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      MoneyTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_left_time;
      TextView tvPayLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown here.
      return new ItemOrderItemOneGoodsBinding((LinearLayout) rootView, iv, llOne, llPayAmount,
          llWaitPay, rvImage, tvDiscount, tvOrderNo, tvPay, tvPayLeftTime, tvPrice, tvStatus,
          tvSubTitle, tvSymbol, tvTitle, tvTotal);
    }
    // getResourceName yields a name such as package:id/tv_total, which is appended to the message
    // of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
