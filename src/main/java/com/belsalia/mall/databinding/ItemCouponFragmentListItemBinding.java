/*
 * Wraps the item_coupon_fragment_list_item layout, whose root is a FrameLayout, and holds six
 * required children. These include a RoundCheckBox and a MoneyTextView. The inflate overloads pass
 * the new root to bind. bind finds each child in turn and builds the binding only when all six are
 * present; otherwise it throws a NullPointerException naming the first missing id.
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
import com.belsalia.mall.view.RoundCheckBox;
import com.belsalia.mall.view.textview.MoneyTextView;

public final class ItemCouponFragmentListItemBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, unlike the other item bindings, because bind casts this layout's root to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * Declared as RoundCheckBox, so the iv_select element in the layout must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RoundCheckBox ivSelect;

  @NonNull
  public final LinearLayout llMerge;

  @NonNull
  public final MoneyTextView tvPrice;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemCouponFragmentListItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
      @NonNull RoundCheckBox ivSelect, @NonNull LinearLayout llMerge,
      @NonNull MoneyTextView tvPrice, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivSelect = ivSelect;
    this.llMerge = llMerge;
    this.tvPrice = tvPrice;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponFragmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponFragmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced to false so the inflater returns the root itself; parent, when present,
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.item_coupon_fragment_list_item, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; a null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponFragmentListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // On any failed lookup, the break carries id out of the block with that view's id still set.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_select;
      // The assignment casts the found view to RoundCheckBox, so a mismatched layout element fails
      // here.
      RoundCheckBox ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_merge;
      LinearLayout llMerge = ViewBindings.findChildViewById(rootView, id);
      if (llMerge == null) {
        break missingId;
      }

      id = R.id.tv_price;
      MoneyTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout root is another type, even
      // after all six children were found.
      return new ItemCouponFragmentListItemBinding((FrameLayout) rootView, iv, ivSelect, llMerge,
          tvPrice, tvSubTitle, tvTitle);
    }
    // For example, if only tv_title is missing, all five earlier lookups succeed and the message
    // names R.id.tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
