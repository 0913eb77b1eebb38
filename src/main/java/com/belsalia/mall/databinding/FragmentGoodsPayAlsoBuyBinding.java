/*
 * Gives typed access to the fragment_goods_pay_also_buy layout: a LinearLayout root with five
 * required children, a title frame, title image, title text, a fixed-height list and a
 * text-with-image view. The inflate methods create the layout and pass its root to bind. bind
 * looks the children up in a fixed order and returns a binding only when all five are found.
 * Otherwise it throws a NullPointerException naming the first id that was missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.recyclerview.HeightFixedRecyclerView;
import com.belsalia.mall.view.textview.TextImageView;

public final class FragmentGoodsPayAlsoBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final HeightFixedRecyclerView rvAlsoBuy;

  @NonNull
  public final TextImageView tvAlsoBuyRefresh;

  @NonNull
  public final TextView tvTitle;

  private FragmentGoodsPayAlsoBuyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTitle, @NonNull ImageView ivTitle,
      @NonNull HeightFixedRecyclerView rvAlsoBuy, @NonNull TextImageView tvAlsoBuyRefresh,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.ivTitle = ivTitle;
    this.rvAlsoBuy = rvAlsoBuy;
    this.tvAlsoBuyRefresh = tvAlsoBuyRefresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsPayAlsoBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsPayAlsoBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so root is always the inflated layout and not the parent; a
    // true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_goods_pay_also_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsPayAlsoBuyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rv_also_buy;
      // The found view must be a HeightFixedRecyclerView; a view of another class under this id
      // fails the assignment with a ClassCastException rather than the missing-view exception.
      HeightFixedRecyclerView rvAlsoBuy = ViewBindings.findChildViewById(rootView, id);
      if (rvAlsoBuy == null) {
        break missingId;
      }

      id = R.id.tv_also_buy_refresh;
      // Same typing rule: the view under tv_also_buy_refresh must be a TextImageView.
      TextImageView tvAlsoBuyRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvAlsoBuyRefresh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast.
      return new FragmentGoodsPayAlsoBuyBinding((LinearLayout) rootView, flTitle, ivTitle, rvAlsoBuy,
          tvAlsoBuyRefresh, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the title frame, title image and list are found but tv_also_buy_refresh is
    // not, id holds R.id.tv_also_buy_refresh when the block is left, so that is the id named, and
    // tv_title is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
