/*
 * Binds the layout_new_user_up layout (three goods images and a buy text view) into one holder.
 * inflate puts the layout's views into the required parent and binds with parent as the root, so
 * the holder has no separate root view of its own. bind looks up ivGoods1, ivGoods2, ivGoods3 and
 * tvGoBuy in that order and stops at the first one that is missing.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class LayoutNewUserUpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivGoods1;

  @NonNull
  public final ImageView ivGoods2;

  @NonNull
  public final ImageView ivGoods3;

  @NonNull
  public final TextView tvGoBuy;

  private LayoutNewUserUpBinding(@NonNull View rootView, @NonNull ImageView ivGoods1,
      @NonNull ImageView ivGoods2, @NonNull ImageView ivGoods3, @NonNull TextView tvGoBuy) {
    this.rootView = rootView;
    this.ivGoods1 = ivGoods1;
    this.ivGoods2 = ivGoods2;
    this.ivGoods3 = ivGoods3;
    this.tvGoBuy = tvGoBuy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewUserUpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this check throws NullPointerException
    // with the message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_new_user_up, parent);
    // Searching from parent also reaches any earlier children of parent that reuse these IDs;
    // findChildViewById returns the first match in child order.
    return bind(parent);
  }

  @NonNull
  public static LayoutNewUserUpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_goods_1;
      ImageView ivGoods1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods1 == null) {
        break missingId;
      }

      id = R.id.iv_goods_2;
      ImageView ivGoods2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods2 == null) {
        break missingId;
      }

      id = R.id.iv_goods_3;
      ImageView ivGoods3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods3 == null) {
        break missingId;
      }

      id = R.id.tv_go_buy;
      TextView tvGoBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBuy == null) {
        break missingId;
      }

      return new LayoutNewUserUpBinding(rootView, ivGoods1, ivGoods2, ivGoods3, tvGoBuy);
    }
    // For example, if ivGoods3 is missing, the first two lookups pass and the message ends with
    // the resource name of iv_goods_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
