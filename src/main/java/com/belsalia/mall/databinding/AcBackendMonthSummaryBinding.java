/*
 * Binds the ac_backend_month_summary layout and exposes only its root LinearLayout, because no
 * child views are looked up. Both inflate overloads end in bind, and bind can also take a view
 * that has already been inflated.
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

public final class AcBackendMonthSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AcBackendMonthSummaryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcBackendMonthSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcBackendMonthSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_backend_month_summary, parent, false);
    // The inflater never attaches the view itself, so parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcBackendMonthSummaryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    return new AcBackendMonthSummaryBinding((LinearLayout) rootView);
  }
}
