/*
 * Gives typed access to the refund detail remark layout: its LinearLayout root and a single remark
 * text view. Either inflate overload builds the tree and passes its root to bind, which looks up
 * the text view and throws at once if it is absent. bind also accepts a tree inflated elsewhere.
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

public final class LayoutRefundDetailRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRemark;

  private LayoutRefundDetailRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefundDetailRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefundDetailRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's root is what gets bound. A true attachToParent
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.layout_refund_detail_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefundDetailRemarkBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_remark;
      // Searches the views below the root for this id. A null result leaves id set to tv_remark
      // for the error message.
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a missing text view is reported before
      // a wrong root type would be.
      return new LayoutRefundDetailRemarkBinding((LinearLayout) rootView, tvRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the package-qualified name of the missing id,
    // here tv_remark.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
