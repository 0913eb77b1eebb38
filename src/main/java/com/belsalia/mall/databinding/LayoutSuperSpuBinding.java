/*
 * Binds the layout_super_spu resource, whose views are inflated directly into a parent the caller
 * supplies. inflate adds the layout's content to that parent and then calls bind on the parent
 * itself, so getRoot returns the caller's container. bind looks up the two SkuItemLayout children
 * and fails on the first one it cannot find.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.ui.goods.spu_view.view.SkuItemLayout;

public final class LayoutSuperSpuBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SkuItemLayout childSpu;

  @NonNull
  public final SkuItemLayout groupSpu;

  private LayoutSuperSpuBinding(@NonNull View rootView, @NonNull SkuItemLayout childSpu,
      @NonNull SkuItemLayout groupSpu) {
    this.rootView = rootView;
    this.childSpu = childSpu;
    this.groupSpu = groupSpu;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuperSpuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check rejects a null parent with the message "parent" before the inflater is
    // used, because this layout has nowhere else to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated views to the parent.
    inflater.inflate(R.layout.layout_super_spu, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSuperSpuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.child_spu;
      SkuItemLayout childSpu = ViewBindings.findChildViewById(rootView, id);
      if (childSpu == null) {
        break missingId;
      }

      id = R.id.group_spu;
      SkuItemLayout groupSpu = ViewBindings.findChildViewById(rootView, id);
      if (groupSpu == null) {
        break missingId;
      }

      // rootView stays an uncast View because it is whatever container the caller passed in, not a
      // view created by this layout.
      return new LayoutSuperSpuBinding(rootView, childSpu, groupSpu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
