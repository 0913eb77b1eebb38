/*
 * Binds a text view, an image view and a second text view from a layout inflated into the caller's
 * parent, which becomes the binding's root. bind finds each field by id in a fixed order, and the
 * first id with no view ends binding with an exception naming it.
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

public final class CompGoodMaterialTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnCopyDesc;

  @NonNull
  public final ImageView ivDesc;

  @NonNull
  public final TextView tvMaterialDesc;

  private CompGoodMaterialTextBinding(@NonNull View rootView, @NonNull TextView btnCopyDesc,
      @NonNull ImageView ivDesc, @NonNull TextView tvMaterialDesc) {
    this.rootView = rootView;
    this.btnCopyDesc = btnCopyDesc;
    this.ivDesc = ivDesc;
    this.tvMaterialDesc = tvMaterialDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompGoodMaterialTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.comp_good_material_text, parent);
    // The two-argument inflate attaches to parent, so the binding's root is parent rather than a
    // new top-level view.
    return bind(parent);
  }

  @NonNull
  public static CompGoodMaterialTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_copy_desc;
      // btnCopyDesc is typed as TextView, so whatever view holds this id must be a TextView or the
      // assignment's cast throws ClassCastException.
      TextView btnCopyDesc = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyDesc == null) {
        break missingId;
      }

      id = R.id.iv_desc;
      ImageView ivDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivDesc == null) {
        break missingId;
      }

      id = R.id.tv_material_desc;
      TextView tvMaterialDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialDesc == null) {
        break missingId;
      }

      return new CompGoodMaterialTextBinding(rootView, btnCopyDesc, ivDesc, tvMaterialDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
