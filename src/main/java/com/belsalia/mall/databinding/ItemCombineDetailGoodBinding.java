/*
 * Wraps the item_combine_detail_good layout and holds its eleven required child views as final
 * fields, so callers find each view once. Both inflate overloads inflate the layout and pass its
 * root to bind, and callers may also call bind directly on a view already inflated from that
 * layout. bind finds every child before it calls the constructor, so a returned instance never
 * holds a null field. A layout missing any listed id throws a NullPointerException instead of
 * returning a partial binding.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.MoneyTextView;
import com.belsalia.mall.view.textview.TextImageView;

public final class ItemCombineDetailGoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnMinus;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llNoShowFlag;

  /**
   * Typed as EditText rather than TextView, so the count can be typed in as well as shown.
   */
  @NonNull
  public final EditText tvCount;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextImageView tvGoodName;

  @NonNull
  public final MoneyTextView tvGoodPrice;

  @NonNull
  public final TextView tvGoodSpec;

  @NonNull
  public final TextView tvNoShowFlag;

  @NonNull
  public final ImageView tvPlus;

  /**
   * Only bind calls this, and only after every lookup has succeeded, which keeps all eleven fields
   * non-null.
   */
  private ItemCombineDetailGoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnMinus, @NonNull ImageView ivGood, @NonNull LinearLayout llCount,
      @NonNull LinearLayout llNoShowFlag, @NonNull EditText tvCount, @NonNull TextView tvGiftCount,
      @NonNull TextImageView tvGoodName, @NonNull MoneyTextView tvGoodPrice,
      @NonNull TextView tvGoodSpec, @NonNull TextView tvNoShowFlag, @NonNull ImageView tvPlus) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.ivGood = ivGood;
    this.llCount = llCount;
    this.llNoShowFlag = llNoShowFlag;
    this.tvCount = tvCount;
    this.tvGiftCount = tvGiftCount;
    this.tvGoodName = tvGoodName;
    this.tvGoodPrice = tvGoodPrice;
    this.tvGoodSpec = tvGoodSpec;
    this.tvNoShowFlag = tvNoShowFlag;
    this.tvPlus = tvPlus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCombineDetailGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCombineDetailGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false so the inflater returns the new root rather than
    // parent, which is the view bind needs; parent still supplies layout params, and any
    // attachment happens just below.
    View root = inflater.inflate(R.layout.item_combine_detail_good, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCombineDetailGoodBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A break from this labeled block skips the return and reaches the error path with id still
    // holding the lookup that failed; if nothing breaks, the method returns from inside the block.
    missingId: {
      id = R.id.btn_minus;
      // findChildViewById returns null when no view under rootView has this id, and that null is
      // what triggers the break.
      ImageView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.iv_good;
      ImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_no_show_flag;
      LinearLayout llNoShowFlag = ViewBindings.findChildViewById(rootView, id);
      if (llNoShowFlag == null) {
        break missingId;
      }

      id = R.id.tv_count;
      EditText tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextImageView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_good_price;
      MoneyTextView tvGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodPrice == null) {
        break missingId;
      }

      id = R.id.tv_good_spec;
      TextView tvGoodSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodSpec == null) {
        break missingId;
      }

      id = R.id.tv_no_show_flag;
      TextView tvNoShowFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvNoShowFlag == null) {
        break missingId;
      }

      id = R.id.tv_plus;
      ImageView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all eleven children were found.
      return new ItemCombineDetailGoodBinding((ConstraintLayout) rootView, btnMinus, ivGood,
          llCount, llNoShowFlag, tvCount, tvGiftCount, tvGoodName, tvGoodPrice, tvGoodSpec,
          tvNoShowFlag, tvPlus);
    }
    // Reached only through a break. For example, if iv_good is absent, id equals R.id.iv_good and
    // the exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
