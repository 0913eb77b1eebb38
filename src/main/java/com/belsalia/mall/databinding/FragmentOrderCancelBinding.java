/*
 * Binds the fragment_order_cancel layout. inflate builds the tree from the resource, and bind
 * finds the ImageView iv_close and the TextViews tv_cancel_add and tv_close, in that order. The
 * private constructor stores them together with the LinearLayout root. Any absent id makes bind
 * throw before an object exists.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class FragmentOrderCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancelAdd;

  @NonNull
  public final TextView tvClose;

  /**
   * Called only from bind, after all three lookups have returned non-null views.
   */
  private FragmentOrderCancelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvCancelAdd, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCancelAdd = tvCancelAdd;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and without parent LayoutParams; a container that adds it later
    // with addView(View) supplies its own default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCancelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the one that was not found.
    int id;
    // If iv_close is absent the search stops at once, so a layout missing both iv_close and
    // tv_close reports iv_close.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel_add;
      TextView tvCancelAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAdd == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // The root cast ties this binding to a layout whose top element is a LinearLayout.
      return new FragmentOrderCancelBinding((LinearLayout) rootView, ivClose, tvCancelAdd,
          tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
