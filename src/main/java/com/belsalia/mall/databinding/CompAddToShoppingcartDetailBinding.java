/*
 * Binds five required child views from a layout that inflate places directly inside the given
 * parent, which then acts as the binding's root: two images, a MoneyTextView price and two text
 * views. Lookups run in a fixed order, and the first absent id ends binding with an exception
 * naming it.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.MoneyTextView;

public final class CompAddToShoppingcartDetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final MoneyTextView tvPrice;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private CompAddToShoppingcartDetailBinding(@NonNull View rootView, @NonNull ImageView btnClose,
      @NonNull ImageView ivGood, @NonNull MoneyTextView tvPrice, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivGood = ivGood;
    this.tvPrice = tvPrice;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompAddToShoppingcartDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call adds the views to parent, so calling inflate twice on the same parent adds the
    // layout's views twice; bind then resolves ids against parent.
    inflater.inflate(R.layout.comp_add_to_shoppingcart_detail, parent);
    return bind(parent);
  }

  @NonNull
  public static CompAddToShoppingcartDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_good;
      ImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.tv_price;
      // findChildViewById is generic, so if the view with this id is not a MoneyTextView, the
      // assignment's implicit cast throws ClassCastException before the null check is reached.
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

      return new CompAddToShoppingcartDetailBinding(rootView, btnClose, ivGood, tvPrice, tvSubTitle,
          tvTitle);
    }
    // Reached only through break, with id still set to the failed lookup; if tv_sub_title is
    // missing, id is R.id.tv_sub_title and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
