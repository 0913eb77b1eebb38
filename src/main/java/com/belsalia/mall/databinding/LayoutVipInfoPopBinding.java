/*
 * Binds the layout_vip_info_pop layout to typed fields: the root, an arrow image and a title text.
 * Both inflate overloads end in bind, so the id checks run however the binding is made. A binding
 * is complete or not made at all, because bind either finds every view or throws.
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

public final class LayoutVipInfoPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPopArrow;

  @NonNull
  public final TextView tvPopTitle;

  private LayoutVipInfoPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPopArrow, @NonNull TextView tvPopTitle) {
    this.rootView = rootView;
    this.ivPopArrow = ivPopArrow;
    this.tvPopTitle = tvPopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipInfoPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipInfoPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params, and the view is never attached at this
    // point. If attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_vip_info_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipInfoPopBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a miss can report the missing view.
    int id;
    missingId: {
      id = R.id.iv_pop_arrow;
      ImageView ivPopArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPopArrow == null) {
        break missingId;
      }

      id = R.id.tv_pop_title;
      TextView tvPopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout whose top view is another type fails here
      // with a ClassCastException, even when both ids are found.
      return new LayoutVipInfoPopBinding((ConstraintLayout) rootView, ivPopArrow, tvPopTitle);
    }
    // Only reached through break, with id holding the first id that was not found. For example, if
    // the arrow is found but the title is not, id is R.id.tv_pop_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
