/*
 * Binds the layout_title_search_no_edit resource, which has a LinearLayout root and an
 * AnimatedTextView. The inflate overloads end in bind, which exposes the root both through getRoot
 * and as llSearch. bind looks up only the AnimatedTextView and throws a NullPointerException
 * naming its id when the view is absent.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.AnimatedTextView;

public final class LayoutTitleSearchNoEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final AnimatedTextView tvSearchNoEdit;

  private LayoutTitleSearchNoEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSearch, @NonNull AnimatedTextView tvSearchNoEdit) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.tvSearchNoEdit = tvSearchNoEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleSearchNoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleSearchNoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView returns the inflated root itself. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_title_search_no_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleSearchNoEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a LinearLayout therefore fails with
      // ClassCastException ahead of any missing-id error, and llSearch is the same object as
      // rootView.
      LinearLayout llSearch = (LinearLayout) rootView;

      id = R.id.tv_search_no_edit;
      AnimatedTextView tvSearchNoEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNoEdit == null) {
        break missingId;
      }

      return new LayoutTitleSearchNoEditBinding((LinearLayout) rootView, llSearch, tvSearchNoEdit);
    }
    // tv_search_no_edit is the only lookup that can break here, so it is always the id named in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
