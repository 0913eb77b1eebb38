/*
 * Gives typed access to the twelve views of the fragment_home_recommend_vip layout, a
 * ConstraintLayout root and eleven children. Both inflate overloads inflate the layout and hand
 * the root to bind. bind searches the root's descendants for each id in declaration order, then
 * builds the instance through the private constructor only when every search succeeded. When a
 * search fails, bind throws instead of returning, so no caller ever sees a partly filled binding.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.belsalia.mall.R;
import com.belsalia.mall.ui.home.comp.HomeVipRecommendComp;
import com.belsalia.mall.view.textview.TextImageView;

public final class FragmentHomeRecommendVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRoot;

  @NonNull
  public final ImageView ivVipConsume;

  @NonNull
  public final ImageView ivVipLevelName;

  @NonNull
  public final RoundCornerProgressBar progress;

  @NonNull
  public final TextImageView tvBenefitDetail;

  @NonNull
  public final TextView tvNextNum;

  @NonNull
  public final TextView tvNowNum;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVip;

  /**
   * Found by id among the root's descendants, so this is a nested ConstraintLayout distinct from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  @NonNull
  public final HomeVipRecommendComp vipRecommendComp;

  private FragmentHomeRecommendVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRoot, @NonNull ImageView ivVipConsume, @NonNull ImageView ivVipLevelName,
      @NonNull RoundCornerProgressBar progress, @NonNull TextImageView tvBenefitDetail,
      @NonNull TextView tvNextNum, @NonNull TextView tvNowNum, @NonNull TextView tvTips,
      @NonNull TextView tvVip, @NonNull ConstraintLayout viewContainer,
      @NonNull HomeVipRecommendComp vipRecommendComp) {
    this.rootView = rootView;
    this.ivRoot = ivRoot;
    this.ivVipConsume = ivVipConsume;
    this.ivVipLevelName = ivVipLevelName;
    this.progress = progress;
    this.tvBenefitDetail = tvBenefitDetail;
    this.tvNextNum = tvNextNum;
    this.tvNowNum = tvNowNum;
    this.tvTips = tvTips;
    this.tvVip = tvVip;
    this.viewContainer = viewContainer;
    this.vipRecommendComp = vipRecommendComp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRecommendVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRecommendVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root rather
    // than the parent. The optional addView then attaches it, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_recommend_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRecommendVipBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on a break, it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.iv_root;
      // findChildViewById returns null when no descendant has the id, and its generic result is
      // cast at this assignment, so a view of an unexpected class fails here with a
      // ClassCastException rather than a null.
      ImageView ivRoot = ViewBindings.findChildViewById(rootView, id);
      if (ivRoot == null) {
        break missingId;
      }

      id = R.id.iv_vip_consume;
      ImageView ivVipConsume = ViewBindings.findChildViewById(rootView, id);
      if (ivVipConsume == null) {
        break missingId;
      }

      id = R.id.iv_vip_level_name;
      ImageView ivVipLevelName = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevelName == null) {
        break missingId;
      }

      id = R.id.progress;
      RoundCornerProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_benefit_detail;
      TextImageView tvBenefitDetail = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        // Only the first missing id is reported: if tv_vip were absent, id would hold R.id.tv_vip
        // at this break, whatever view_container and vip_recommend_comp would have shown.
        break missingId;
      }

      id = R.id.view_container;
      ConstraintLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.vip_recommend_comp;
      HomeVipRecommendComp vipRecommendComp = ViewBindings.findChildViewById(rootView, id);
      if (vipRecommendComp == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root that is not a
      // ConstraintLayout fails here even when all eleven children exist.
      return new FragmentHomeRecommendVipBinding((ConstraintLayout) rootView, ivRoot, ivVipConsume,
          ivVipLevelName, progress, tvBenefitDetail, tvNextNum, tvNowNum, tvTips, tvVip,
          viewContainer, vipRecommendComp);
    }
    // getResourceName gives the package:id/name string for the id that failed, which the message
    // appends after its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
