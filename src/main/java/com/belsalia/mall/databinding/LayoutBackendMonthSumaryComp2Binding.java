/*
 * Binds layout layout_backend_month_sumary_comp2 to its LinearLayout root and one TextView child,
 * kept in the field tv. inflate builds the tree and hands it to bind, which looks the child up and
 * throws when it is missing.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class LayoutBackendMonthSumaryComp2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field tv is looked up with R.id.tv_, so searching the layout for the field's exact name
   * does not find it.
   */
  @NonNull
  public final TextView tv;

  private LayoutBackendMonthSumaryComp2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBackendMonthSumaryComp2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBackendMonthSumaryComp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_backend_month_sumary_comp2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBackendMonthSumaryComp2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID is the only one checked, so a missing-view exception from this class always names
      // tv_.
      id = R.id.tv_;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after the child is found, so a wrong root type fails here
      // with ClassCastException.
      return new LayoutBackendMonthSumaryComp2Binding((LinearLayout) rootView, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
