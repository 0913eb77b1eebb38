/*
 * Wraps the item_combine_good layout and exposes five required children, including a
 * CombineGalleryComp and a CombineRuleComp, as final fields. Callers use an inflate overload or
 * call bind directly. bind finds the children one by one and calls the private constructor only
 * when all five are present. Otherwise it throws a NullPointerException carrying the resource name
 * of the first one missing.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.combine.CombineGalleryComp;
import com.belsalia.mall.view.combine.CombineRuleComp;
import com.belsalia.mall.view.textview.TextImageView;

public final class ItemCombineGoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextImageView btnBuy;

  @NonNull
  public final RelativeLayout rlBuy;

  /**
   * Declared as CombineGalleryComp, so the layout's rv_gallery element must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CombineGalleryComp rvGallery;

  /**
   * The same type rule applies: rv_rule must be a CombineRuleComp in the layout.
   */
  @NonNull
  public final CombineRuleComp rvRule;

  @NonNull
  public final TextView tvCombineName;

  private ItemCombineGoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextImageView btnBuy, @NonNull RelativeLayout rlBuy,
      @NonNull CombineGalleryComp rvGallery, @NonNull CombineRuleComp rvRule,
      @NonNull TextView tvCombineName) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.rlBuy = rlBuy;
    this.rvGallery = rvGallery;
    this.rvRule = rvRule;
    this.tvCombineName = tvCombineName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCombineGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCombineGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root rather than parent, so bind receives the view
    // it must search; parent only provides layout params here.
    View root = inflater.inflate(R.layout.item_combine_good, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCombineGoodBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A break leaves id pointing at the failed lookup; the return inside is reached only when
    // every child was found.
    missingId: {
      id = R.id.btn_buy;
      TextImageView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.rl_buy;
      RelativeLayout rlBuy = ViewBindings.findChildViewById(rootView, id);
      if (rlBuy == null) {
        break missingId;
      }

      id = R.id.rv_gallery;
      // The generic result is cast to CombineGalleryComp at this assignment, so a wrong view type
      // fails here rather than later.
      CombineGalleryComp rvGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvGallery == null) {
        break missingId;
      }

      id = R.id.rv_rule;
      CombineRuleComp rvRule = ViewBindings.findChildViewById(rootView, id);
      if (rvRule == null) {
        break missingId;
      }

      id = R.id.tv_combine_name;
      TextView tvCombineName = ViewBindings.findChildViewById(rootView, id);
      if (tvCombineName == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws ClassCastException if the layout's root
      // element is another type.
      return new ItemCombineGoodBinding((ConstraintLayout) rootView, btnBuy, rlBuy, rvGallery,
          rvRule, tvCombineName);
    }
    // For example, if rl_buy is missing, btn_buy was already found, id holds R.id.rl_buy, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
