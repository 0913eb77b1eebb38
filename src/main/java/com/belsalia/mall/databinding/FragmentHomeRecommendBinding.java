/*
 * Gives typed access to the views of the fragment_home_recommend layout, so callers don't look
 * them up by id again. A caller can inflate the layout through either inflate overload, and both
 * finish in bind, or it can pass an already inflated root straight to bind. bind resolves each
 * required child in a fixed order and stops at the first absent id with an exception. A
 * successfully built instance therefore holds a non-null reference in every field. One field,
 * llTab1, is not a child at all but the root itself.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.ui.home.comp.HomeCategoryComp;
import com.belsalia.mall.ui.home.comp.HomeFirstOrderComp;
import com.belsalia.mall.ui.home.comp.HomeNewUserComp;
import com.belsalia.mall.ui.home.comp.HomePickComp;
import com.belsalia.mall.view.AutoHeightViewPager2;

public final class FragmentHomeRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomePickComp compHomePick;

  @NonNull
  public final HomeCategoryComp compReduction;

  @NonNull
  public final HomeCategoryComp compRetail;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final AutoHeightViewPager2 flVipYes;

  @NonNull
  public final HomeFirstOrderComp homeFirstOrder;

  @NonNull
  public final LinearLayout llCategory;

  /**
   * Filled without a lookup: bind casts the root into this field, so llTab1 and getRoot() always
   * refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final HomeNewUserComp newUserComp;

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null.
   */
  private FragmentHomeRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull HomePickComp compHomePick, @NonNull HomeCategoryComp compReduction,
      @NonNull HomeCategoryComp compRetail, @NonNull FrameLayout flContainer,
      @NonNull AutoHeightViewPager2 flVipYes, @NonNull HomeFirstOrderComp homeFirstOrder,
      @NonNull LinearLayout llCategory, @NonNull LinearLayout llTab1,
      @NonNull HomeNewUserComp newUserComp) {
    this.rootView = rootView;
    this.compHomePick = compHomePick;
    this.compReduction = compReduction;
    this.compRetail = compRetail;
    this.flContainer = flContainer;
    this.flVipYes = flVipYes;
    this.homeFirstOrder = homeFirstOrder;
    this.llCategory = llCategory;
    this.llTab1 = llTab1;
    this.newUserComp = newUserComp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the root's layout params come from
    // no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build suitable layout params for the root.
    // Attaching is left to the explicit addView below, which means a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRecommendBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the first view that
    // was not found.
    int id;
    // Labelled block: a failed lookup breaks out to the throw after the block instead of reaching
    // the constructor.
    missingId: {
      id = R.id.comp_home_pick;
      HomePickComp compHomePick = ViewBindings.findChildViewById(rootView, id);
      if (compHomePick == null) {
        break missingId;
      }

      id = R.id.comp_reduction;
      HomeCategoryComp compReduction = ViewBindings.findChildViewById(rootView, id);
      if (compReduction == null) {
        break missingId;
      }

      id = R.id.comp_retail;
      HomeCategoryComp compRetail = ViewBindings.findChildViewById(rootView, id);
      if (compRetail == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_vip_yes;
      AutoHeightViewPager2 flVipYes = ViewBindings.findChildViewById(rootView, id);
      if (flVipYes == null) {
        break missingId;
      }

      id = R.id.home_first_order;
      HomeFirstOrderComp homeFirstOrder = ViewBindings.findChildViewById(rootView, id);
      if (homeFirstOrder == null) {
        break missingId;
      }

      id = R.id.ll_category;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      // The root is cast here, between the ll_category and new_user_comp lookups. A root that is
      // not a LinearLayout fails at this point with a ClassCastException, before new_user_comp is
      // checked.
      LinearLayout llTab1 = (LinearLayout) rootView;

      id = R.id.new_user_comp;
      HomeNewUserComp newUserComp = ViewBindings.findChildViewById(rootView, id);
      if (newUserComp == null) {
        break missingId;
      }

      return new FragmentHomeRecommendBinding((LinearLayout) rootView, compHomePick, compReduction,
          compRetail, flContainer, flVipYes, homeFirstOrder, llCategory, llTab1, newUserComp);
    }
    // Turns the numeric id into its package:id/name resource name, so the message names the layout
    // id rather than an integer; for example, a missing comp_retail is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
