/*
 * Gives typed access to the dialog_save_image layout's album and cancel text views. inflate builds
 * the view tree and passes it to bind, which finds each required child by id and then either
 * returns a fully filled binding or throws, naming the first child it did not find.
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

public final class DialogSaveImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogSaveToAlbum;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView shopTellCancelTv;

  private DialogSaveImageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogSaveToAlbum, @NonNull LinearLayout llRoot,
      @NonNull TextView shopTellCancelTv) {
    this.rootView = rootView;
    this.dialogSaveToAlbum = dialogSaveToAlbum;
    this.llRoot = llRoot;
    this.shopTellCancelTv = shopTellCancelTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root while parent still supplies layout parameters;
    // attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.dialog_save_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveImageBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so after a break it names the missing child; every break must
    // follow an assignment to id, or the read after the block will not compile.
    missingId: {
      id = R.id.dialog_save_to_album;
      TextView dialogSaveToAlbum = ViewBindings.findChildViewById(rootView, id);
      if (dialogSaveToAlbum == null) {
        break missingId;
      }

      // llRoot is the root itself rather than a lookup result; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.shop_tell_cancel_tv;
      TextView shopTellCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (shopTellCancelTv == null) {
        break missingId;
      }

      return new DialogSaveImageBinding((LinearLayout) rootView, dialogSaveToAlbum, llRoot,
          shopTellCancelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
