/*
 * Binds four child views of a layout that is inflated straight into a caller-supplied parent, so
 * the layout has no root of its own. inflate adds the layout's children to that parent and then
 * hands the parent to bind. The binding's root is therefore the parent itself, and every child is
 * looked up beneath it. bind can also be called alone on a parent that already holds these views,
 * and it stops at the first one it cannot find.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.MoneyTextView;
import com.belsalia.mall.view.textview.TextImageView;

public final class LayoutGoodDetailCombineCompBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate or bind rather than a view from the layout, and getRoot
   * returns exactly this object.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextImageView btnCombineBuy;

  @NonNull
  public final ConstraintLayout combineContainer;

  @NonNull
  public final TextView tvCombineName;

  @NonNull
  public final MoneyTextView tvCombinePrice;

  private LayoutGoodDetailCombineCompBinding(@NonNull View rootView,
      @NonNull TextImageView btnCombineBuy, @NonNull ConstraintLayout combineContainer,
      @NonNull TextView tvCombineName, @NonNull MoneyTextView tvCombinePrice) {
    this.rootView = rootView;
    this.btnCombineBuy = btnCombineBuy;
    this.combineContainer = combineContainer;
    this.tvCombineName = tvCombineName;
    this.tvCombinePrice = tvCombinePrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodDetailCombineCompBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here; without a parent the
    // inflated children would have nowhere to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children to parent, so a second call on the same
    // parent adds a second set of children with the same IDs, and bind then searches among
    // duplicates.
    inflater.inflate(R.layout.layout_good_detail_combine_comp, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGoodDetailCombineCompBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_combine_buy;
      TextImageView btnCombineBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnCombineBuy == null) {
        break missingId;
      }

      id = R.id.combine_container;
      ConstraintLayout combineContainer = ViewBindings.findChildViewById(rootView, id);
      if (combineContainer == null) {
        break missingId;
      }

      id = R.id.tv_combine_name;
      TextView tvCombineName = ViewBindings.findChildViewById(rootView, id);
      if (tvCombineName == null) {
        break missingId;
      }

      id = R.id.tv_combine_price;
      MoneyTextView tvCombinePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCombinePrice == null) {
        break missingId;
      }

      return new LayoutGoodDetailCombineCompBinding(rootView, btnCombineBuy, combineContainer,
          tvCombineName, tvCombinePrice);
    }
    // id still holds the lookup that failed: if btn_combine_buy is found but combine_container is
    // not, the message names combine_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
