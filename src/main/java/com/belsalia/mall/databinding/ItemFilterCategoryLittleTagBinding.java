/*
 * Binds the item_filter_category_little_tag layout: a FrameLayout root with a single text view.
 * inflate builds it and bind finds the tv child, throws if it is absent, and wraps root and child
 * in the binding.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class ItemFilterCategoryLittleTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tv;

  private ItemFilterCategoryLittleTagBinding(@NonNull FrameLayout rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterCategoryLittleTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tag is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterCategoryLittleTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the tag root itself; attaching, if asked, is
    // done just below.
    View root = inflater.inflate(R.layout.item_filter_category_little_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterCategoryLittleTagBinding bind(@NonNull View rootView) {
    // This binding shares the id tv with ItemFilterTagBinding. The root cast below differs,
    // FrameLayout here and LinearLayout there, so binding the wrong layout fails with
    // ClassCastException.
    int id = R.id.tv;
    TextView tv = ViewBindings.findChildViewById(rootView, id);
    if (tv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // This cast throws if the root is not a FrameLayout.
    return new ItemFilterCategoryLittleTagBinding((FrameLayout) rootView, tv);
  }
}
