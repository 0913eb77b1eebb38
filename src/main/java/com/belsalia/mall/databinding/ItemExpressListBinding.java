/*
 * Binds the item_express_list layout, a ConstraintLayout root with a single required text view.
 * inflate builds the row and bind checks that child, then wraps both.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class ItemExpressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExpressName;

  private ItemExpressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvExpressName) {
    this.rootView = rootView;
    this.tvExpressName = tvExpressName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding happens below when attachToParent is true,
    // and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.item_express_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpressListBinding bind(@NonNull View rootView) {
    // There is only one required child, so a single null check replaces the labelled block used by
    // the larger bindings.
    int id = R.id.tv_express_name;
    TextView tvExpressName = ViewBindings.findChildViewById(rootView, id);
    if (tvExpressName == null) {
      // The resource name in the message identifies which id was missing from the inflated layout.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout for this cast to succeed.
    return new ItemExpressListBinding((ConstraintLayout) rootView, tvExpressName);
  }
}
