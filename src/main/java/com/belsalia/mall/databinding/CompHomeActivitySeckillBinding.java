/*
 * Wraps the comp_home_activity_seckill layout, whose views are inflated straight into an existing
 * parent, in one object that holds typed references to its five required children: a toolbar
 * ConstraintLayout, a HomeCountDownComp, two ImageViews and a RecyclerView. inflate must be handed
 * the container, because it attaches the layout there and then calls bind on that same container.
 * bind resolves the children one after another in a fixed order and stops at the first missing
 * one.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.ui.home.comp.HomeCountDownComp;

public final class CompHomeActivitySeckillBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final HomeCountDownComp homeCountdown;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivToolbar;

  @NonNull
  public final RecyclerView rvSeckill;

  private CompHomeActivitySeckillBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull HomeCountDownComp homeCountdown,
      @NonNull ImageView ivMore, @NonNull ImageView ivToolbar, @NonNull RecyclerView rvSeckill) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.homeCountdown = homeCountdown;
    this.ivMore = ivMore;
    this.ivToolbar = ivToolbar;
    this.rvSeckill = rvSeckill;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompHomeActivitySeckillBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated @NonNull, but annotations are not enforced at run time, so this
    // check gives a clear NullPointerException instead of failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.comp_home_activity_seckill, parent);
    return bind(parent);
  }

  @NonNull
  public static CompHomeActivitySeckillBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before looking it up, so when a lookup returns null the break
    // leaves id holding exactly the id that failed; for example, if iv_more is absent the error
    // names iv_more, and iv_toolbar and rv_seckill are never searched.
    missingId: {
      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.home_countdown;
      HomeCountDownComp homeCountdown = ViewBindings.findChildViewById(rootView, id);
      if (homeCountdown == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_toolbar;
      ImageView ivToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbar == null) {
        break missingId;
      }

      id = R.id.rv_seckill;
      RecyclerView rvSeckill = ViewBindings.findChildViewById(rootView, id);
      if (rvSeckill == null) {
        break missingId;
      }

      return new CompHomeActivitySeckillBinding(rootView, clToolbar, homeCountdown, ivMore,
          ivToolbar, rvSeckill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
