/*
 * Binds the refund-detail layout, exposing its root LinearLayout and eleven children of layout,
 * list and text-view types as final public fields. inflate builds the tree from the layout
 * resource and passes the root to bind, which resolves each child by id in declaration order. The
 * first child not found ends the search and raises an exception naming it, so a caller either gets
 * a binding with every field non-null or no binding at all. Fields are set once in the private
 * constructor and never reassigned.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.MoneyTextView;
import com.belsalia.mall.view.textview.TextImageView;

public final class FragmentRefundDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextImageView btnFullDiscount;

  @NonNull
  public final FrameLayout flExpress;

  @NonNull
  public final RelativeLayout rlFullDiscount;

  @NonNull
  public final RelativeLayout rlRefundAmount;

  @NonNull
  public final RelativeLayout rlShouldReturn;

  @NonNull
  public final RecyclerView rvRefundGood;

  @NonNull
  public final MoneyTextView tvFullDiscount;

  @NonNull
  public final MoneyTextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundMoneyTip;

  @NonNull
  public final TextView tvRefundNo;

  @NonNull
  public final MoneyTextView tvShouldReturn;

  /**
   * The constructor is private, so instances come only from bind, and every argument has already
   * been found in the tree.
   */
  private FragmentRefundDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextImageView btnFullDiscount, @NonNull FrameLayout flExpress,
      @NonNull RelativeLayout rlFullDiscount, @NonNull RelativeLayout rlRefundAmount,
      @NonNull RelativeLayout rlShouldReturn, @NonNull RecyclerView rvRefundGood,
      @NonNull MoneyTextView tvFullDiscount, @NonNull MoneyTextView tvRefundAmount,
      @NonNull TextView tvRefundMoneyTip, @NonNull TextView tvRefundNo,
      @NonNull MoneyTextView tvShouldReturn) {
    this.rootView = rootView;
    this.btnFullDiscount = btnFullDiscount;
    this.flExpress = flExpress;
    this.rlFullDiscount = rlFullDiscount;
    this.rlRefundAmount = rlRefundAmount;
    this.rlShouldReturn = rlShouldReturn;
    this.rvRefundGood = rvRefundGood;
    this.tvFullDiscount = tvFullDiscount;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundMoneyTip = tvRefundMoneyTip;
    this.tvRefundNo = tvRefundNo;
    this.tvShouldReturn = tvShouldReturn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater apply the root's layout params for that
    // parent type without attaching it. Attachment then follows the flag, so bind is always given
    // the root itself.
    View root = inflater.inflate(R.layout.fragment_refund_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefundDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookups run top to bottom. With eleven views, a missing rl_should_return (the fifth) is
      // the one reported, even if later ones such as tv_refund_no are also absent, because id is
      // overwritten only just before each check.
      id = R.id.btn_full_discount;
      TextImageView btnFullDiscount = ViewBindings.findChildViewById(rootView, id);
      if (btnFullDiscount == null) {
        break missingId;
      }

      id = R.id.fl_express;
      FrameLayout flExpress = ViewBindings.findChildViewById(rootView, id);
      if (flExpress == null) {
        break missingId;
      }

      id = R.id.rl_full_discount;
      RelativeLayout rlFullDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlFullDiscount == null) {
        break missingId;
      }

      id = R.id.rl_refund_amount;
      RelativeLayout rlRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlRefundAmount == null) {
        break missingId;
      }

      id = R.id.rl_should_return;
      RelativeLayout rlShouldReturn = ViewBindings.findChildViewById(rootView, id);
      if (rlShouldReturn == null) {
        break missingId;
      }

      id = R.id.rv_refund_good;
      RecyclerView rvRefundGood = ViewBindings.findChildViewById(rootView, id);
      if (rvRefundGood == null) {
        break missingId;
      }

      id = R.id.tv_full_discount;
      // The target type is inferred through the generic findChildViewById. If the layout has an
      // element of a different class under this id, the assignment fails with ClassCastException
      // instead of yielding null.
      MoneyTextView tvFullDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvFullDiscount == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount;
      MoneyTextView tvRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_refund_money_tip;
      TextView tvRefundMoneyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundMoneyTip == null) {
        break missingId;
      }

      id = R.id.tv_refund_no;
      TextView tvRefundNo = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundNo == null) {
        break missingId;
      }

      id = R.id.tv_should_return;
      MoneyTextView tvShouldReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvShouldReturn == null) {
        break missingId;
      }

      return new FragmentRefundDetailBinding((LinearLayout) rootView, btnFullDiscount, flExpress,
          rlFullDiscount, rlRefundAmount, rlShouldReturn, rvRefundGood, tvFullDiscount,
          tvRefundAmount, tvRefundMoneyTip, tvRefundNo, tvShouldReturn);
    }
    // The message uses the resource's full name, for example com.belsalia.mall:id/rv_refund_good,
    // which maps straight back to the element in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
