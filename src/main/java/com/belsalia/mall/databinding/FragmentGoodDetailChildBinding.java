/*
 * Gives typed access to the fragment_good_detail_child layout, whose LinearLayout root holds a
 * single required RecyclerView exposed as rvPic. The inflate methods create the layout and pass
 * its root to bind, which returns a binding when rv_pic is found below the root and throws
 * otherwise.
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

public final class FragmentGoodDetailChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPic;

  private FragmentGoodDetailChildBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPic) {
    this.rootView = rootView;
    this.rvPic = rvPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodDetailChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodDetailChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so root is always the inflated layout and not the parent; a
    // true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_good_detail_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodDetailChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_pic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast.
      return new FragmentGoodDetailChildBinding((LinearLayout) rootView, rvPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when rv_pic is missing, since it is the one id checked, so the message always
    // names that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
