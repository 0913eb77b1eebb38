/*
 * Binds the fragment_shoppoingcart_over_size layout: a FrameLayout root holding three ImageViews
 * and a TextView, with IDs iv_bg, iv_clean1, iv_clean2 and tv_tip. inflate builds the tree and
 * calls bind, which finds the four views in that order. bind throws a NullPointerException naming
 * the first missing ID, and otherwise stores the views in public final fields for callers.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class FragmentShoppoingcartOverSizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClean1;

  @NonNull
  public final ImageView ivClean2;

  @NonNull
  public final TextView tvTip;

  private FragmentShoppoingcartOverSizeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivClean1, @NonNull ImageView ivClean2,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClean1 = ivClean1;
    this.ivClean2 = ivClean2;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppoingcartOverSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppoingcartOverSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root is returned. parent, when given, supplies
    // LayoutParams and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shoppoingcart_over_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppoingcartOverSizeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. Breaking out of this block leaves it holding the missing
    // view's ID, which the code after the block turns into a resource name for the message.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_clean1;
      ImageView ivClean1 = ViewBindings.findChildViewById(rootView, id);
      if (ivClean1 == null) {
        break missingId;
      }

      id = R.id.iv_clean2;
      ImageView ivClean2 = ViewBindings.findChildViewById(rootView, id);
      if (ivClean2 == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentShoppoingcartOverSizeBinding((FrameLayout) rootView, ivBg, ivClean1,
          ivClean2, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
