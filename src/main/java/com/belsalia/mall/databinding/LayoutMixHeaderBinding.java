/*
 * Holds the layout_mix_header layout: a LinearLayout root with one ImageView, ivCombine. Either
 * inflate overload ends in bind, which can also be used on a view inflated elsewhere. bind throws
 * a NullPointerException naming the ID if ivCombine is not found. It throws ClassCastException if
 * the root is not a LinearLayout.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class LayoutMixHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCombine;

  private LayoutMixHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCombine) {
    this.rootView = rootView;
    this.ivCombine = ivCombine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMixHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMixHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mix_header, parent, false);
    // Adding the view here, instead of through inflate, keeps the inflated root as the value
    // handed to bind. Passing true with a null parent throws at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMixHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_combine;
      ImageView ivCombine = ViewBindings.findChildViewById(rootView, id);
      if (ivCombine == null) {
        break missingId;
      }

      return new LayoutMixHeaderBinding((LinearLayout) rootView, ivCombine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
