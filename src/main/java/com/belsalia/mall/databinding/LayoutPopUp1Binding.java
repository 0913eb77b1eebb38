/*
 * Binds the layout_pop_up1 layout: a ConstraintLayout root, exposed both through getRoot and as
 * popContainer, plus a RecyclerView, popRv. The inflate overloads inflate unattached, add to
 * parent on request, then call bind. bind takes popContainer from the root itself and looks up
 * only popRv, so its error path can only report pop_rv.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class LayoutPopUp1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout popContainer;

  @NonNull
  public final RecyclerView popRv;

  private LayoutPopUp1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout popContainer, @NonNull RecyclerView popRv) {
    this.rootView = rootView;
    this.popContainer = popContainer;
    this.popRv = popRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopUp1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopUp1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pop_up1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopUp1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // popContainer is the root itself; because findChildViewById searches only below the root,
      // it is cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any lookup.
      ConstraintLayout popContainer = (ConstraintLayout) rootView;

      id = R.id.pop_rv;
      RecyclerView popRv = ViewBindings.findChildViewById(rootView, id);
      if (popRv == null) {
        break missingId;
      }

      // The root and popContainer are the same object, so this second cast always succeeds once
      // the first has.
      return new LayoutPopUp1Binding((ConstraintLayout) rootView, popContainer, popRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
