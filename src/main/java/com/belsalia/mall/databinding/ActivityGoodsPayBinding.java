/*
 * Binds the views of the activity_goods_pay layout, whose root is a FrameLayout, to five typed
 * fields. Both inflate overloads create the layout and delegate to bind. bind resolves the ids in
 * order and builds the instance only after all are found. A missing id ends in a
 * NullPointerException naming it.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class ActivityGoodsPayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A separate child looked up by id, distinct from the root even though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvPriceDesc;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTotalPriceResult;

  private ActivityGoodsPayBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull RelativeLayout rlBottom, @NonNull TextView tvPriceDesc,
      @NonNull TextView tvSubmit, @NonNull TextView tvTotalPriceResult) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.rlBottom = rlBottom;
    this.tvPriceDesc = tvPriceDesc;
    this.tvSubmit = tvSubmit;
    this.tvTotalPriceResult = tvTotalPriceResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only for the root's layout params. attachToParent true
   * requires a non-null parent, which then receives the root through addView.
   */
  @NonNull
  public static ActivityGoodsPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_goods_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks fl_container, rl_bottom, tv_price_desc, tv_submit and tv_total_price_result in that
   * order, so when several are absent only the first is reported.
   */
  @NonNull
  public static ActivityGoodsPayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_price_desc;
      TextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_total_price_result;
      TextView tvTotalPriceResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceResult == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the child lookups. A root of another type
      // therefore fails with ClassCastException only once all children were found.
      return new ActivityGoodsPayBinding((FrameLayout) rootView, flContainer, rlBottom,
          tvPriceDesc, tvSubmit, tvTotalPriceResult);
    }
    // id still holds the failed lookup, for example R.id.tv_submit if the first three were found,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
