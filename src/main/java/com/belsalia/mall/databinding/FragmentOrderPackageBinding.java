/*
 * Binds the order-package layout, whose root is a ConstraintLayout rather than a LinearLayout, to
 * five typed child views. inflate builds the tree and passes its root to bind. bind checks the
 * children in the order bg_iv, btn_express_detail, btn_good_detail, fl_package, ll_top and throws
 * on the first absent one.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class FragmentOrderPackageBinding implements ViewBinding {
  /**
   * getRoot returns this ConstraintLayout type directly, so callers get the concrete root type
   * without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView btnExpressDetail;

  @NonNull
  public final TextView btnGoodDetail;

  @NonNull
  public final FrameLayout flPackage;

  @NonNull
  public final LinearLayout llTop;

  private FragmentOrderPackageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIv,
      @NonNull TextView btnExpressDetail, @NonNull TextView btnGoodDetail,
      @NonNull FrameLayout flPackage, @NonNull LinearLayout llTop) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.btnExpressDetail = btnExpressDetail;
    this.btnGoodDetail = btnGoodDetail;
    this.flPackage = flPackage;
    this.llTop = llTop;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true the root is added to parent afterward,
    // and bind then runs on the root, not on the parent.
    View root = inflater.inflate(R.layout.fragment_order_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderPackageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.btn_express_detail;
      // btnExpressDetail and btnGoodDetail are declared as TextView, so the lookup accepts a
      // TextView or any subclass of it, Button included.
      TextView btnExpressDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnExpressDetail == null) {
        break missingId;
      }

      id = R.id.btn_good_detail;
      TextView btnGoodDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnGoodDetail == null) {
        break missingId;
      }

      id = R.id.fl_package;
      FrameLayout flPackage = ViewBindings.findChildViewById(rootView, id);
      if (flPackage == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // Casting to ConstraintLayout after all lookups means a layout root of another type fails
      // with a ClassCastException, not with the missing-view message.
      return new FragmentOrderPackageBinding((ConstraintLayout) rootView, bgIv, btnExpressDetail,
          btnGoodDetail, flPackage, llTop);
    }
    // getResourceName converts the id kept from the last assignment into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
