/*
 * Binds an empty-state layout that adds a go button to an image and a text, all under a
 * FrameLayout root. inflate creates the tree, optionally attaches it, and passes the root to bind.
 * bind resolves btn_go, iv and tv in that order, so the first absent id is the one reported in the
 * NullPointerException.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class LayoutEmptyImageBtnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnGo;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  private LayoutEmptyImageBtnBinding(@NonNull FrameLayout rootView, @NonNull TextView btnGo,
      @NonNull ImageView iv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyImageBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyImageBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so bind always receives the layout's own root; a true
    // flag with a null parent fails on addView.
    View root = inflater.inflate(R.layout.layout_empty_image_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyImageBtnBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id first, so the id is still right for the error after any break.
    missingId: {
      id = R.id.btn_go;
      TextView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with a ClassCastException.
      return new LayoutEmptyImageBtnBinding((FrameLayout) rootView, btnGo, iv, tv);
    }
    // For example, a layout without btn_go leaves id at R.id.btn_go, and its name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
