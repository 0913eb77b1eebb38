/*
 * Binds the item_iou_list layout and holds typed references to an arrow ImageView, a MoneyTextView
 * and two TextViews under a ConstraintLayout root. The inflate overloads build the tree and pass
 * it to bind. bind checks the four children in field order and calls the private constructor only
 * once all are found, so every field of an instance is set.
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
import com.belsalia.mall.view.textview.MoneyTextView;

public final class ItemIouListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final MoneyTextView money;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvStatus;

  private ItemIouListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull MoneyTextView money, @NonNull TextView tvOrderId, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.money = money;
    this.tvOrderId = tvOrderId;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIouListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIouListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for it. Attaching is done
    // below with addView, so bind receives the item root and not the parent.
    View root = inflater.inflate(R.layout.item_iou_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIouListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.money;
      MoneyTextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout. A different root type
      // fails here with ClassCastException, after all four lookups have succeeded.
      return new ItemIouListBinding((ConstraintLayout) rootView, ivArrow, money, tvOrderId,
          tvStatus);
    }
    // id still holds the value set just before the failed lookup. For example, if tv_order_id is
    // absent, the message names that id, even though iv_arrow and money were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
