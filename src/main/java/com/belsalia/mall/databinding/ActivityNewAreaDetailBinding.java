/*
 * Binds layout activity_new_area_detail to seventeen typed public fields. These include the app
 * bar and toolbar pieces, four TextImageView buttons, two NewAreaRuleComp views, containers, a
 * PullToRefreshRecyclerView and the title and name texts. Either inflate overload builds the tree
 * and passes its root to bind. bind looks up sixteen children by id in field-name order and takes
 * the root itself by cast. The first absent child aborts the labeled block and leads to a
 * NullPointerException naming that id; a child of the wrong type fails with ClassCastException at
 * its assignment.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belsalia.mall.R;
import com.belsalia.mall.ui.goods.area.NewAreaRuleComp;
import com.belsalia.mall.view.refresh.PullToRefreshRecyclerView;
import com.belsalia.mall.view.textview.TextImageView;

public final class ActivityNewAreaDetailBinding implements ViewBinding {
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
  public final TextImageView btnSale;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final NewAreaRuleComp compAreaRuleDiscount;

  @NonNull
  public final NewAreaRuleComp compAreaRulePresent;

  /**
   * The same object as rootView, because bind obtains it by casting the root instead of by id
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout llRule;

  @NonNull
  public final LinearLayout llSelect;

  /**
   * Declared as ConstraintLayout, so the view found under id ll_top must be one; the result of
   * findChildViewById is cast to this type when assigned.
   */
  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final PullToRefreshRecyclerView refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextImageView tvDeadLine;

  @NonNull
  public final TextView tvNewAreaName;

  /**
   * Private, so only bind creates instances. Argument order matches field order, and a swap of two
   * same-typed arguments here would compile but misassign fields.
   */
  private ActivityNewAreaDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextImageView btnBrand,
      @NonNull TextImageView btnCategory, @NonNull TextImageView btnPrice,
      @NonNull TextImageView btnSale, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull NewAreaRuleComp compAreaRuleDiscount, @NonNull NewAreaRuleComp compAreaRulePresent,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout llRule,
      @NonNull LinearLayout llSelect, @NonNull ConstraintLayout llTop,
      @NonNull PullToRefreshRecyclerView refreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextImageView tvDeadLine,
      @NonNull TextView tvNewAreaName) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBrand = btnBrand;
    this.btnCategory = btnCategory;
    this.btnPrice = btnPrice;
    this.btnSale = btnSale;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.compAreaRuleDiscount = compAreaRuleDiscount;
    this.compAreaRulePresent = compAreaRulePresent;
    this.coordinatorLayout = coordinatorLayout;
    this.llRule = llRule;
    this.llSelect = llSelect;
    this.llTop = llTop;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvDeadLine = tvDeadLine;
    this.tvNewAreaName = tvNewAreaName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAreaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAreaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that only the explicit addView attaches. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_area_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAreaDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break always leaves id pointing at the missing
    // view. For example, if only tv_dead_line were absent, the fourteen earlier lookups succeed,
    // the break skips tv_new_area_name, and the message names tv_dead_line.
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

      id = R.id.btn_sale;
      TextImageView btnSale = ViewBindings.findChildViewById(rootView, id);
      if (btnSale == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.comp_area_rule_discount;
      // Both rule components share the type NewAreaRuleComp and are told apart only by id.
      // Exchanging their ids in the layout would still bind, with the discount and present fields
      // swapped.
      NewAreaRuleComp compAreaRuleDiscount = ViewBindings.findChildViewById(rootView, id);
      if (compAreaRuleDiscount == null) {
        break missingId;
      }

      id = R.id.comp_area_rule_present;
      NewAreaRuleComp compAreaRulePresent = ViewBindings.findChildViewById(rootView, id);
      if (compAreaRulePresent == null) {
        break missingId;
      }

      // Taken from the root by cast; a root of another type fails here with ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.ll_rule;
      LinearLayout llRule = ViewBindings.findChildViewById(rootView, id);
      if (llRule == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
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

      id = R.id.tv_dead_line;
      TextImageView tvDeadLine = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadLine == null) {
        break missingId;
      }

      id = R.id.tv_new_area_name;
      TextView tvNewAreaName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAreaName == null) {
        break missingId;
      }

      // The root is cast once more for the private field, so getRoot and coordinatorLayout return
      // the same object.
      return new ActivityNewAreaDetailBinding((CoordinatorLayout) rootView, appBarLayout, btnBrand,
          btnCategory, btnPrice, btnSale, collapsingToolbarLayout, compAreaRuleDiscount,
          compAreaRulePresent, coordinatorLayout, llRule, llSelect, llTop, refreshLayout, toolbar,
          toolbarTitle, tvDeadLine, tvNewAreaName);
    }
    // Resolves the integer id to a name of the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
