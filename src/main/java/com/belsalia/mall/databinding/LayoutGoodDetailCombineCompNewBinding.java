/*
 * Binds seven child views of a layout that is inflated directly into a caller-supplied parent.
 * inflate attaches the layout's children to that parent and then passes the parent to bind, so the
 * stored root is the parent, not a view from the layout. bind runs the seven lookups in a fixed
 * order and builds the binding only when all of them succeed. On the first failed lookup it throws
 * with that view's resource name.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.MoneyTextView;
import com.belsalia.mall.view.textview.TextImageView;

public final class LayoutGoodDetailCombineCompNewBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate or bind, because the layout contributes children only and no
   * root view of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextImageView btnToBuy;

  /**
   * Typed as plain View, so bind accepts any view class carrying this ID, and callers get only
   * View methods on it without a cast.
   */
  @NonNull
  public final View combineContainer;

  @NonNull
  public final ImageView ivTip1;

  @NonNull
  public final ImageView ivTip2;

  @NonNull
  public final MoneyTextView tvCombineAmount;

  @NonNull
  public final TextView tvCombineContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutGoodDetailCombineCompNewBinding(@NonNull View rootView,
      @NonNull TextImageView btnToBuy, @NonNull View combineContainer, @NonNull ImageView ivTip1,
      @NonNull ImageView ivTip2, @NonNull MoneyTextView tvCombineAmount,
      @NonNull TextView tvCombineContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnToBuy = btnToBuy;
    this.combineContainer = combineContainer;
    this.ivTip1 = ivTip1;
    this.ivTip2 = ivTip2;
    this.tvCombineAmount = tvCombineAmount;
    this.tvCombineContent = tvCombineContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodDetailCombineCompNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at runtime, so this check fails early with a clear
    // message before inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the two-argument inflate attaches the children immediately, so
    // calling inflate twice on one parent leaves duplicate IDs under it.
    inflater.inflate(R.layout.layout_good_detail_combine_comp_new, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGoodDetailCombineCompNewBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // The block is left at the first null, so if btn_to_buy and tv_title are both absent, only
    // btn_to_buy is reported.
    missingId: {
      id = R.id.btn_to_buy;
      TextImageView btnToBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnToBuy == null) {
        break missingId;
      }

      id = R.id.combine_container;
      View combineContainer = ViewBindings.findChildViewById(rootView, id);
      if (combineContainer == null) {
        break missingId;
      }

      id = R.id.iv_tip1;
      ImageView ivTip1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTip1 == null) {
        break missingId;
      }

      id = R.id.iv_tip2;
      ImageView ivTip2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTip2 == null) {
        break missingId;
      }

      id = R.id.tv_combine_amount;
      MoneyTextView tvCombineAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCombineAmount == null) {
        break missingId;
      }

      id = R.id.tv_combine_content;
      TextView tvCombineContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCombineContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups return a view; the binding keeps rootView itself as
      // its root.
      return new LayoutGoodDetailCombineCompNewBinding(rootView, btnToBuy, combineContainer, ivTip1,
          ivTip2, tvCombineAmount, tvCombineContent, tvTitle);
    }
    // getResourceName throws Resources.NotFoundException for an ID unknown to rootView's
    // resources, which would replace the message built below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
