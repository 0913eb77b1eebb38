/*
 * Wraps the layout_indicator_view layout, whose root is a LinearLayout holding one IndicatorView,
 * in a holder with a typed field for that view. Both inflate overloads inflate the layout
 * unattached and then pass the new root to bind. bind looks up the IndicatorView and builds the
 * holder. bind can also be called on a view that was inflated elsewhere.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.zhpan.indicator.IndicatorView;

public final class LayoutIndicatorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndicatorView indicatorView;

  private LayoutIndicatorViewBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorView indicatorView) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndicatorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets it supply layout params, but attaching is done separately so that
    // the value handed to bind is the inflated view, not parent. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_indicator_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndicatorViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new LayoutIndicatorViewBinding((LinearLayout) rootView, indicatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
