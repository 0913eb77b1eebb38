/*
 * Binds the layout_vip_recommend_goods layout, inflated straight into a parent the caller
 * supplies, and exposes its image view and recycler view. Unlike the single-argument inflate in
 * the other bindings here, inflate needs a parent. The root the binding keeps is that parent, not
 * a view made by the inflater.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class LayoutVipRecommendGoodsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RecyclerView rvVipUp;

  private LayoutVipRecommendGoodsBinding(@NonNull View rootView, @NonNull ImageView ivVip,
      @NonNull RecyclerView rvVipUp) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.rvVipUp = rvVipUp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with the message "parent" instead of somewhere inside the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater adds the new views to parent and
    // returns parent. That is why bind is given parent.
    inflater.inflate(R.layout.layout_vip_recommend_goods, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVipRecommendGoodsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a miss can report the missing view.
    int id;
    missingId: {
      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.rv_vip_up;
      RecyclerView rvVipUp = ViewBindings.findChildViewById(rootView, id);
      if (rvVipUp == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so a parent of any ViewGroup type is
      // accepted.
      return new LayoutVipRecommendGoodsBinding(rootView, ivVip, rvVipUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
