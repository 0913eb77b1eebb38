/*
 * Binds the load_dialog_layout_anim layout: a FrameLayout root with a loading image and a text.
 * inflate produces the views and bind resolves the image first, then the text, throwing on the
 * first one absent. Callers reach the views through the public fields and the root through
 * getRoot.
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

public final class LoadDialogLayoutAnimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvLoad;

  private LoadDialogLayoutAnimBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLoading,
      @NonNull TextView tvLoad) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.tvLoad = tvLoad;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadDialogLayoutAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadDialogLayoutAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below and only when asked, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.load_dialog_layout_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadDialogLayoutAnimBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a miss can report the missing view.
    int id;
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      // R.id.tv_load is an app-wide id constant that other layouts also use. It is looked up only
      // under this root, so those other layouts do not interfere.
      id = R.id.tv_load;
      TextView tvLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvLoad == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout, or a ClassCastException is
      // thrown.
      return new LoadDialogLayoutAnimBinding((FrameLayout) rootView, ivLoading, tvLoad);
    }
    // id still holds the id that failed, either iv_loading or tv_load, and its resource name ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
