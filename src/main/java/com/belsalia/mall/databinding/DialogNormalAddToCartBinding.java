/*
 * Binds the add-to-cart dialog layout, rooted in a LinearLayout, which holds two custom components
 * from the goods package and a FrameLayout named fragmentContainer. inflate builds the tree and
 * passes it to bind. bind resolves the three children by id and either returns the binding or
 * throws NullPointerException naming the first missing id.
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
import com.belsalia.mall.ui.goods.CartDialogGoodDetailComp;
import com.belsalia.mall.ui.goods.GoodDetailCombineComp;

public final class DialogNormalAddToCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom GoodDetailCombineComp, so the view under cl_combine must be that class or
   * a subclass.
   */
  @NonNull
  public final GoodDetailCombineComp clCombine;

  @NonNull
  public final CartDialogGoodDetailComp compGoodDetail;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Private, so instances exist only after bind has found all three children.
   */
  private DialogNormalAddToCartBinding(@NonNull LinearLayout rootView,
      @NonNull GoodDetailCombineComp clCombine,
      @NonNull CartDialogGoodDetailComp compGoodDetail,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.clCombine = clCombine;
    this.compGoodDetail = compGoodDetail;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalAddToCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalAddToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, addView below attaches
    // the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_normal_add_to_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalAddToCartBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cl_combine;
      // If a view exists under cl_combine but is not a GoodDetailCombineComp, this assignment
      // throws ClassCastException rather than the missing-view error.
      GoodDetailCombineComp clCombine = ViewBindings.findChildViewById(rootView, id);
      if (clCombine == null) {
        break missingId;
      }

      id = R.id.comp_good_detail;
      CartDialogGoodDetailComp compGoodDetail = ViewBindings.findChildViewById(rootView, id);
      if (compGoodDetail == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new DialogNormalAddToCartBinding((LinearLayout) rootView, clCombine, compGoodDetail,
          fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
