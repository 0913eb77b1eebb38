/*
 * Binds combine_tag_tab by inflating it straight into a caller-supplied parent and treating that
 * parent as the binding's root. bind then finds the TextView with id tv_tab_title under the root
 * and throws a NullPointerException with the id name if it is missing.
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

public final class CombineTagTabBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever container the caller passed, not a view created by
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTabTitle;

  private CombineTagTabBinding(@NonNull View rootView, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CombineTagTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // its own message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root adds the layout's views to parent. bind then
    // searches parent, so getRoot returns the caller's container.
    inflater.inflate(R.layout.combine_tag_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static CombineTagTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      return new CombineTagTabBinding(rootView, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
