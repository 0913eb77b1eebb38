/*
 * Holds typed references to the required views of the fragment_vip_quick layout: four
 * TextImageView buttons, a RoundCornerProgressBar, several TextViews, a PullToRefreshRecyclerView
 * and their containers. inflate builds the view tree and passes its root to bind. bind searches
 * for fourteen children by id in a fixed order and either builds the holder or throws naming the
 * first id it did not find. A fifteenth field, coordinatorLayout, is not searched for; it is the
 * root view cast to CoordinatorLayout.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.appbar.AppBarLayout;
import com.belsalia.mall.R;
import com.belsalia.mall.view.refresh.PullToRefreshRecyclerView;
import com.belsalia.mall.view.textview.TextImageView;

public final class FragmentVipQuickBinding implements ViewBinding {
  /**
   * Returned by getRoot. The same object is also exposed through the public coordinatorLayout
   * field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextImageView btnBrand;

  @NonNull
  public final TextImageView btnCategory;

  @NonNull
  public final TextImageView btnPrice;

  @NonNull
  public final TextImageView btnSales;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final RoundCornerProgressBar progress;

  @NonNull
  public final PullToRefreshRecyclerView refreshLayout;

  @NonNull
  public final TextView tvCurAmount;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvTargetAmount;

  @NonNull
  public final TextView tvUpdateCondition;

  /**
   * Private, so instances come only from bind, which supplies a non-null view for every parameter.
   */
  private FragmentVipQuickBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextImageView btnBrand,
      @NonNull TextImageView btnCategory, @NonNull TextImageView btnPrice,
      @NonNull TextImageView btnSales, @NonNull ConstraintLayout clContainer,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView ivVipLevel,
      @NonNull LinearLayout llSelect, @NonNull RoundCornerProgressBar progress,
      @NonNull PullToRefreshRecyclerView refreshLayout, @NonNull TextView tvCurAmount,
      @NonNull TextView tvOr, @NonNull TextView tvTargetAmount,
      @NonNull TextView tvUpdateCondition) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBrand = btnBrand;
    this.btnCategory = btnCategory;
    this.btnPrice = btnPrice;
    this.btnSales = btnSales;
    this.clContainer = clContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.ivVipLevel = ivVipLevel;
    this.llSelect = llSelect;
    this.progress = progress;
    this.refreshLayout = refreshLayout;
    this.tvCurAmount = tvCurAmount;
    this.tvOr = tvOr;
    this.tvTargetAmount = tvTargetAmount;
    this.tvUpdateCondition = tvUpdateCondition;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipQuickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout parameters suited to it. Attaching stays
    // false here and is done explicitly below; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_vip_quick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipQuickBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it still holds the id of the view that
    // came back null. Checks stop at the first failure, so later views are not searched.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_brand;
      TextImageView btnBrand = ViewBindings.findChildViewById(rootView, id);
      if (btnBrand == null) {
        break missingId;
      }

      id = R.id.btn_category;
      TextImageView btnCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnCategory == null) {
        break missingId;
      }

      id = R.id.btn_price;
      TextImageView btnPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnPrice == null) {
        break missingId;
      }

      id = R.id.btn_sales;
      TextImageView btnSales = ViewBindings.findChildViewById(rootView, id);
      if (btnSales == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // The root itself stands for this field, so the layout's root must be a CoordinatorLayout,
      // or this cast throws ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.iv_vip_level;
      ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.progress;
      RoundCornerProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PullToRefreshRecyclerView refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_cur_amount;
      TextView tvCurAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurAmount == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tv_target_amount;
      TextView tvTargetAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetAmount == null) {
        break missingId;
      }

      id = R.id.tv_update_condition;
      TextView tvUpdateCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateCondition == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The argument order must match the
      // private constructor; swapping two views of the same type, such as two TextViews, would
      // still compile but wire the wrong widgets to the fields.
      return new FragmentVipQuickBinding((CoordinatorLayout) rootView, appBarLayout, btnBrand,
          btnCategory, btnPrice, btnSales, clContainer, coordinatorLayout, ivVipLevel, llSelect,
          progress, refreshLayout, tvCurAmount, tvOr, tvTargetAmount, tvUpdateCondition);
    }
    // For example, if ll_select is absent, id holds R.id.ll_select here. The message becomes the
    // fixed prefix followed by that id's resource name, in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
