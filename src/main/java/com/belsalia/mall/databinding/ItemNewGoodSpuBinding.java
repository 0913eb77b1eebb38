/*
 * Holds direct references to the six required child views of one item layout, so callers reach
 * them through final fields instead of repeated lookups. Both inflate overloads end in bind, and
 * bind can also be called on a root inflated elsewhere. bind checks each ID in a fixed order and
 * builds the holder only when all of them are found; otherwise it throws, naming the first ID that
 * is missing.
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

public final class ItemNewGoodSpuBinding implements ViewBinding {
  /**
   * Layout root handed back by getRoot; it is private, so callers reach it only through the
   * ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnMinus;

  @NonNull
  public final LinearLayout llOperator;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final EditText tvNumber;

  @NonNull
  public final ImageView tvPlus;

  @NonNull
  public final MoneyTextView tvPrice;

  private ItemNewGoodSpuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnMinus,
      @NonNull LinearLayout llOperator, @NonNull TextView tvGoodName, @NonNull EditText tvNumber,
      @NonNull ImageView tvPlus, @NonNull MoneyTextView tvPrice) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.llOperator = llOperator;
    this.tvGoodName = tvGoodName;
    this.tvNumber = tvNumber;
    this.tvPlus = tvPlus;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewGoodSpuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewGoodSpuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, while parent, if
    // given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_new_good_spu, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewGoodSpuBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_minus;
      ImageView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.ll_operator;
      LinearLayout llOperator = ViewBindings.findChildViewById(rootView, id);
      if (llOperator == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      EditText tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_plus;
      ImageView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tv_price;
      MoneyTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException
      // here, after every lookup has already succeeded.
      return new ItemNewGoodSpuBinding((ConstraintLayout) rootView, btnMinus, llOperator,
          tvGoodName, tvNumber, tvPlus, tvPrice);
    }
    // id still holds the last ID tried, so the message names the first missing view: with
    // btn_minus found and ll_operator absent, the resource name of R.id.ll_operator is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
