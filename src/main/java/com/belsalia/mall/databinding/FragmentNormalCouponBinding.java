/*
 * Connects the fragment_normal_coupon layout to typed fields. inflate turns the layout resource
 * into a view tree and hands its root to bind. bind looks up twelve child views by id and passes
 * them, with the root, to the private constructor. The resulting object keeps every lookup result
 * in a public final field, so callers reach each bound view without searching by id again. If the
 * layout lacks any of the twelve ids, bind throws instead of returning a partly filled object.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.refresh.PullToRefreshRecyclerView;
import com.belsalia.mall.view.textview.AwesomeTextView;
import com.belsalia.mall.view.textview.BabushkaText;
import com.belsalia.mall.view.textview.TextImageView;

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * once an object exists.
 */
public final class FragmentNormalCouponBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AwesomeTextView btnCancel;

  @NonNull
  public final TextImageView btnCategory;

  @NonNull
  public final TextImageView btnDeadline;

  @NonNull
  public final TextImageView btnDiscount;

  @NonNull
  public final AwesomeTextView btnMerge;

  @NonNull
  public final AwesomeTextView btnSure;

  @NonNull
  public final LinearLayout llEditMode;

  @NonNull
  public final LinearLayout llMergeTip;

  @NonNull
  public final LinearLayout llNormalModel;

  @NonNull
  public final PullToRefreshRecyclerView refreshLayout;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final BabushkaText tvMergeTip;

  /**
   * Stores the views exactly as bind found them and runs no checks of its own, so it relies on
   * bind having rejected every null.
   */
  private FragmentNormalCouponBinding(@NonNull LinearLayout rootView,
      @NonNull AwesomeTextView btnCancel, @NonNull TextImageView btnCategory,
      @NonNull TextImageView btnDeadline, @NonNull TextImageView btnDiscount,
      @NonNull AwesomeTextView btnMerge, @NonNull AwesomeTextView btnSure,
      @NonNull LinearLayout llEditMode, @NonNull LinearLayout llMergeTip,
      @NonNull LinearLayout llNormalModel, @NonNull PullToRefreshRecyclerView refreshLayout,
      @NonNull RelativeLayout rlFilter, @NonNull BabushkaText tvMergeTip) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCategory = btnCategory;
    this.btnDeadline = btnDeadline;
    this.btnDiscount = btnDiscount;
    this.btnMerge = btnMerge;
    this.btnSure = btnSure;
    this.llEditMode = llEditMode;
    this.llMergeTip = llMergeTip;
    this.llNormalModel = llNormalModel;
    this.refreshLayout = refreshLayout;
    this.rlFilter = rlFilter;
    this.tvMergeTip = tvMergeTip;
  }

  /**
   * Returns the concrete LinearLayout type, so callers need no cast, while the ViewBinding
   * interface only asks for a View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater builds no LayoutParams for the root, so the root's layout_*
   * attributes are dropped; use the three-argument form when the target container is known.
   */
  @NonNull
  public static FragmentNormalCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNormalCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams that match that container;
    // attachToRoot stays false, and any attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_normal_coupon, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup runs after the optional addView, so if bind throws, the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNormalCouponBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the one that was not found.
    int id;
    // The lookups run in field order and the first absent id ends the search, so only one missing
    // id is reported even when several are absent.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches below rootView, and its result is cast to the declared type at
      // this assignment. A view with the right id but a different class therefore raises
      // ClassCastException here rather than coming back null.
      AwesomeTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_category;
      TextImageView btnCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnCategory == null) {
        break missingId;
      }

      id = R.id.btn_deadline;
      TextImageView btnDeadline = ViewBindings.findChildViewById(rootView, id);
      if (btnDeadline == null) {
        break missingId;
      }

      id = R.id.btn_discount;
      TextImageView btnDiscount = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscount == null) {
        break missingId;
      }

      id = R.id.btn_merge;
      AwesomeTextView btnMerge = ViewBindings.findChildViewById(rootView, id);
      if (btnMerge == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      AwesomeTextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ll_edit_mode;
      LinearLayout llEditMode = ViewBindings.findChildViewById(rootView, id);
      if (llEditMode == null) {
        break missingId;
      }

      id = R.id.ll_merge_tip;
      LinearLayout llMergeTip = ViewBindings.findChildViewById(rootView, id);
      if (llMergeTip == null) {
        break missingId;
      }

      id = R.id.ll_normal_model;
      LinearLayout llNormalModel = ViewBindings.findChildViewById(rootView, id);
      if (llNormalModel == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PullToRefreshRecyclerView refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_filter;
      RelativeLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.tv_merge_tip;
      BabushkaText tvMergeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMergeTip == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; any other root type
      // fails here with ClassCastException, even after all twelve lookups have succeeded.
      return new FragmentNormalCouponBinding((LinearLayout) rootView, btnCancel, btnCategory,
          btnDeadline, btnDiscount, btnMerge, btnSure, llEditMode, llMergeTip, llNormalModel,
          refreshLayout, rlFilter, tvMergeTip);
    }
    // getResourceName gives the full package:type/entry form. For example, if btn_merge were the
    // first absent view after four found ones, the message would end in id/btn_merge.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers get either a fully bound object or none at
    // all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
