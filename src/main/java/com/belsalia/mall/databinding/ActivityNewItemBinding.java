/*
 * Binds layout activity_new_item, whose root is a ConstraintLayout, to five typed fields. The root
 * itself is exposed again as itemContainer, alongside two ImageViews, a LinearLayout and a
 * MoneyTextView. The inflate methods build the tree and hand it to bind. bind checks the four
 * children by id in field-name order and throws a NullPointerException naming the first absent
 * one.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.MoneyTextView;

public final class ActivityNewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind takes it by casting the root, not through an id lookup.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView ivGoodCover;

  @NonNull
  public final ImageView ivText;

  @NonNull
  public final LinearLayout llNoShowFlag;

  @NonNull
  public final MoneyTextView tvGoodPrice;

  private ActivityNewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemContainer, @NonNull ImageView ivGoodCover,
      @NonNull ImageView ivText, @NonNull LinearLayout llNoShowFlag,
      @NonNull MoneyTextView tvGoodPrice) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.ivGoodCover = ivGoodCover;
    this.ivText = ivText;
    this.llNoShowFlag = llNoShowFlag;
    this.tvGoodPrice = tvGoodPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView attaches when asked, and then the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs first, before id is ever assigned, so a root of another type fails with
      // ClassCastException before any child is checked. No break can come before the first id
      // assignment, which keeps id definitely set at the throw.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.iv_good_cover;
      ImageView ivGoodCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodCover == null) {
        break missingId;
      }

      id = R.id.iv_text;
      ImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.ll_no_show_flag;
      LinearLayout llNoShowFlag = ViewBindings.findChildViewById(rootView, id);
      if (llNoShowFlag == null) {
        break missingId;
      }

      id = R.id.tv_good_price;
      MoneyTextView tvGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodPrice == null) {
        break missingId;
      }

      // rootView and itemContainer receive the same cast object.
      return new ActivityNewItemBinding((ConstraintLayout) rootView, itemContainer, ivGoodCover,
          ivText, llNoShowFlag, tvGoodPrice);
    }
    // id still holds the last lookup's id, e.g. R.id.iv_text if the cover was found but iv_text
    // was not. The message shows it as package:id/iv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
