/*
 * Holds direct references to the views of the fragment_home_activity layout so callers reach them
 * as typed fields instead of looking each one up. Callers either inflate the layout or bind a view
 * tree that already exists; both paths end in bind, which resolves each child view once and hands
 * them to the private constructor. A binding is built only when all eight child views are found,
 * so every public field is non-null for the object's lifetime. Any absent view stops binding with
 * an exception that names that view's resource.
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
import com.belsalia.mall.ui.home.comp.ActivityNewComp;
import com.belsalia.mall.ui.home.comp.HomeActivityCombineComp;
import com.belsalia.mall.ui.home.comp.HomeActivitySeckillComp;
import com.belsalia.mall.ui.home.comp.HomeCategoryComp;

public final class FragmentHomeActivityBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the passed root to that class; a root of any other
   * type fails with a ClassCastException before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeActivityCombineComp compHomeCombine;

  @NonNull
  public final HomeActivitySeckillComp compHomeSeckill;

  @NonNull
  public final ActivityNewComp compLimitSale;

  /**
   * Shares its class with compManzeng; the two are told apart only by their layout IDs,
   * comp_manjian and comp_manzeng.
   */
  @NonNull
  public final HomeCategoryComp compManjian;

  @NonNull
  public final HomeCategoryComp compManzeng;

  @NonNull
  public final ActivityNewComp compTrial;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llActivity;

  private FragmentHomeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull HomeActivityCombineComp compHomeCombine,
      @NonNull HomeActivitySeckillComp compHomeSeckill, @NonNull ActivityNewComp compLimitSale,
      @NonNull HomeCategoryComp compManjian, @NonNull HomeCategoryComp compManzeng,
      @NonNull ActivityNewComp compTrial, @NonNull FrameLayout flContainer,
      @NonNull LinearLayout llActivity) {
    this.rootView = rootView;
    this.compHomeCombine = compHomeCombine;
    this.compHomeSeckill = compHomeSeckill;
    this.compLimitSale = compLimitSale;
    this.compManjian = compManjian;
    this.compManzeng = compManzeng;
    this.compTrial = compTrial;
    this.flContainer = flContainer;
    this.llActivity = llActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater does not resolve the XML root's layout parameters against
   * any container, and nothing is attached.
   */
  @NonNull
  public static FragmentHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root rather than the parent;
    // the parent only supplies layout parameters, and attaching is done by hand below when asked.
    View root = inflater.inflate(R.layout.fragment_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Views are checked in the fixed order below, so the first absent one decides the report: if
    // comp_home_combine is found but comp_home_seckill is not, id still holds
    // R.id.comp_home_seckill when the block is left, and the exception names that resource.
    missingId: {
      id = R.id.comp_home_combine;
      HomeActivityCombineComp compHomeCombine = ViewBindings.findChildViewById(rootView, id);
      if (compHomeCombine == null) {
        break missingId;
      }

      id = R.id.comp_home_seckill;
      HomeActivitySeckillComp compHomeSeckill = ViewBindings.findChildViewById(rootView, id);
      if (compHomeSeckill == null) {
        break missingId;
      }

      id = R.id.comp_limit_sale;
      ActivityNewComp compLimitSale = ViewBindings.findChildViewById(rootView, id);
      if (compLimitSale == null) {
        break missingId;
      }

      id = R.id.comp_manjian;
      HomeCategoryComp compManjian = ViewBindings.findChildViewById(rootView, id);
      if (compManjian == null) {
        break missingId;
      }

      id = R.id.comp_manzeng;
      HomeCategoryComp compManzeng = ViewBindings.findChildViewById(rootView, id);
      if (compManzeng == null) {
        break missingId;
      }

      id = R.id.comp_trial;
      ActivityNewComp compTrial = ViewBindings.findChildViewById(rootView, id);
      if (compTrial == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ll_activity;
      LinearLayout llActivity = ViewBindings.findChildViewById(rootView, id);
      if (llActivity == null) {
        break missingId;
      }

      return new FragmentHomeActivityBinding((LinearLayout) rootView, compHomeCombine,
          compHomeSeckill, compLimitSale, compManjian, compManzeng, compTrial, flContainer,
          llActivity);
    }
    // Reached only after a break, with id holding the ID that failed; getResourceName turns it
    // into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
