/*
 * Binds the single required text view of a layout inflated into the caller's parent, which also
 * serves as the root; bind either returns the binding or throws if that view is absent.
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

public final class CompFullDiscountItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvFullDiscountTitle;

  private CompFullDiscountItemBinding(@NonNull View rootView,
      @NonNull TextView tvFullDiscountTitle) {
    this.rootView = rootView;
    this.tvFullDiscountTitle = tvFullDiscountTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompFullDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so the returned binding's root is parent itself.
    inflater.inflate(R.layout.comp_full_discount_item, parent);
    return bind(parent);
  }

  @NonNull
  public static CompFullDiscountItemBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the throw is reached only when tv_full_discount_title is null, and the
    // message then carries that id's resource name.
    missingId: {
      id = R.id.tv_full_discount_title;
      TextView tvFullDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFullDiscountTitle == null) {
        break missingId;
      }

      return new CompFullDiscountItemBinding(rootView, tvFullDiscountTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
