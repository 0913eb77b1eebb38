/*
 * Binds the express list layout: its LinearLayout root, a HeightFixedRecyclerView, the
 * express-number text and a toggle text. One field, llParent, is not looked up; it is the root
 * itself, so llParent and getRoot return the same object. bind finds the other three views by id
 * in order and throws, naming the first one missing.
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
import com.belsalia.mall.view.recyclerview.HeightFixedRecyclerView;

public final class FragmentOrderExpressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final HeightFixedRecyclerView rvExpress;

  @NonNull
  public final TextView tvExpressNo;

  @NonNull
  public final TextView tvToggle;

  private FragmentOrderExpressListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent, @NonNull HeightFixedRecyclerView rvExpress,
      @NonNull TextView tvExpressNo, @NonNull TextView tvToggle) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.rvExpress = rvExpress;
    this.tvExpressNo = tvExpressNo;
    this.tvToggle = tvToggle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderExpressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderExpressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_express_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderExpressListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    missingId: {
      // The root is taken by a cast because ViewBindings.findChildViewById searches only below
      // rootView and would not reach the root itself. This cast runs before any lookup, so a root
      // that is not a LinearLayout fails with a ClassCastException before any missing view is
      // reported.
      LinearLayout llParent = (LinearLayout) rootView;

      // id is first assigned here, after the root cast. Every path into the throw below passes at
      // least one assignment, so id always holds the view that was missing.
      id = R.id.rv_express;
      HeightFixedRecyclerView rvExpress = ViewBindings.findChildViewById(rootView, id);
      if (rvExpress == null) {
        break missingId;
      }

      id = R.id.tv_express_no;
      TextView tvExpressNo = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressNo == null) {
        break missingId;
      }

      id = R.id.tv_toggle;
      TextView tvToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvToggle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llParent, and both end up referring
      // to the same LinearLayout.
      return new FragmentOrderExpressListBinding((LinearLayout) rootView, llParent, rvExpress,
          tvExpressNo, tvToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
