/*
 * Binds a counter layout made of a minus button, an editable count and a plus button. Unlike a
 * normal binding, its children are inflated straight into a caller-supplied container, and that
 * container becomes the root. bind can also be called on an existing view tree, and it fails with
 * a named id if any of the three children is absent.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class LayoutCombineCartCounterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnMinus;

  @NonNull
  public final EditText tvCount;

  @NonNull
  public final ImageView tvPlus;

  private LayoutCombineCartCounterBinding(@NonNull View rootView, @NonNull ImageView btnMinus,
      @NonNull EditText tvCount, @NonNull ImageView tvPlus) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.tvCount = tvCount;
    this.tvPlus = tvPlus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCombineCartCounterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here
    // explicitly before inflating into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag adds the layout's children directly to parent.
    inflater.inflate(R.layout.layout_combine_cart_counter, parent);
    // Binds the parent itself, so getRoot returns the caller's container rather than a new view.
    return bind(parent);
  }

  @NonNull
  public static LayoutCombineCartCounterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_minus;
      ImageView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.tv_count;
      EditText tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_plus;
      ImageView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      // No cast is applied, so any View that holds the three children can serve as the root.
      return new LayoutCombineCartCounterBinding(rootView, btnMinus, tvCount, tvPlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
