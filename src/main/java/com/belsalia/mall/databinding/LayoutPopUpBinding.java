/*
 * Gives typed access to the pop-up layout: a NestedScrollView root and a RecyclerView inside it.
 * Either inflate overload builds the view tree from the layout resource and hands its root to
 * bind. bind can also wrap a tree inflated elsewhere; it checks that the list child is present and
 * then builds the holder. The root itself serves as the scroll container, so getRoot and
 * popContainer return the same object.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class LayoutPopUpBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView popContainer;

  @NonNull
  public final RecyclerView popRv;

  private LayoutPopUpBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView popContainer, @NonNull RecyclerView popRv) {
    this.rootView = rootView;
    this.popContainer = popContainer;
    this.popRv = popRv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root gets no layout params from a parent and is not added to
    // any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, so
    // bind receives that root. The parent only supplies layout params here. When attachToParent is
    // true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopUpBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing child view.
    NestedScrollView popContainer = (NestedScrollView) rootView;

    int id;
    missingId: {
      id = R.id.pop_rv;
      RecyclerView popRv = ViewBindings.findChildViewById(rootView, id);
      if (popRv == null) {
        break missingId;
      }

      return new LayoutPopUpBinding((NestedScrollView) rootView, popContainer, popRv);
    }
    // id still holds the id of the lookup that failed, so for a missing list the message ends with
    // the package-qualified resource name of pop_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
