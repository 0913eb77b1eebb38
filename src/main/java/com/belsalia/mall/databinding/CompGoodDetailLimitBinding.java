/*
 * Binds an image view and a text view from a layout inflated into the caller's parent, which
 * serves as the root; bind finds both by id in order and throws, naming the first one it cannot
 * find.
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

public final class CompGoodDetailLimitBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivLimitSale;

  @NonNull
  public final TextView tvLimitSale;

  private CompGoodDetailLimitBinding(@NonNull View rootView, @NonNull ImageView ivLimitSale,
      @NonNull TextView tvLimitSale) {
    this.rootView = rootView;
    this.ivLimitSale = ivLimitSale;
    this.tvLimitSale = tvLimitSale;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompGoodDetailLimitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views to parent and then binds against parent, so getRoot returns the same
    // container the caller passed in.
    inflater.inflate(R.layout.comp_good_detail_limit, parent);
    return bind(parent);
  }

  @NonNull
  public static CompGoodDetailLimitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_limit_sale;
      ImageView ivLimitSale = ViewBindings.findChildViewById(rootView, id);
      if (ivLimitSale == null) {
        break missingId;
      }

      // Reached only when iv_limit_sale was found; if tv_limit_sale is absent, id now holds
      // R.id.tv_limit_sale and the exception message names it.
      id = R.id.tv_limit_sale;
      TextView tvLimitSale = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitSale == null) {
        break missingId;
      }

      return new CompGoodDetailLimitBinding(rootView, ivLimitSale, tvLimitSale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
