/*
 * Binds the item_home_pick layout to a ConstraintLayout root plus four child views, one of them a
 * MoneyTextView. inflate produces the view tree and hands it to bind. bind resolves the four ids
 * in a fixed order and either returns a fully populated instance or throws NullPointerException
 * for the first id it cannot find.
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
import com.belsalia.mall.view.textview.MoneyTextView;

public final class ItemHomePickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoodCover;

  /**
   * bind casts the view at tv_good_price to MoneyTextView, so a plain TextView there would fail
   * with ClassCastException.
   */
  @NonNull
  public final MoneyTextView tvGoodPrice;

  @NonNull
  public final TextView tvShowPrice;

  @NonNull
  public final TextView tvUnloginPrice;

  private ItemHomePickBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGoodCover,
      @NonNull MoneyTextView tvGoodPrice, @NonNull TextView tvShowPrice,
      @NonNull TextView tvUnloginPrice) {
    this.rootView = rootView;
    this.ivGoodCover = ivGoodCover;
    this.tvGoodPrice = tvGoodPrice;
    this.tvShowPrice = tvShowPrice;
    this.tvUnloginPrice = tvUnloginPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePickBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_pick, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePickBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Lookups follow the order iv_good_cover, tv_good_price, tv_show_price, tv_unlogin_price. The
    // first null breaks out with id unchanged, so if only tv_show_price is missing the message
    // names tv_show_price.
    missingId: {
      id = R.id.iv_good_cover;
      ImageView ivGoodCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodCover == null) {
        break missingId;
      }

      id = R.id.tv_good_price;
      MoneyTextView tvGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodPrice == null) {
        break missingId;
      }

      id = R.id.tv_show_price;
      TextView tvShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPrice == null) {
        break missingId;
      }

      id = R.id.tv_unlogin_price;
      TextView tvUnloginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnloginPrice == null) {
        break missingId;
      }

      return new ItemHomePickBinding((ConstraintLayout) rootView, ivGoodCover, tvGoodPrice,
          tvShowPrice, tvUnloginPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
