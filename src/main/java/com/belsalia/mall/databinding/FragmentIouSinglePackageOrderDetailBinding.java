/*
 * Wraps an inflated layout whose root is a LinearLayout and gives typed, non-null references to
 * two of its child views, an OrderDetailSingleExpressComp and a FrameLayout. Both inflate
 * overloads end in bind, which is also the entry point for a view tree inflated elsewhere. bind
 * finds each child by id and builds the instance only when both are present; otherwise it throws
 * an error carrying the missing id's name.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.ui.order.OrderDetailSingleExpressComp;

public final class FragmentIouSinglePackageOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OrderDetailSingleExpressComp expressComp;

  @NonNull
  public final FrameLayout flContainerPackage;

  private FragmentIouSinglePackageOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull OrderDetailSingleExpressComp expressComp,
      @NonNull FrameLayout flContainerPackage) {
    this.rootView = rootView;
    this.expressComp = expressComp;
    this.flContainerPackage = flContainerPackage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIouSinglePackageOrderDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIouSinglePackageOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so a given parent only lends layout params and the root is
    // added by hand below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_iou_single_package_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIouSinglePackageOrderDetailBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it holds the id that failed; with both
      // views missing, express_comp is the one reported.
      id = R.id.express_comp;
      OrderDetailSingleExpressComp expressComp = ViewBindings.findChildViewById(rootView, id);
      if (expressComp == null) {
        break missingId;
      }

      id = R.id.fl_container_package;
      FrameLayout flContainerPackage = ViewBindings.findChildViewById(rootView, id);
      if (flContainerPackage == null) {
        break missingId;
      }

      return new FragmentIouSinglePackageOrderDetailBinding((LinearLayout) rootView, expressComp,
          flContainerPackage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
