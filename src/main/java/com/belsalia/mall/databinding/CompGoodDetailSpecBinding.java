/*
 * Binds a FlexboxLayout and two image views from a layout inflated into the caller's parent, which
 * acts as the root returned by getRoot. bind resolves flex_layout, spec_more and spec_more1 in
 * that order and throws, naming the first one that is absent.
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
import com.belsalia.mall.view.FlexboxLayout;

public final class CompGoodDetailSpecBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout flexLayout;

  @NonNull
  public final ImageView specMore;

  @NonNull
  public final ImageView specMore1;

  private CompGoodDetailSpecBinding(@NonNull View rootView,
      @NonNull FlexboxLayout flexLayout, @NonNull ImageView specMore,
      @NonNull ImageView specMore1) {
    this.rootView = rootView;
    this.flexLayout = flexLayout;
    this.specMore = specMore;
    this.specMore1 = specMore1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompGoodDetailSpecBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call attaches the inflated views to parent, and bind is handed parent, so lookups run
    // over the views just added along with any views parent already had.
    inflater.inflate(R.layout.comp_good_detail_spec, parent);
    return bind(parent);
  }

  @NonNull
  public static CompGoodDetailSpecBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flex_layout;
      // The generic lookup casts to FlexboxLayout on assignment, so a view of another type under
      // this id throws ClassCastException instead of taking the missing-id branch.
      FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = R.id.spec_more;
      ImageView specMore = ViewBindings.findChildViewById(rootView, id);
      if (specMore == null) {
        break missingId;
      }

      id = R.id.spec_more1;
      ImageView specMore1 = ViewBindings.findChildViewById(rootView, id);
      if (specMore1 == null) {
        break missingId;
      }

      return new CompGoodDetailSpecBinding(rootView, flexLayout, specMore, specMore1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
