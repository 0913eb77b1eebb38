/*
 * Inflates and binds a layout whose root is a ConstraintLayout holding a TextView, an ImageView, a
 * LinearLayout, a RecyclerView and a plain View. The one-argument inflate builds a detached tree,
 * while the three-argument form can attach it to a parent. Both forms end in bind, which finds the
 * five children under the root and then casts the root. bind also works on a view tree that was
 * inflated elsewhere, and each call returns a new binding object.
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

public final class LayoutGoodDetailDiscountBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return it without a cast; bind is what enforces that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvDiscount;

  @NonNull
  public final View viewBottom;

  private LayoutGoodDetailDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnClose, @NonNull ImageView ivTop, @NonNull LinearLayout llContainer,
      @NonNull RecyclerView rvDiscount, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivTop = ivTop;
    this.llContainer = llContainer;
    this.rvDiscount = rvDiscount;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodDetailDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams from the root's layout_
    // attributes, so whoever adds this view later must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodDetailDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout_ attributes become LayoutParams; false stops
    // inflate from attaching, which is left to addView below.
    View root = inflater.inflate(R.layout.layout_good_detail_discount, parent, false);
    // attachToParent set to true with a null parent fails here with a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodDetailDiscountBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rv_discount;
      RecyclerView rvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscount == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast runs only after all five children are found, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view message.
      return new LayoutGoodDetailDiscountBinding((ConstraintLayout) rootView, btnClose, ivTop,
          llContainer, rvDiscount, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
