/*
 * Wraps the root of the fragment_backend_balance layout and exposes no child views, only the root
 * through getRoot. inflate builds the tree and passes it to bind, which checks for null and casts
 * the root to ConstraintLayout.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsalia.mall.R;

public final class FragmentBackendBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentBackendBalanceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackendBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackendBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_backend_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackendBalanceBinding bind(@NonNull View rootView) {
    // With no child lookups there is nothing else that can fail, so a null root is reported here
    // with the parameter name as the message; a root of another type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentBackendBalanceBinding((ConstraintLayout) rootView);
  }
}
