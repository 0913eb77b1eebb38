/*
 * Holds the layout_pop_item layout: a LinearLayout root with one AwesomeTextView, tvPopUp. The
 * single-argument inflate delegates with no parent and no attaching. The three-argument form
 * inflates unattached, adds the root to parent only on request, then calls bind. bind reports a
 * missing tvPopUp by its resource name.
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
import com.belsalia.mall.view.textview.AwesomeTextView;

public final class LayoutPopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AwesomeTextView tvPopUp;

  private LayoutPopItemBinding(@NonNull LinearLayout rootView,
      @NonNull AwesomeTextView tvPopUp) {
    this.rootView = rootView;
    this.tvPopUp = tvPopUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false here so that the value passed to bind is the inflated LinearLayout,
    // which the later cast in bind expects.
    View root = inflater.inflate(R.layout.layout_pop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.tv_pop_up;
      AwesomeTextView tvPopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvPopUp == null) {
        break missingId;
      }

      return new LayoutPopItemBinding((LinearLayout) rootView, tvPopUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
