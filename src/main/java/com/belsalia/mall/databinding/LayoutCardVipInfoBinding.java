/*
 * Binds layout layout_card_vip_info, whose FrameLayout root is also exposed as flRoot. Below it
 * are two ImageViews, a RoundCornerProgressBar and four TextViews. inflate builds or attaches the
 * tree and passes it to bind. bind casts the root first, then looks up each child in order, and
 * either builds the binding or throws naming the first missing ID.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.belsalia.mall.R;

public final class LayoutCardVipInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * flRoot is the same object as rootView, because bind takes it by casting the root instead of
   * searching for it. getRoot() and flRoot therefore return one view.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivRoot;

  @NonNull
  public final ImageView ivVipLevelName;

  /**
   * Typed with the RoundCornerProgressBar class from an outside library. A view with ID progress
   * of another class makes bind throw ClassCastException.
   */
  @NonNull
  public final RoundCornerProgressBar progress;

  @NonNull
  public final TextView tvBenefitDetail;

  @NonNull
  public final TextView tvNextNum;

  /**
   * tvNowNum and tvNextNum are distinct views with IDs tv_now_num and tv_next_num. Both must be
   * present in the layout.
   */
  @NonNull
  public final TextView tvNowNum;

  @NonNull
  public final TextView tvTips;

  private LayoutCardVipInfoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivRoot, @NonNull ImageView ivVipLevelName,
      @NonNull RoundCornerProgressBar progress, @NonNull TextView tvBenefitDetail,
      @NonNull TextView tvNextNum, @NonNull TextView tvNowNum, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivRoot = ivRoot;
    this.ivVipLevelName = ivVipLevelName;
    this.progress = progress;
    this.tvBenefitDetail = tvBenefitDetail;
    this.tvNextNum = tvNextNum;
    this.tvNowNum = tvNowNum;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching is decided by attachToParent below.
    View root = inflater.inflate(R.layout.layout_card_vip_info, parent, false);
    // With attachToParent true and parent null, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardVipInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before a missing ID could be reported.
      FrameLayout flRoot = (FrameLayout) rootView;

      // id is set before each lookup, so after a break it names the absent view. If iv_root is
      // missing, no later ID is searched.
      id = R.id.iv_root;
      ImageView ivRoot = ViewBindings.findChildViewById(rootView, id);
      if (ivRoot == null) {
        break missingId;
      }

      id = R.id.iv_vip_level_name;
      ImageView ivVipLevelName = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevelName == null) {
        break missingId;
      }

      // The generic result is cast to RoundCornerProgressBar at this assignment.
      id = R.id.progress;
      RoundCornerProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_benefit_detail;
      TextView tvBenefitDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitDetail == null) {
        break missingId;
      }

      id = R.id.tv_next_num;
      TextView tvNextNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNextNum == null) {
        break missingId;
      }

      id = R.id.tv_now_num;
      TextView tvNowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNowNum == null) {
        break missingId;
      }

      // The final lookup. Passing it means all six child views were found.
      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // rootView is cast again and also passed as flRoot, so both fields point to the same
      // FrameLayout.
      return new LayoutCardVipInfoBinding((FrameLayout) rootView, flRoot, ivRoot, ivVipLevelName,
          progress, tvBenefitDetail, tvNextNum, tvNowNum, tvTips);
    }
    // Reached only by a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
