/*
 * Holds typed references to the four child views of R.layout.fragment_goods_pay_extra_buy under a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass it to bind. bind looks
 * up flContainer, llExtra, tvAlsoBuy and tvFullDiscount in that order and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.TextImageView;

public final class FragmentGoodsPayExtraBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llExtra;

  @NonNull
  public final TextView tvAlsoBuy;

  @NonNull
  public final TextImageView tvFullDiscount;

  private FragmentGoodsPayExtraBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull LinearLayout llExtra, @NonNull TextView tvAlsoBuy,
      @NonNull TextImageView tvFullDiscount) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.llExtra = llExtra;
    this.tvAlsoBuy = tvAlsoBuy;
    this.tvFullDiscount = tvFullDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsPayExtraBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsPayExtraBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the inflated root itself. Attachment,
    // when requested, is done by addView below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_goods_pay_extra_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsPayExtraBuyBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the value assigned just before a break. Example: if only tv_also_buy is missing, id
    // is R.id.tv_also_buy at the throw, and tv_full_discount is never looked up.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ll_extra;
      LinearLayout llExtra = ViewBindings.findChildViewById(rootView, id);
      if (llExtra == null) {
        break missingId;
      }

      id = R.id.tv_also_buy;
      TextView tvAlsoBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvAlsoBuy == null) {
        break missingId;
      }

      id = R.id.tv_full_discount;
      TextImageView tvFullDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvFullDiscount == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four children are found, so a root of
      // another type fails with ClassCastException rather than with the missing-id error.
      return new FragmentGoodsPayExtraBuyBinding((ConstraintLayout) rootView, flContainer, llExtra,
          tvAlsoBuy, tvFullDiscount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
