/*
 * Gives typed access to the views of the layout_shop_cart_item resource, so callers do not have to
 * look each one up. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up seventeen child views by id in a fixed order and stores them in final fields, with the
 * root cast to LinearLayout. A binding is returned only when every lookup succeeds. The first id
 * that finds no view ends binding with a NullPointerException that names that id's resource.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.belsalia.mall.R;
import com.belsalia.mall.view.AutoFitTextView;
import com.belsalia.mall.view.textview.AwesomeTextView;

public final class LayoutShopCartItemBinding implements ViewBinding {
  /**
   * This is exposed through getRoot as a LinearLayout. bind casts the inflated root to that type,
   * so a layout with any other root class fails with ClassCastException rather than with the
   * missing-id error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AwesomeTextView flagDiscount;

  @NonNull
  public final AwesomeTextView flagPayment;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final AwesomeTextView ivSpec;

  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LinearLayout llToDetail;

  @NonNull
  public final SwipeMenuLayout swipe;

  @NonNull
  public final RelativeLayout tvDelete;

  @NonNull
  public final ImageView tvMinus;

  /**
   * This is an EditText, so the user can type into it directly; its content is not limited to the
   * values the neighbouring views produce.
   */
  @NonNull
  public final EditText tvNumber;

  @NonNull
  public final ImageView tvPlus;

  @NonNull
  public final AutoFitTextView tvPrice;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private and stores its arguments without checking them. Non-null values are
   * guaranteed only because bind, the sole caller, rejects every null lookup first.
   */
  private LayoutShopCartItemBinding(@NonNull LinearLayout rootView,
      @NonNull AwesomeTextView flagDiscount, @NonNull AwesomeTextView flagPayment,
      @NonNull ImageView iv, @NonNull ImageView ivSelect, @NonNull AwesomeTextView ivSpec,
      @NonNull LinearLayout llActivity, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llLabel, @NonNull LinearLayout llToDetail,
      @NonNull SwipeMenuLayout swipe, @NonNull RelativeLayout tvDelete, @NonNull ImageView tvMinus,
      @NonNull EditText tvNumber, @NonNull ImageView tvPlus, @NonNull AutoFitTextView tvPrice,
      @NonNull TextView tvSpec, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flagDiscount = flagDiscount;
    this.flagPayment = flagPayment;
    this.iv = iv;
    this.ivSelect = ivSelect;
    this.ivSpec = ivSpec;
    this.llActivity = llActivity;
    this.llContent = llContent;
    this.llLabel = llLabel;
    this.llToDetail = llToDetail;
    this.swipe = swipe;
    this.tvDelete = tvDelete;
    this.tvMinus = tvMinus;
    this.tvNumber = tvNumber;
    this.tvPlus = tvPlus;
    this.tvPrice = tvPrice;
    this.tvSpec = tvSpec;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent and false means the root gets no layout params from a parent and is not
   * attached to anything.
   */
  @NonNull
  public static LayoutShopCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set, LayoutInflater returns the
    // parent instead of the new root, so attaching by hand with addView keeps root as the row's
    // own view for bind.
    View root = inflater.inflate(R.layout.layout_shop_cart_item, parent, false);
    // Because parent is @Nullable, passing true together with a null parent throws a
    // NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopCartItemBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it identifies exactly the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below it. Only a run in
    // which all seventeen lookups succeed reaches the return.
    missingId: {
      id = R.id.flag_discount;
      AwesomeTextView flagDiscount = ViewBindings.findChildViewById(rootView, id);
      if (flagDiscount == null) {
        break missingId;
      }

      id = R.id.flag_payment;
      AwesomeTextView flagPayment = ViewBindings.findChildViewById(rootView, id);
      if (flagPayment == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_spec;
      AwesomeTextView ivSpec = ViewBindings.findChildViewById(rootView, id);
      if (ivSpec == null) {
        break missingId;
      }

      id = R.id.ll_activity;
      LinearLayout llActivity = ViewBindings.findChildViewById(rootView, id);
      if (llActivity == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.ll_to_detail;
      LinearLayout llToDetail = ViewBindings.findChildViewById(rootView, id);
      if (llToDetail == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeMenuLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      RelativeLayout tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_minus;
      ImageView tvMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvMinus == null) {
        break missingId;
      }

      id = R.id.tv_number;
      EditText tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_plus;
      ImageView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AutoFitTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Lookup order decides which id is reported. If both iv and tv_price are missing, the error
      // names iv, because iv is checked first.
      return new LayoutShopCartItemBinding((LinearLayout) rootView, flagDiscount, flagPayment, iv,
          ivSelect, ivSpec, llActivity, llContent, llLabel, llToDetail, swipe, tvDelete, tvMinus,
          tvNumber, tvPlus, tvPrice, tvSpec, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // tv_title gives a message that ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
