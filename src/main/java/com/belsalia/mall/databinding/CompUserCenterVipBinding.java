/*
 * Gives typed access to the nine required children of the comp_user_center_vip layout, which is
 * inflated straight into a caller's parent: three ImageViews, a TextImageView and five TextViews.
 * inflate attaches the layout and then binds the parent itself, so getRoot returns that parent.
 * bind checks the children in the order of its fields and either returns a binding with every
 * field set or throws a NullPointerException naming the first absent id, so no partial binding is
 * ever produced.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.TextImageView;

public final class CompUserCenterVipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TextImageView toDetail;

  @NonNull
  public final TextView tvConsume;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final TextView tvVipEndTime;

  private CompUserCenterVipBinding(@NonNull View rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivBottom, @NonNull ImageView ivLevel, @NonNull TextImageView toDetail,
      @NonNull TextView tvConsume, @NonNull TextView tvTip1, @NonNull TextView tvTip2,
      @NonNull TextView tvTip3, @NonNull TextView tvVipEndTime) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivBottom = ivBottom;
    this.ivLevel = ivLevel;
    this.toDetail = toDetail;
    this.tvConsume = tvConsume;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvVipEndTime = tvVipEndTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompUserCenterVipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation alone does not stop a null at run time; this explicit check makes
    // the failure immediate and labels it with the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.comp_user_center_vip, parent);
    return CompUserCenterVipBinding.bind(parent);
  }

  @NonNull
  public static CompUserCenterVipBinding bind(@NonNull View rootView) {
    int id;
    // All nine lookups share the single id variable and the one error path after the block. A view
    // added to the layout needs a new lookup step here, a new field and a matching constructor
    // argument, or it stays unreachable through this binding.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.to_detail;
      TextImageView toDetail = ViewBindings.findChildViewById(rootView, id);
      if (toDetail == null) {
        break missingId;
      }

      id = R.id.tv_consume;
      TextView tvConsume = ViewBindings.findChildViewById(rootView, id);
      if (tvConsume == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      // tv_vip_end_time is checked last, so it is reported only when all eight earlier views were
      // found.
      id = R.id.tv_vip_end_time;
      TextView tvVipEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipEndTime == null) {
        break missingId;
      }

      // Reaching this return means every lookup succeeded, which is what allows the fields to be
      // declared @NonNull.
      return new CompUserCenterVipBinding(rootView, ivBg, ivBottom, ivLevel, toDetail, tvConsume,
          tvTip1, tvTip2, tvTip3, tvVipEndTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
