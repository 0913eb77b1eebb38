/*
 * Wraps the item_combine_gallery layout, exposing an image view and a gift-number text view as
 * fields that are found once. The inflate overloads pass the new root to bind. bind finds both
 * children or throws a NullPointerException naming the first absent id, so a returned binding
 * always holds both views.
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

public final class ItemCombineGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoodGallery;

  @NonNull
  public final TextView tvGiftNum;

  private ItemCombineGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGoodGallery, @NonNull TextView tvGiftNum) {
    this.rootView = rootView;
    this.ivGoodGallery = ivGoodGallery;
    this.tvGiftNum = tvGiftNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCombineGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCombineGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the inflater return the root itself and not parent; parent, if given, still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_combine_gallery, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCombineGalleryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Any failed lookup breaks out of this block with id set to the view that could not be found.
    missingId: {
      id = R.id.iv_good_gallery;
      ImageView ivGoodGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodGallery == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      // Runs only when both lookups succeeded; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new ItemCombineGalleryBinding((ConstraintLayout) rootView, ivGoodGallery, tvGiftNum);
    }
    // For example, when iv_good_gallery is present but tv_gift_num is not, id is R.id.tv_gift_num
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
