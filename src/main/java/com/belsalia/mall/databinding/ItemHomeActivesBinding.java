/*
 * Binds the item_home_actives layout, a ConstraintLayout with two ImageView children, iv and
 * ivLittle. inflate creates the tree and calls bind, which finds both images by id and returns a
 * holder whose fields give direct access to them.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class ItemHomeActivesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivLittle;

  private ItemHomeActivesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivLittle) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivLittle = ivLittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeActivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeActivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, and addView below attaches only when asked. parent
    // may therefore be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_home_actives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeActivesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // iv is looked up before iv_little. The lookup searches below the root, so the root's own id
    // never matches.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_little;
      ImageView ivLittle = ViewBindings.findChildViewById(rootView, id);
      if (ivLittle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires that type at the top of the layout, or
      // ClassCastException is thrown.
      return new ItemHomeActivesBinding((ConstraintLayout) rootView, iv, ivLittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
