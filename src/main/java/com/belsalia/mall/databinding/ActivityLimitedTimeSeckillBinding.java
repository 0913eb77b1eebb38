/*
 * Wraps the activity_limited_time_seckill layout, exposing thirteen child views plus the
 * ConstraintLayout root through typed final fields. inflate creates the view tree and always
 * delegates to bind. bind resolves each child in a fixed order, stops at the first one that is
 * absent and throws a NullPointerException naming it. Only a fully resolved set reaches the
 * private constructor, so callers can use every field without null checks.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.refresh.PullToRefreshRecyclerView;
import com.belsalia.mall.view.textview.MoneyTextView;

public final class ActivityLimitedTimeSeckillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final FrameLayout flToolBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCountDown;

  @NonNull
  public final LinearLayout llRefreshContainer;

  /**
   * Typed as PullToRefreshRecyclerView, so the view with id refresh_layout must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final PullToRefreshRecyclerView refreshLayout;

  @NonNull
  public final TextView tvDayText;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTotalLabel;

  /**
   * Likewise the view with id tv_total_price must be a MoneyTextView; a plain TextView there fails
   * the assignment in bind.
   */
  @NonNull
  public final MoneyTextView tvTotalPrice;

  private ActivityLimitedTimeSeckillBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull ConstraintLayout clFooter,
      @NonNull FrameLayout flToolBar, @NonNull ImageView ivBack,
      @NonNull LinearLayout llCountDown, @NonNull LinearLayout llRefreshContainer,
      @NonNull PullToRefreshRecyclerView refreshLayout, @NonNull TextView tvDayText,
      @NonNull TextView tvHour, @NonNull TextView tvMinute, @NonNull TextView tvSecond,
      @NonNull TextView tvTotalLabel, @NonNull MoneyTextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clFooter = clFooter;
    this.flToolBar = flToolBar;
    this.ivBack = ivBack;
    this.llCountDown = llCountDown;
    this.llRefreshContainer = llRefreshContainer;
    this.refreshLayout = refreshLayout;
    this.tvDayText = tvDayText;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
    this.tvTotalLabel = tvTotalLabel;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLimitedTimeSeckillBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no parent until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLimitedTimeSeckillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false for attach lets the inflater fit the root to parent
    // without adding it; the addView below then attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_limited_time_seckill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLimitedTimeSeckillBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id names the missing view.
    int id;
    // Lookups follow field order, which is also the order errors are reported in: with both
    // tv_hour and tv_second absent, the break comes at tv_hour and tv_second is never searched.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById is generic, so the check that btn_submit really is a TextView happens at
      // this assignment and fails with ClassCastException rather than through missingId.
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_footer;
      ConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      id = R.id.fl_tool_bar;
      FrameLayout flToolBar = ViewBindings.findChildViewById(rootView, id);
      if (flToolBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_count_down;
      LinearLayout llCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llCountDown == null) {
        break missingId;
      }

      id = R.id.ll_refresh_container;
      LinearLayout llRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRefreshContainer == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PullToRefreshRecyclerView refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_day_text;
      TextView tvDayText = ViewBindings.findChildViewById(rootView, id);
      if (tvDayText == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_total_label;
      TextView tvTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      MoneyTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type is reported only after all thirteen
      // children are found.
      return new ActivityLimitedTimeSeckillBinding((ConstraintLayout) rootView, btnSubmit,
          clFooter, flToolBar, ivBack, llCountDown, llRefreshContainer, refreshLayout, tvDayText,
          tvHour, tvMinute, tvSecond, tvTotalLabel, tvTotalPrice);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable identifier for the id assigned last above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
