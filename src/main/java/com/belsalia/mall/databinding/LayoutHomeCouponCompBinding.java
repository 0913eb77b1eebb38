/*
 * Binds the coupon component layout. Its children are inflated straight into a caller-supplied
 * parent, so that parent serves as the root. inflate adds the layout to the parent, then bind
 * looks up the image, the right-side TextImageView and the BabushkaText content under it. The
 * returned holder's getRoot is the parent itself. There is no overload without a parent, because
 * the children need one to be added to.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.BabushkaText;
import com.belsalia.mall.view.textview.TextImageView;

public final class LayoutHomeCouponCompBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, because it is whatever parent the children were
   * inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextImageView ivRight;

  @NonNull
  public final BabushkaText tvCouponContent;

  private LayoutHomeCouponCompBinding(@NonNull View rootView, @NonNull ImageView iv,
      @NonNull TextImageView ivRight, @NonNull BabushkaText tvCouponContent) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivRight = ivRight;
    this.tvCouponContent = tvCouponContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeCouponCompBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so this explicit test reports a null
    // parent by name before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children directly to parent. bind then searches
    // parent, which may also hold other children of its own.
    inflater.inflate(R.layout.layout_home_coupon_comp, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutHomeCouponCompBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_right;
      TextImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_coupon_content;
      BabushkaText tvCouponContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponContent == null) {
        break missingId;
      }

      // No cast is made here, so any View passes as root as long as all three children are found
      // under it.
      return new LayoutHomeCouponCompBinding(rootView, iv, ivRight, tvCouponContent);
    }
    // The reported id is the first of iv, iv_right and tv_coupon_content, in that order, that
    // could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
