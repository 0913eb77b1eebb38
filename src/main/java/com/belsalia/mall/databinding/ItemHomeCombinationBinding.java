/*
 * Binds the item_home_combination layout: the inflate overloads inflate it and hand the root to
 * bind. bind finds three children by id, in the order btn_to_see, iv_child_goods, tv_title, and
 * wraps them with the ConstraintLayout root. A missing child stops the lookup and throws instead
 * of producing a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class ItemHomeCombinationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnToSee;

  @NonNull
  public final RecyclerView ivChildGoods;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after all three views have been found.
   */
  private ItemHomeCombinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnToSee, @NonNull RecyclerView ivChildGoods, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnToSee = btnToSee;
    this.ivChildGoods = ivChildGoods;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCombinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCombinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a false attach flag gives the root layout parameters from that parent
    // while keeping the returned view the layout root itself.
    View root = inflater.inflate(R.layout.item_home_combination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCombinationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_to_see;
      ImageView btnToSee = ViewBindings.findChildViewById(rootView, id);
      if (btnToSee == null) {
        break missingId;
      }

      id = R.id.iv_child_goods;
      // The RecyclerView found here is not given an adapter or layout manager by this class;
      // callers set those up.
      RecyclerView ivChildGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivChildGoods == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHomeCombinationBinding((ConstraintLayout) rootView, btnToSee, ivChildGoods,
          tvTitle);
    }
    // Reached only by a break, so id names the first of the three views that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
