/*
 * Exposes the views of the comp_order_detail_single_express layout, inflated in place inside an
 * existing parent, through four final fields: two TextImageViews, a RelativeLayout and a
 * RecyclerView. inflate attaches the layout to the given parent and then calls bind. bind can also
 * be called on its own for any view that already contains these ids, and it finds each child by
 * id.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.TextImageView;

public final class CompOrderDetailSingleExpressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextImageView btnHandle;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvExpress;

  @NonNull
  public final TextImageView tvExpressNo;

  private CompOrderDetailSingleExpressBinding(@NonNull View rootView,
      @NonNull TextImageView btnHandle, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rvExpress, @NonNull TextImageView tvExpressNo) {
    this.rootView = rootView;
    this.btnHandle = btnHandle;
    this.rlTop = rlTop;
    this.rvExpress = rvExpress;
    this.tvExpressNo = tvExpressNo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompOrderDetailSingleExpressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.comp_order_detail_single_express, parent);
    return CompOrderDetailSingleExpressBinding.bind(parent);
  }

  @NonNull
  public static CompOrderDetailSingleExpressBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces a chain of nested ifs. Every failed lookup breaks out to the shared
    // error path below, while full success returns from inside the block, so the code after the
    // block runs only on failure.
    missingId: {
      id = R.id.btn_handle;
      // findChildViewById is generic, so the result is cast to TextImageView on assignment; a view
      // with this id but a different class throws ClassCastException here rather than being
      // reported as missing.
      TextImageView btnHandle = ViewBindings.findChildViewById(rootView, id);
      if (btnHandle == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_express;
      RecyclerView rvExpress = ViewBindings.findChildViewById(rootView, id);
      if (rvExpress == null) {
        break missingId;
      }

      id = R.id.tv_express_no;
      TextImageView tvExpressNo = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressNo == null) {
        break missingId;
      }

      return new CompOrderDetailSingleExpressBinding(rootView, btnHandle, rlTop, rvExpress,
          tvExpressNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
