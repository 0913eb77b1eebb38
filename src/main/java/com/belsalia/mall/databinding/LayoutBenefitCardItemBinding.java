/*
 * Binds layout layout_benefit_card_item, a ConstraintLayout root with seventeen named children.
 * There are four ImageViews, a nested ConstraintLayout, two TextImageViews and ten TextViews. Most
 * of the TextViews come in pairs with suffixes 1 and 2. inflate builds or attaches the tree and
 * hands it to bind. bind checks every child in a fixed order, then passes them to the private
 * constructor in the same order. A caller gets either a fully populated binding or an exception
 * naming the first absent ID.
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

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.TextImageView;

public final class LayoutBenefitCardItemBinding implements ViewBinding {
  /**
   * The root of the whole card, returned by getRoot. The nested layout llVipBottom is a separate
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final ImageView ivOr;

  @NonNull
  public final ImageView ivSign;

  /**
   * A ConstraintLayout found inside the root by its own ID, ll_vip_bottom. It is not the root,
   * even though both share a type.
   */
  @NonNull
  public final ConstraintLayout llVipBottom;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvCurLevel;

  /**
   * The 1 and 2 fields, such as tvDiscount1 and tvDiscount2, are separate views, each with its own
   * ID. Both of a pair must exist, or bind fails.
   */
  @NonNull
  public final TextView tvDiscount1;

  @NonNull
  public final TextView tvDiscount2;

  /**
   * Typed TextImageView. A view with ID tv_good1 of another class makes bind throw
   * ClassCastException at the assignment.
   */
  @NonNull
  public final TextImageView tvGood1;

  @NonNull
  public final TextImageView tvGood2;

  @NonNull
  public final TextView tvGoodPrice1;

  @NonNull
  public final TextView tvGoodPrice2;

  /**
   * Bound to resource ID tv_level_ifo, which must match the layout exactly for the lookup to
   * succeed.
   */
  @NonNull
  public final TextView tvLevelIfo;

  @NonNull
  public final TextView tvRemainCost1;

  @NonNull
  public final TextView tvRemainCost2;

  @NonNull
  public final TextView tvSaveCost;

  /**
   * Ten parameters share the type TextView, so swapping two arguments in the call in bind still
   * compiles but binds the wrong views. The order here and at that call must stay aligned.
   */
  private LayoutBenefitCardItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivMask, @NonNull ImageView ivOr, @NonNull ImageView ivSign,
      @NonNull ConstraintLayout llVipBottom, @NonNull TextView tvCost,
      @NonNull TextView tvCurLevel, @NonNull TextView tvDiscount1, @NonNull TextView tvDiscount2,
      @NonNull TextImageView tvGood1, @NonNull TextImageView tvGood2,
      @NonNull TextView tvGoodPrice1, @NonNull TextView tvGoodPrice2, @NonNull TextView tvLevelIfo,
      @NonNull TextView tvRemainCost1, @NonNull TextView tvRemainCost2,
      @NonNull TextView tvSaveCost) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivMask = ivMask;
    this.ivOr = ivOr;
    this.ivSign = ivSign;
    this.llVipBottom = llVipBottom;
    this.tvCost = tvCost;
    this.tvCurLevel = tvCurLevel;
    this.tvDiscount1 = tvDiscount1;
    this.tvDiscount2 = tvDiscount2;
    this.tvGood1 = tvGood1;
    this.tvGood2 = tvGood2;
    this.tvGoodPrice1 = tvGoodPrice1;
    this.tvGoodPrice2 = tvGoodPrice2;
    this.tvLevelIfo = tvLevelIfo;
    this.tvRemainCost1 = tvRemainCost1;
    this.tvRemainCost2 = tvRemainCost2;
    this.tvSaveCost = tvSaveCost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and does not attach. The caller places getRoot() itself.
   */
  @NonNull
  public static LayoutBenefitCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBenefitCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. attach is false, and
    // adding is left to the next lines.
    View root = inflater.inflate(R.layout.layout_benefit_card_item, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBenefitCardItemBinding bind(@NonNull View rootView) {
    // id always holds the ID being searched, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run from iv_bg to tv_save_cost. If iv_mask is missing, the message names iv_mask
      // and the fifteen later IDs are never searched.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.iv_or;
      ImageView ivOr = ViewBindings.findChildViewById(rootView, id);
      if (ivOr == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, so this finds the nested layout and not the
      // root.
      id = R.id.ll_vip_bottom;
      ConstraintLayout llVipBottom = ViewBindings.findChildViewById(rootView, id);
      if (llVipBottom == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_cur_level;
      TextView tvCurLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurLevel == null) {
        break missingId;
      }

      id = R.id.tv_discount1;
      TextView tvDiscount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount1 == null) {
        break missingId;
      }

      id = R.id.tv_discount2;
      TextView tvDiscount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount2 == null) {
        break missingId;
      }

      // The generic lookup is assigned to TextImageView, so the runtime cast happens here.
      id = R.id.tv_good1;
      TextImageView tvGood1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGood1 == null) {
        break missingId;
      }

      id = R.id.tv_good2;
      TextImageView tvGood2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGood2 == null) {
        break missingId;
      }

      id = R.id.tv_good_price1;
      TextView tvGoodPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_good_price2;
      TextView tvGoodPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_level_ifo;
      TextView tvLevelIfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelIfo == null) {
        break missingId;
      }

      id = R.id.tv_remain_cost1;
      TextView tvRemainCost1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainCost1 == null) {
        break missingId;
      }

      id = R.id.tv_remain_cost2;
      TextView tvRemainCost2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainCost2 == null) {
        break missingId;
      }

      // The last check. Passing it means all seventeen children were found.
      id = R.id.tv_save_cost;
      TextView tvSaveCost = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveCost == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The root cast fails with
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutBenefitCardItemBinding((ConstraintLayout) rootView, ivBg, ivMask, ivOr,
          ivSign, llVipBottom, tvCost, tvCurLevel, tvDiscount1, tvDiscount2, tvGood1, tvGood2,
          tvGoodPrice1, tvGoodPrice2, tvLevelIfo, tvRemainCost1, tvRemainCost2, tvSaveCost);
    }
    // Turns the failing numeric ID into its resource name, for example naming tv_save_cost when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
