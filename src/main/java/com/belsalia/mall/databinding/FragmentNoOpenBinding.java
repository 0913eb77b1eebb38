/*
 * Binds a layout with a ConstraintLayout root to four required children, three TextViews and an
 * ImageView, looked up by id in bind. Both inflate overloads end in bind, and an instance exists
 * only when all four were found.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class FragmentNoOpenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnHandle;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  private FragmentNoOpenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnHandle,
      @NonNull ImageView ivBg, @NonNull TextView tip1, @NonNull TextView tip2) {
    this.rootView = rootView;
    this.btnHandle = btnHandle;
    this.ivBg = ivBg;
    this.tip1 = tip1;
    this.tip2 = tip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params and placing it is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent given only supplies layout params here; addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_no_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoOpenBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run btn_handle, iv_bg, tip1, tip2, and the first absent one is reported; with tip1
      // and tip2 both missing, the message names tip1.
      id = R.id.btn_handle;
      TextView btnHandle = ViewBindings.findChildViewById(rootView, id);
      if (btnHandle == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tip1;
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      // Casting requires the layout's root element to be a ConstraintLayout.
      return new FragmentNoOpenBinding((ConstraintLayout) rootView, btnHandle, ivBg, tip1, tip2);
    }
    // The message is the full resource name, of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
