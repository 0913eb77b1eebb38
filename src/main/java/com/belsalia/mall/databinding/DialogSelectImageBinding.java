/*
 * Binds the dialog_select_image layout, exposing its gallery, take-picture and cancel text views
 * plus the root LinearLayout. Both inflate overloads end in bind, which looks up the three text
 * views in declaration order and stops at the first one that is absent, so a layout missing
 * several of them reports only the earliest in that order.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class DialogSelectImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogGallery;

  @NonNull
  public final TextView dialogTakePicture;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView shopTellCancelTv;

  private DialogSelectImageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogGallery, @NonNull TextView dialogTakePicture,
      @NonNull LinearLayout llRoot, @NonNull TextView shopTellCancelTv) {
    this.rootView = rootView;
    this.dialogGallery = dialogGallery;
    this.dialogTakePicture = dialogTakePicture;
    this.llRoot = llRoot;
    this.shopTellCancelTv = shopTellCancelTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_image, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the one-argument inflate passes null
      // with false, which leaves attaching the root to the caller.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run gallery, take-picture, cancel; if dialog_gallery and shop_tell_cancel_tv were
      // both absent, the exception would name dialog_gallery, because the break happens before id
      // changes.
      id = R.id.dialog_gallery;
      TextView dialogGallery = ViewBindings.findChildViewById(rootView, id);
      if (dialogGallery == null) {
        break missingId;
      }

      id = R.id.dialog_take_picture;
      TextView dialogTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (dialogTakePicture == null) {
        break missingId;
      }

      // No lookup is needed because the layout's root doubles as llRoot, so this step cannot yield
      // null; it can only throw if the root's type changes.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.shop_tell_cancel_tv;
      TextView shopTellCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (shopTellCancelTv == null) {
        break missingId;
      }

      return new DialogSelectImageBinding((LinearLayout) rootView, dialogGallery,
          dialogTakePicture, llRoot, shopTellCancelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
