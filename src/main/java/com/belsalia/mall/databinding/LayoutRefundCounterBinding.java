/*
 * Wraps the refund counter layout's LinearLayout root and nothing else, since bind looks up no
 * child views. Inflating builds the tree and bind wraps its root; bind can also wrap a tree
 * inflated elsewhere.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belsalia.mall.R;

public final class LayoutRefundCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutRefundCounterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefundCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefundCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's own root comes back. The optional addView that follows needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_refund_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefundCounterBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView". Any other root that is not a
    // LinearLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutRefundCounterBinding((LinearLayout) rootView);
  }
}
