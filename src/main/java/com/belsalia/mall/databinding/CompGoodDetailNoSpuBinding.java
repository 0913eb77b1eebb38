/*
 * Binds two FrameLayouts and a text view from a layout inflated directly into the caller's parent,
 * which becomes the root. bind looks them up in the order fl_minus, fl_plus, tv_buy_num and throws
 * at the first id that has no matching view.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class CompGoodDetailNoSpuBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flMinus;

  @NonNull
  public final FrameLayout flPlus;

  @NonNull
  public final TextView tvBuyNum;

  private CompGoodDetailNoSpuBinding(@NonNull View rootView, @NonNull FrameLayout flMinus,
      @NonNull FrameLayout flPlus, @NonNull TextView tvBuyNum) {
    this.rootView = rootView;
    this.flMinus = flMinus;
    this.flPlus = flPlus;
    this.tvBuyNum = tvBuyNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompGoodDetailNoSpuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.comp_good_detail_no_spu, parent);
    // parent was checked for null above, so bind always receives a non-null view here, and the
    // binding's root is that parent.
    return bind(parent);
  }

  @NonNull
  public static CompGoodDetailNoSpuBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the single throw below can report whichever view was
    // missing; if fl_plus is absent, the message names fl_plus and tv_buy_num is never searched.
    missingId: {
      id = R.id.fl_minus;
      FrameLayout flMinus = ViewBindings.findChildViewById(rootView, id);
      if (flMinus == null) {
        break missingId;
      }

      id = R.id.fl_plus;
      FrameLayout flPlus = ViewBindings.findChildViewById(rootView, id);
      if (flPlus == null) {
        break missingId;
      }

      id = R.id.tv_buy_num;
      TextView tvBuyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNum == null) {
        break missingId;
      }

      return new CompGoodDetailNoSpuBinding(rootView, flMinus, flPlus, tvBuyNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
