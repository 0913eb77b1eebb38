/*
 * Gives typed access to a title bar: a left action image, a title, a description and a right-side
 * text. inflate adds the layout's views straight into a required parent and binds that parent, so
 * getRoot returns the caller's parent rather than a view the layout created. bind looks up the
 * four children in order and throws on the first one missing, naming it.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class LayoutSaleTitleBinding implements ViewBinding {
  /**
   * This is the parent given to inflate, or the view given to bind, left uncast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgActionLeft;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDesc;

  @NonNull
  public final TextView tvTitleRight;

  private LayoutSaleTitleBinding(@NonNull View rootView, @NonNull ImageView imgActionLeft,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleDesc, @NonNull TextView tvTitleRight) {
    this.rootView = rootView;
    this.imgActionLeft = imgActionLeft;
    this.tvTitle = tvTitle;
    this.tvTitleDesc = tvTitleDesc;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, because there is no view to inflate into or to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so its return value is not needed and
    // parent is bound directly.
    inflater.inflate(R.layout.layout_sale_title, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSaleTitleBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing child view.
    int id;
    // The order is img_action_left, tv_title, tv_title_desc, tv_title_right. If only the
    // description and the right text are absent, the error names tv_title_desc.
    missingId: {
      id = R.id.img_action_left;
      ImageView imgActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgActionLeft == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_desc;
      TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      // The root is passed uncast, so any view containing all four ids can be bound.
      return new LayoutSaleTitleBinding(rootView, imgActionLeft, tvTitle, tvTitleDesc, tvTitleRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
