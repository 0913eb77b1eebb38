/*
 * Binds the load_dialog_layout layout: a FrameLayout root with a loading indicator view and a
 * text. Both inflate overloads pass through bind, which checks loading_aiv and then tv_load. Any
 * absent view stops the binding with an exception naming that id.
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
import com.wang.avi.AVLoadingIndicatorView;

public final class LoadDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView loadingAiv;

  @NonNull
  public final TextView tvLoad;

  private LoadDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AVLoadingIndicatorView loadingAiv, @NonNull TextView tvLoad) {
    this.rootView = rootView;
    this.loadingAiv = loadingAiv;
    this.tvLoad = tvLoad;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached, with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.load_dialog_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a miss can report the missing view.
    int id;
    missingId: {
      id = R.id.loading_aiv;
      // A view with this id that is not an AVLoadingIndicatorView fails the implicit cast with a
      // ClassCastException, not with the missing-view exception.
      AVLoadingIndicatorView loadingAiv = ViewBindings.findChildViewById(rootView, id);
      if (loadingAiv == null) {
        break missingId;
      }

      // This uses the same id constant as LoadDialogLayoutAnimBinding's text, but the search is
      // limited to this root.
      id = R.id.tv_load;
      TextView tvLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvLoad == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new LoadDialogLayoutBinding((FrameLayout) rootView, loadingAiv, tvLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
