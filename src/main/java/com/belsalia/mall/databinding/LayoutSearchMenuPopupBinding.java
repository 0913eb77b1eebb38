/*
 * Gives typed access to the search menu pop-up: a LinearLayout root, which also serves as
 * llContainer, and a RecyclerView for tags. Either inflate overload builds the tree and passes its
 * root to bind. bind casts the root and then requires the list child, throwing with that child's
 * resource name if it is missing.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class LayoutSearchMenuPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvTag;

  private LayoutSearchMenuPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView rvTag) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.rvTag = rvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchMenuPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchMenuPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the layout's own root is what gets bound. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_search_menu_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchMenuPopupBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing child view.
    LinearLayout llContainer = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.rv_tag;
      // If no view below the root has rv_tag, id keeps that value and the error below names it.
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      return new LayoutSearchMenuPopupBinding((LinearLayout) rootView, llContainer, rvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the package-qualified name of rv_tag.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
