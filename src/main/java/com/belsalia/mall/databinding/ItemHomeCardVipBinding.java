/*
 * Turns the item_home_card_vip layout into an object with typed, final references to its
 * ConstraintLayout root and nine child views. Both inflate overloads end in bind, which looks each
 * child up by id in a fixed order. It calls the private constructor only once every lookup has
 * found a view, so every field of an instance is non-null and never reassigned.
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
import com.belsalia.mall.view.textview.TextImageView;

public final class ItemHomeCardVipBinding implements ViewBinding {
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

  private ItemHomeCardVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRoot,
      @NonNull ImageView ivVipConsume, @NonNull ImageView ivVipLevelName,
      @NonNull RoundCornerProgressBar progress, @NonNull TextImageView tvBenefitDetail,
      @NonNull TextView tvNextNum, @NonNull TextView tvNowNum, @NonNull TextView tvTips,
      @NonNull TextView tvVip) {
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCardVipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a parent and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCardVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent rather than
    // the layout root. The parent is passed only so layout parameters can be built for the root,
    // and attaching happens below.
    View root = inflater.inflate(R.layout.item_home_card_vip, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCardVipBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Success returns from inside this block, so the code after it runs only after a break, with
    // id still holding the first id not found; later ids go unchecked. If tv_benefit_detail is
    // absent, the fifth check breaks and the message names that id.
    missingId: {
      id = R.id.iv_root;
      // The generic result is cast to ImageView at this call, so a view with this id but of
      // another class throws ClassCastException rather than reaching the null check.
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
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; any other root type fails
      // here.
      return new ItemHomeCardVipBinding((ConstraintLayout) rootView, ivRoot, ivVipConsume,
          ivVipLevelName, progress, tvBenefitDetail, tvNextNum, tvNowNum, tvTips, tvVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
