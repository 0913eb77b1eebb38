/*
 * Holds typed references to the views of the fragment_zone_main layout: a TextImageView, a
 * RelativeLayout, a RecyclerView and a TextView under a root LinearLayout. That root is also
 * exposed as llContainer. inflate builds the tree and passes its root to bind. bind finds four
 * children by id in order and throws with the resource name of the first one missing.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.TextImageView;

public final class FragmentZoneMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextImageView btnFilter;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * The view with id ll_good_top must be a RelativeLayout. findChildViewById's result is cast to
   * the assigned type, so a different view class there throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llGoodTop;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  private FragmentZoneMainBinding(@NonNull LinearLayout rootView, @NonNull TextImageView btnFilter,
      @NonNull LinearLayout llContainer, @NonNull RelativeLayout llGoodTop,
      @NonNull RecyclerView rv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.llContainer = llContainer;
    this.llGoodTop = llGoodTop;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZoneMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so getRoot() must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoneMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout parameters; the attach is done separately.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_zone_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoneMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_filter;
      TextImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      // llContainer is the root itself, not a searched child, so the layout's root must be a
      // LinearLayout.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_good_top;
      RelativeLayout llGoodTop = ViewBindings.findChildViewById(rootView, id);
      if (llGoodTop == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same LinearLayout is passed twice, as rootView and as llContainer.
      return new FragmentZoneMainBinding((LinearLayout) rootView, btnFilter, llContainer, llGoodTop,
          rv, tvTitle);
    }
    // id still holds the lookup that failed, e.g. R.id.rv when the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
