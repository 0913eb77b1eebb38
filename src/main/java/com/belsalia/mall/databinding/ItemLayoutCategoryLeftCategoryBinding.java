/*
 * Binds item_layout_category_left_category, a LinearLayout root holding a HeightFixedRecyclerView,
 * a title TextView and a plain View. inflate produces the tree, and bind resolves the three
 * children and calls the private constructor, which is the only way an instance is made.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.recyclerview.HeightFixedRecyclerView;

public final class ItemLayoutCategoryLeftCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeightFixedRecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so bind accepts any view class that carries this id.
   */
  @NonNull
  public final View vSelect;

  private ItemLayoutCategoryLeftCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull HeightFixedRecyclerView rv, @NonNull TextView tvTitle, @NonNull View vSelect) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvTitle = tvTitle;
    this.vSelect = vSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCategoryLeftCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCategoryLeftCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_category_left_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCategoryLeftCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rv;
      // The assignment relies on the generic return type of findChildViewById. A view with this id
      // but of another class throws ClassCastException here instead of producing the missing-id
      // error.
      HeightFixedRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_select;
      View vSelect = ViewBindings.findChildViewById(rootView, id);
      if (vSelect == null) {
        break missingId;
      }

      // Casting to LinearLayout means this binding can only wrap a tree whose root element is a
      // LinearLayout. A ConstraintLayout root, as used by the neighbouring item bindings, would
      // fail here.
      return new ItemLayoutCategoryLeftCategoryBinding((LinearLayout) rootView, rv, tvTitle,
          vSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
