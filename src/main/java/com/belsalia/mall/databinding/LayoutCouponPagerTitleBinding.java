/*
 * Wraps a layout whose only view is a single TextView used as a title, so the binding holds
 * nothing but that root.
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

public final class LayoutCouponPagerTitleBinding implements ViewBinding {
  /**
   * The title text itself; there are no child views to look up.
   */
  @NonNull
  private final TextView rootView;

  private LayoutCouponPagerTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponPagerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponPagerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_coupon_pager_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponPagerTitleBinding bind(@NonNull View rootView) {
    // With no child lookups this check is the only validation apart from the cast, and it rejects
    // a null view with a NullPointerException naming "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the given view is not a TextView.
    return new LayoutCouponPagerTitleBinding((TextView) rootView);
  }
}
