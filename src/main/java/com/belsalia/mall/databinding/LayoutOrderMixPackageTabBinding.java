/*
 * Wraps the layout_order_mix_package_tab layout, whose root is a lone TextView with no child views
 * to look up. inflate creates it without attaching and adds it to parent only when attachToParent
 * is true. bind just null-checks and casts the root.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belsalia.mall.R;

public final class LayoutOrderMixPackageTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutOrderMixPackageTabBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderMixPackageTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderMixPackageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_order_mix_package_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderMixPackageTabBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass the cast and yield a holder with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutOrderMixPackageTabBinding((TextView) rootView);
  }
}
