/*
 * Binds the item_home_vip_pop_up layout, returning its ConstraintLayout root and three child
 * views: one image view and two text views. inflate hands the inflated root to bind. bind looks up
 * iv_equity, tv_pop_desc and tv_pop_title in that order and constructs an instance only after all
 * three are found.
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

public final class ItemHomeVipPopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEquity;

  @NonNull
  public final TextView tvPopDesc;

  @NonNull
  public final TextView tvPopTitle;

  /**
   * Stores the views as given; every argument has already passed the null checks in bind.
   */
  private ItemHomeVipPopUpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEquity,
      @NonNull TextView tvPopDesc, @NonNull TextView tvPopTitle) {
    this.rootView = rootView;
    this.ivEquity = ivEquity;
    this.tvPopDesc = tvPopDesc;
    this.tvPopTitle = tvPopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeVipPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVipPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false keeps the inflater from returning the parent, so bind always gets
    // the layout's own root view.
    View root = inflater.inflate(R.layout.item_home_vip_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeVipPopUpBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed check jump straight to the error code below. For example,
    // with tv_pop_desc missing, id stays R.id.tv_pop_desc and tv_pop_title is never looked up.
    missingId: {
      id = R.id.iv_equity;
      ImageView ivEquity = ViewBindings.findChildViewById(rootView, id);
      if (ivEquity == null) {
        break missingId;
      }

      id = R.id.tv_pop_desc;
      TextView tvPopDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPopDesc == null) {
        break missingId;
      }

      id = R.id.tv_pop_title;
      TextView tvPopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopTitle == null) {
        break missingId;
      }

      return new ItemHomeVipPopUpBinding((ConstraintLayout) rootView, ivEquity, tvPopDesc,
          tvPopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
