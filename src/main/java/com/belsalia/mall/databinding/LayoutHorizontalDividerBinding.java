/*
 * Wraps the horizontal divider layout, which has no children to bind, so the holder carries only
 * its root view. Both inflate overloads end in bind, which checks for null and wraps the view.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belsalia.mall.R;

public final class LayoutHorizontalDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Only bind calls this, after the null check.
   */
  private LayoutHorizontalDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHorizontalDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHorizontalDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent supplies layout parameters only. Attaching happens when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_horizontal_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHorizontalDividerBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime. Without this test a null root would be stored, and
    // getRoot would later return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast and no child lookup take place, so a View of any class is accepted as the divider
    // root.
    return new LayoutHorizontalDividerBinding(rootView);
  }
}
