/*
 * Binds a layout with a LinearLayout root and exposes five required descendants: three
 * TextImageViews, a LinearLayout and a PullToRefreshRecyclerView. bind, reached directly or from
 * either inflate overload, finds them in declaration order and constructs the binding only after
 * all five lookups succeed. The first missing one ends the search with a NullPointerException
 * carrying its resource name.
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
import com.belsalia.mall.view.refresh.PullToRefreshRecyclerView;
import com.belsalia.mall.view.textview.TextImageView;

public final class FragmentNewFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextImageView btnFilter;

  @NonNull
  public final TextImageView btnPrice;

  @NonNull
  public final TextImageView btnSale;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final PullToRefreshRecyclerView refreshLayout;

  /**
   * Private, reached only from bind with views that passed their null checks.
   */
  private FragmentNewFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextImageView btnFilter, @NonNull TextImageView btnPrice,
      @NonNull TextImageView btnSale, @NonNull LinearLayout llFilter,
      @NonNull PullToRefreshRecyclerView refreshLayout) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnPrice = btnPrice;
    this.btnSale = btnSale;
    this.llFilter = llFilter;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are made for the root, so its layout_ attributes are not
    // applied and placing the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards gives bind the same root either way; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_new_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewFilterBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // id changes before every lookup, so after a break it names the failing view; with
      // refresh_layout alone missing, the four earlier lookups pass and the error names
      // refresh_layout.
      id = R.id.btn_filter;
      TextImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_price;
      TextImageView btnPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnPrice == null) {
        break missingId;
      }

      id = R.id.btn_sale;
      TextImageView btnSale = ViewBindings.findChildViewById(rootView, id);
      if (btnSale == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PullToRefreshRecyclerView refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentNewFilterBinding((LinearLayout) rootView, btnFilter, btnPrice, btnSale,
          llFilter, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
