/*
 * Binds the comp_special_textview layout, inflated into an existing parent, to its two required
 * TextViews. inflate attaches the views to the parent, and bind then resolves both by id and
 * throws if either is absent, so the binding's root is the parent that was passed in.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class CompSpecialTextviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private CompSpecialTextviewBinding(@NonNull View rootView, @NonNull TextView tvLeft,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompSpecialTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.comp_special_textview, parent);
    // The return value of the inflate call above is not needed: the parent is the root, and bind
    // searches it for the attached children.
    return CompSpecialTextviewBinding.bind(parent);
  }

  @NonNull
  public static CompSpecialTextviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_left is looked up first, so if both TextViews are missing, only tv_left appears in the
      // error.
      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new CompSpecialTextviewBinding(rootView, tvLeft, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
