/*
 * Wraps content of layout_backend_month_summary_comp that is inflated straight into a parent the
 * caller supplies. That parent becomes the binding root, so the root is typed View, and there is
 * no inflate without a parent. bind then finds two ImageViews, two LinearLayouts and four
 * TextViews below the root and fails on the first one missing. The same bind also serves a
 * container that already holds these views.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class LayoutBackendMonthSummaryCompBinding implements ViewBinding {
  /**
   * rootView is the container passed to inflate or bind, not a view made from the layout, so
   * getRoot returns a view the caller already had.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCategoryCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotalCount;

  private LayoutBackendMonthSummaryCompBinding(@NonNull View rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivRight, @NonNull LinearLayout linear1,
      @NonNull LinearLayout linear2, @NonNull TextView tvAmount, @NonNull TextView tvCategoryCount,
      @NonNull TextView tvName, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivRight = ivRight;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.tvAmount = tvAmount;
    this.tvCategoryCount = tvCategoryCount;
    this.tvName = tvName;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBackendMonthSummaryCompBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent whenever parent is non-null, so the layout's
    // views are added to parent here. Calling this twice on one parent adds a second set.
    inflater.inflate(R.layout.layout_backend_month_summary_comp, parent);
    // bind searches parent because the inflated views now sit inside it. Other children parent
    // already had are searched as well.
    return bind(parent);
  }

  @NonNull
  public static LayoutBackendMonthSummaryCompBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is stored before each search, so the thrown message names the first of the eight
      // IDs, in this order, that is absent.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_category_count;
      TextView tvCategoryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View is accepted as the root, unlike the
      // bindings above that cast to a layout class.
      return new LayoutBackendMonthSummaryCompBinding(rootView, ivIcon, ivRight, linear1, linear2,
          tvAmount, tvCategoryCount, tvName, tvTotalCount);
    }
    // Reached only after a break, when id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
