/*
 * Binds the views of the item_limited_time_seckill layout to typed fields, so callers need no
 * findViewById calls. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up thirteen child views by id and either returns a binding holding all of them or
 * throws, naming the first id it could not find. The constructor is private and bind calls it only
 * after every lookup succeeded, so each field of a returned binding is non-null. The root must be
 * a FrameLayout, because bind casts it to that type.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.MoneyTextView;
import com.belsalia.mall.view.textview.StrikeThruTextView;

public final class ItemLimitedTimeSeckillBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBuy;

  @NonNull
  public final ImageView btnMinus;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final LinearLayout groupCounter;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final ImageView tvCheck;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final StrikeThruTextView tvOldPrice;

  @NonNull
  public final MoneyTextView tvPrice;

  @NonNull
  public final EditText tvQuantity;

  @NonNull
  public final TextView tvSpec;

  private ItemLimitedTimeSeckillBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBuy,
      @NonNull ImageView btnMinus, @NonNull FrameLayout flImage,
      @NonNull LinearLayout groupCounter, @NonNull ImageView ivProduct,
      @NonNull LinearLayout llAdd, @NonNull LinearLayout llPrice, @NonNull ImageView tvCheck,
      @NonNull TextView tvName, @NonNull StrikeThruTextView tvOldPrice,
      @NonNull MoneyTextView tvPrice, @NonNull EditText tvQuantity, @NonNull TextView tvSpec) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnMinus = btnMinus;
    this.flImage = flImage;
    this.groupCounter = groupCounter;
    this.ivProduct = ivProduct;
    this.llAdd = llAdd;
    this.llPrice = llPrice;
    this.tvCheck = tvCheck;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvSpec = tvSpec;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLimitedTimeSeckillBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout attributes that depend on a container are not applied, and the
    // root stays detached until the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLimitedTimeSeckillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for parent's
    // type without attaching. Attaching is done separately below, so bind always receives the
    // layout's own root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.item_limited_time_seckill, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLimitedTimeSeckillBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its id can be reported.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, and the first null ends the block. That
      // order decides which id is reported when several are absent: a layout lacking both btn_buy
      // and tv_name reports btn_buy.
      id = R.id.btn_buy;
      ImageView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_minus;
      ImageView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.group_counter;
      LinearLayout groupCounter = ViewBindings.findChildViewById(rootView, id);
      if (groupCounter == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_check;
      ImageView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      StrikeThruTextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      // The typed local adds a cast. A view with this id that is not a MoneyTextView fails here
      // with a ClassCastException, not with the missing-view message.
      MoneyTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      EditText tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a FrameLayout; any other root type throws a
      // ClassCastException here.
      return new ItemLimitedTimeSeckillBinding((FrameLayout) rootView, btnBuy, btnMinus, flImage,
          groupCounter, ivProduct, llAdd, llPrice, tvCheck, tvName, tvOldPrice, tvPrice, tvQuantity,
          tvSpec);
    }
    // id still holds the first id that was not found, so only that one is named even if later ones
    // are also absent. For example, a missing tv_spec gives "com.belsalia.mall:id/tv_spec".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException, not as an inflation or resource
    // exception, so handlers for those types do not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
