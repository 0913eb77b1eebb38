/*
 * Wraps the tablayout_tab_icon layout, whose root is its only view, an ImageView, so the binding
 * holds just that root. inflate inflates without attaching, adds the root to the parent only when
 * asked, and then delegates to bind.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belsalia.mall.R;

public final class TablayoutTabIconBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private TablayoutTabIconBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static TablayoutTabIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablayoutTabIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, otherwise addView throws.
    View root = inflater.inflate(R.layout.tablayout_tab_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablayoutTabIconBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView. A non-null root of another
    // type fails at the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TablayoutTabIconBinding((ImageView) rootView);
  }
}
