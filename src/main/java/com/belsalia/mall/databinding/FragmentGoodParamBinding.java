/*
 * Gives typed access to the fragment_good_param layout: a ConstraintLayout root plus three
 * required children, a close image, a LinearLayout and a TextView. The inflate methods create the
 * layout and pass its root to bind. bind looks the children up in order and returns a binding only
 * when all three are found, otherwise throwing a NullPointerException that names the first missing
 * id. clContainer is the root itself, so it is reachable both as a field and through getRoot.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class FragmentGoodParamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llParam;

  @NonNull
  public final TextView tvGoodParam;

  private FragmentGoodParamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivClose,
      @NonNull LinearLayout llParam, @NonNull TextView tvGoodParam) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivClose = ivClose;
    this.llParam = llParam;
    this.tvGoodParam = tvGoodParam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so root is always the inflated layout and not the parent; a
    // true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_good_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodParamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // clContainer is the root itself, so it needs no lookup and can never be the missing view;
      // the cast fails for a root that is not a ConstraintLayout.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_param;
      LinearLayout llParam = ViewBindings.findChildViewById(rootView, id);
      if (llParam == null) {
        break missingId;
      }

      id = R.id.tv_good_param;
      TextView tvGoodParam = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodParam == null) {
        break missingId;
      }

      return new FragmentGoodParamBinding((ConstraintLayout) rootView, clContainer, ivClose,
          llParam, tvGoodParam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if iv_close is found but ll_param is not, the block is left with id set to
    // R.id.ll_param, and tv_good_param is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
