/*
 * Binds the benefit center screen layout to typed view references. inflate builds the tree from
 * R.layout.activity_benefit_center, may attach it to a parent, and passes the root to bind. bind
 * finds ten required views by ID and stops at the first absent one with a NullPointerException
 * that names it. The root CoordinatorLayout is kept both as rootView and as the public
 * coordinatorLayout field, so both refer to one object. A new view tree needs a new bind call.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belsalia.mall.R;
import com.belsalia.mall.view.BenfitTopViewComp;
import com.belsalia.mall.view.refresh.PullToRefreshRecyclerView;
import com.belsalia.mall.view.textview.TextImageView;

public final class ActivityBenefitCenterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BenfitTopViewComp benefitComp;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * This is the same object as the private rootView. bind fills it from the root by a cast, not by
   * an ID lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout llGoodTop;

  @NonNull
  public final PullToRefreshRecyclerView refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCurLevel;

  @NonNull
  public final TextImageView tvHelp;

  @NonNull
  public final TextView tvReceiveCount;

  private ActivityBenefitCenterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BenfitTopViewComp benefitComp,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout llGoodTop,
      @NonNull PullToRefreshRecyclerView refreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvCurLevel, @NonNull TextImageView tvHelp,
      @NonNull TextView tvReceiveCount) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.benefitComp = benefitComp;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.llGoodTop = llGoodTop;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvCurLevel = tvCurLevel;
    this.tvHelp = tvHelp;
    this.tvReceiveCount = tvReceiveCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBenefitCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBenefitCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned View is always the layout's own root.
    // Attaching happens on the next lines and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_benefit_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBenefitCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still names the missing view. The first
    // absent view in this order is the one reported, even if later views are missing too.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.benefit_comp;
      BenfitTopViewComp benefitComp = ViewBindings.findChildViewById(rootView, id);
      if (benefitComp == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      // No lookup is done here because the root itself is used, so this step cannot break out. The
      // cast throws ClassCastException if the layout's root is another type.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.ll_good_top;
      LinearLayout llGoodTop = ViewBindings.findChildViewById(rootView, id);
      if (llGoodTop == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PullToRefreshRecyclerView refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_cur_level;
      TextView tvCurLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurLevel == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextImageView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_receive_count;
      TextView tvReceiveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCount == null) {
        break missingId;
      }

      // Reached only if all ten lookups found their views. rootView and coordinatorLayout are
      // given the same object.
      return new ActivityBenefitCenterBinding((CoordinatorLayout) rootView, appBarLayout,
          benefitComp, collapsingToolbarLayout, coordinatorLayout, llGoodTop, refreshLayout,
          toolbar, toolbarTitle, tvCurLevel, tvHelp, tvReceiveCount);
    }
    // getResourceName turns the numeric ID into a readable name, so the exception says which view
    // the layout lacks. For example, R.id.tv_help gives a name ending in id/tv_help.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
