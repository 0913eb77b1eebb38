/*
 * Binds a layout whose root is a FrameLayout and exposes nine required children: four
 * FrameLayouts, an ImageView, a LinearLayout and three TextViews. An instance comes only from
 * bind, reached directly or through either inflate overload, and bind checks every child in
 * declaration order before it calls the private constructor. Because a failed lookup throws
 * instead of returning, every public field of a built instance is non-null and refers to a
 * descendant of the root returned by getRoot.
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

public final class FragmentNeedPdfPrintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flNeed;

  @NonNull
  public final FrameLayout flNextDayRefund;

  @NonNull
  public final FrameLayout flNoNeed;

  @NonNull
  public final FrameLayout flWaitTenDays;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llNeedPdfRow;

  @NonNull
  public final TextView tvNeedPdfTitle;

  @NonNull
  public final TextView tvOutOfStockTip;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so a half-filled binding cannot be built; each argument has already passed its null
   * check in bind.
   */
  private FragmentNeedPdfPrintBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flNeed,
      @NonNull FrameLayout flNextDayRefund, @NonNull FrameLayout flNoNeed,
      @NonNull FrameLayout flWaitTenDays, @NonNull ImageView ivClose,
      @NonNull LinearLayout llNeedPdfRow, @NonNull TextView tvNeedPdfTitle,
      @NonNull TextView tvOutOfStockTip, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.flNeed = flNeed;
    this.flNextDayRefund = flNextDayRefund;
    this.flNoNeed = flNoNeed;
    this.flWaitTenDays = flWaitTenDays;
    this.ivClose = ivClose;
    this.llNeedPdfRow = llNeedPdfRow;
    this.tvNeedPdfTitle = tvNeedPdfTitle;
    this.tvOutOfStockTip = tvOutOfStockTip;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNeedPdfPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so the layout_
    // attributes on its root element are not applied and placing the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNeedPdfPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching is done separately, so bind sees the same freshly
    // inflated root in both cases.
    View root = inflater.inflate(R.layout.fragment_need_pdf_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNeedPdfPrintBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // The order of these checks decides the report: if both fl_need and tv_sure are absent, only
      // fl_need is named, since the block is left at the first miss.
      id = R.id.fl_need;
      FrameLayout flNeed = ViewBindings.findChildViewById(rootView, id);
      if (flNeed == null) {
        break missingId;
      }

      id = R.id.fl_next_day_refund;
      FrameLayout flNextDayRefund = ViewBindings.findChildViewById(rootView, id);
      if (flNextDayRefund == null) {
        break missingId;
      }

      id = R.id.fl_no_need;
      FrameLayout flNoNeed = ViewBindings.findChildViewById(rootView, id);
      if (flNoNeed == null) {
        break missingId;
      }

      id = R.id.fl_wait_ten_days;
      FrameLayout flWaitTenDays = ViewBindings.findChildViewById(rootView, id);
      if (flWaitTenDays == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_need_pdf_row;
      LinearLayout llNeedPdfRow = ViewBindings.findChildViewById(rootView, id);
      if (llNeedPdfRow == null) {
        break missingId;
      }

      id = R.id.tv_need_pdf_title;
      TextView tvNeedPdfTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPdfTitle == null) {
        break missingId;
      }

      id = R.id.tv_out_of_stock_tip;
      TextView tvOutOfStockTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStockTip == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentNeedPdfPrintBinding((FrameLayout) rootView, flNeed, flNextDayRefund,
          flNoNeed, flWaitTenDays, ivClose, llNeedPdfRow, tvNeedPdfTitle, tvOutOfStockTip, tvSure);
    }
    // getResourceName returns the qualified name in package:type/entry form, so a missing tv_sure
    // gives a message ending in id/tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
