/*
 * Holds typed references to the five TextViews of the item_address_list layout under a FrameLayout
 * root. inflate builds the view tree, optionally adds it to a parent, and passes the root to bind.
 * bind looks up each TextView by id in a fixed order and throws with the resource name of the
 * first one missing.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class ItemAddressListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the layout's root to FrameLayout, so that root must be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToggleDefault;

  private ItemAddressListBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDelete,
      @NonNull TextView tvModify, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvToggleDefault) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvModify = tvModify;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvToggleDefault = tvToggleDefault;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for it; attaching is done below
    // only when asked. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id whose view was null.
    // Later lookups are skipped.
    missingId: {
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_toggle_default;
      TextView tvToggleDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvToggleDefault == null) {
        break missingId;
      }

      // All five fields are TextViews, so the argument order must match the constructor exactly; a
      // swap would compile but wire the wrong views.
      return new ItemAddressListBinding((FrameLayout) rootView, tvDelete, tvModify, tvSubTitle,
          tvTitle, tvToggleDefault);
    }
    // Reached only through a break. For example, with tv_modify absent, the message ends with the
    // resource name of R.id.tv_modify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
