/*
 * Binds the layout_order_package layout: a LinearLayout root holding frame layouts for goods and
 * titles, an express section, two HeightFixedRecyclerView lists and three text views. The inflate
 * overloads inflate it unattached, optionally add it to parent, and pass the root to bind. bind
 * looks up ten children in field order, takes llParent from the root itself rather than by lookup,
 * and throws at the first missing ID. On success every field is non-null.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.recyclerview.HeightFixedRecyclerView;

public final class LayoutOrderPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flGoods;

  @NonNull
  public final FrameLayout flTitleExpress;

  @NonNull
  public final FrameLayout flTitleGoods;

  @NonNull
  public final LinearLayout llExpress;

  /**
   * Refers to the same object that getRoot returns, not to a child.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llTypeTitle;

  @NonNull
  public final HeightFixedRecyclerView rvExpress;

  @NonNull
  public final HeightFixedRecyclerView rvGoods;

  @NonNull
  public final TextView tvExpressNo;

  @NonNull
  public final TextView tvTitleExpress;

  @NonNull
  public final TextView tvTitleGoods;

  /**
   * Parameters follow the field order with the root first; llParent receives the root a second
   * time.
   */
  private LayoutOrderPackageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flGoods,
      @NonNull FrameLayout flTitleExpress, @NonNull FrameLayout flTitleGoods,
      @NonNull LinearLayout llExpress, @NonNull LinearLayout llParent,
      @NonNull LinearLayout llTypeTitle, @NonNull HeightFixedRecyclerView rvExpress,
      @NonNull HeightFixedRecyclerView rvGoods, @NonNull TextView tvExpressNo,
      @NonNull TextView tvTitleExpress, @NonNull TextView tvTitleGoods) {
    this.rootView = rootView;
    this.flGoods = flGoods;
    this.flTitleExpress = flTitleExpress;
    this.flTitleGoods = flTitleGoods;
    this.llExpress = llExpress;
    this.llParent = llParent;
    this.llTypeTitle = llTypeTitle;
    this.rvExpress = rvExpress;
    this.rvGoods = rvGoods;
    this.tvExpressNo = tvExpressNo;
    this.tvTitleExpress = tvTitleExpress;
    this.tvTitleGoods = tvTitleGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. A true attachToParent adds the root on the next
    // lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_order_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderPackageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.fl_goods;
      FrameLayout flGoods = ViewBindings.findChildViewById(rootView, id);
      if (flGoods == null) {
        break missingId;
      }

      id = R.id.fl_title_express;
      FrameLayout flTitleExpress = ViewBindings.findChildViewById(rootView, id);
      if (flTitleExpress == null) {
        break missingId;
      }

      id = R.id.fl_title_goods;
      FrameLayout flTitleGoods = ViewBindings.findChildViewById(rootView, id);
      if (flTitleGoods == null) {
        break missingId;
      }

      id = R.id.ll_express;
      LinearLayout llExpress = ViewBindings.findChildViewById(rootView, id);
      if (llExpress == null) {
        break missingId;
      }

      // llParent is the root itself. findChildViewById searches only below the root, so the root
      // is cast here instead of looked up. A root that is not a LinearLayout throws
      // ClassCastException at this line.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.ll_type_title;
      LinearLayout llTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTypeTitle == null) {
        break missingId;
      }

      id = R.id.rv_express;
      HeightFixedRecyclerView rvExpress = ViewBindings.findChildViewById(rootView, id);
      if (rvExpress == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      HeightFixedRecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tv_express_no;
      TextView tvExpressNo = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressNo == null) {
        break missingId;
      }

      id = R.id.tv_title_express;
      TextView tvTitleExpress = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExpress == null) {
        break missingId;
      }

      id = R.id.tv_title_goods;
      TextView tvTitleGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGoods == null) {
        break missingId;
      }

      // This casts the same object already cast for llParent, so it cannot fail once that cast has
      // passed.
      return new LayoutOrderPackageBinding((LinearLayout) rootView, flGoods, flTitleExpress,
          flTitleGoods, llExpress, llParent, llTypeTitle, rvExpress, rvGoods, tvExpressNo,
          tvTitleExpress, tvTitleGoods);
    }
    // If, say, rv_goods is missing, the six lookups before it succeed and id holds R.id.rv_goods
    // when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
