/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent. inflate adds the
 * layout's views to that parent and then binds the parent itself as root. bind looks up three
 * views by id and throws with the first missing id's name. No overload works without a parent.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class FullDiscountTagTabBinding implements ViewBinding {
  /**
   * This is the container given to inflate (or to bind), not a view of this layout; getRoot
   * returns it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvTabSubTitle;

  @NonNull
  public final TextView tvTabTitle;

  private FullDiscountTagTabBinding(@NonNull View rootView, @NonNull LinearLayout llContainer,
      @NonNull TextView tvTabSubTitle, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvTabSubTitle = tvTabSubTitle;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FullDiscountTagTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time. A null parent is rejected here with the
    // parameter name as the message, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because parent is non-null.
    inflater.inflate(R.layout.full_discount_tag_tab, parent);
    // Binds from parent, since the layout's views now live under it.
    return bind(parent);
  }

  @NonNull
  public static FullDiscountTagTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search, so after a break it names the first view that was not found.
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_tab_sub_title;
      TextView tvTabSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so any View type is accepted as root.
      return new FullDiscountTagTabBinding(rootView, llContainer, tvTabSubTitle, tvTabTitle);
    }
    // For example, if tv_tab_title is missing, the message ends with the resource name of
    // R.id.tv_tab_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
