/*
 * Binds common_filter_option, whose views are added directly into a parent ViewGroup; the parent
 * then acts as the root. The single required child is a TextImageView with id btn_tv, and bind
 * throws a NullPointerException naming that id when it is not found.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.TextImageView;

public final class CommonFilterOptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextImageView btnTv;

  private CommonFilterOptionBinding(@NonNull View rootView, @NonNull TextImageView btnTv) {
    this.rootView = rootView;
    this.btnTv = btnTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation alone does not stop a null argument at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root and no attach flag attaches the inflated views to parent.
    inflater.inflate(R.layout.common_filter_option, parent);
    // Binding parent rather than the value inflate returns keeps the root equal to the container
    // passed in.
    return bind(parent);
  }

  @NonNull
  public static CommonFilterOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_tv;
      TextImageView btnTv = ViewBindings.findChildViewById(rootView, id);
      if (btnTv == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new CommonFilterOptionBinding(rootView, btnTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
