/*
 * Binds common_filter_panel into a caller-supplied parent ViewGroup and exposes a FrameLayout
 * container and a plain View named mask. inflate adds the layout's views to parent and binds
 * parent as the root. bind can also be called on an existing root, and throws a
 * NullPointerException naming the first of container or mask it cannot find.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class CommonFilterPanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Typed as a plain View, so only View methods are available through this field.
   */
  @NonNull
  public final View mask;

  private CommonFilterPanelBinding(@NonNull View rootView, @NonNull FrameLayout container,
      @NonNull View mask) {
    this.rootView = rootView;
    this.container = container;
    this.mask = mask;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFilterPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent because a non-null root is passed without an attach flag.
    inflater.inflate(R.layout.common_filter_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonFilterPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is looked up first, so when both ids are missing the error names container.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      return new CommonFilterPanelBinding(rootView, container, mask);
    }
    // id holds whichever lookup failed, container or mask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
