/*
 * Binds the fragment_add_to_shipcart layout, a NestedScrollView root with twelve required
 * children, among them the app's GoodDetailCombineComp, SkuSelectScrollView and AwesomeTextView.
 * inflate creates the tree and can attach it to a parent; bind then finds every child by id, in
 * the same order the fields are declared, and returns the binding only when all of them are
 * present. Compared with FragmentAddToShipcart1Binding, it adds btnSure and has no two-item row.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.ui.goods.GoodDetailCombineComp;
import com.belsalia.mall.ui.goods.spu_view.view.SkuSelectScrollView;
import com.belsalia.mall.view.textview.AwesomeTextView;

public final class FragmentAddToShipcartBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * The layout's btn_sure element must be an AwesomeTextView or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AwesomeTextView btnSure;

  @NonNull
  public final GoodDetailCombineComp clCombine;

  @NonNull
  public final FrameLayout flMinus;

  @NonNull
  public final FrameLayout flPlus;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final SkuSelectScrollView speSelector;

  @NonNull
  public final TextView tvBuyNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Several parameters share the type TextView, so swapping two arguments in bind would still
   * compile and would silently bind the wrong views.
   */
  private FragmentAddToShipcartBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView btnClose, @NonNull AwesomeTextView btnSure,
      @NonNull GoodDetailCombineComp clCombine, @NonNull FrameLayout flMinus,
      @NonNull FrameLayout flPlus, @NonNull ImageView iv, @NonNull SkuSelectScrollView speSelector,
      @NonNull TextView tvBuyNum, @NonNull TextView tvPrice, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSure = btnSure;
    this.clCombine = clCombine;
    this.flMinus = flMinus;
    this.flPlus = flPlus;
    this.iv = iv;
    this.speSelector = speSelector;
    this.tvBuyNum = tvBuyNum;
    this.tvPrice = tvPrice;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same object bind received, typed as NestedScrollView.
    return rootView;
  }

  @NonNull
  public static FragmentAddToShipcartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not build layout parameters for the root from a container,
    // so the caller must attach it and size it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddToShipcartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_to_shipcart, parent, false);
    if (attachToParent) {
      // This runs before bind, so if bind then throws, the partly bound view stays attached to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddToShipcartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // If btn_sure is missing, no later child is looked up and no binding is constructed.
      id = R.id.btn_sure;
      AwesomeTextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.cl_combine;
      GoodDetailCombineComp clCombine = ViewBindings.findChildViewById(rootView, id);
      if (clCombine == null) {
        break missingId;
      }

      id = R.id.fl_minus;
      FrameLayout flMinus = ViewBindings.findChildViewById(rootView, id);
      if (flMinus == null) {
        break missingId;
      }

      id = R.id.fl_plus;
      FrameLayout flPlus = ViewBindings.findChildViewById(rootView, id);
      if (flPlus == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.spe_selector;
      SkuSelectScrollView speSelector = ViewBindings.findChildViewById(rootView, id);
      if (speSelector == null) {
        break missingId;
      }

      id = R.id.tv_buy_num;
      TextView tvBuyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      return new FragmentAddToShipcartBinding((NestedScrollView) rootView, btnClose, btnSure,
          clCombine, flMinus, flPlus, iv, speSelector, tvBuyNum, tvPrice, tvSubTitle, tvTitle,
          tvTotalPrice);
    }
    // getResourceName returns the package-qualified name of the missing id, which concat joins to
    // the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
