/*
 * Binds comp1_good_detail_spec into a caller-supplied parent and exposes a ConstraintLayout, a
 * LinearLayout, a RelativeLayout, a RecyclerView and a TextView. inflate adds the layout's views
 * to parent and then binds parent as the root. bind looks up the five children in declaration
 * order and throws a NullPointerException naming the first missing id.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class Comp1GoodDetailSpecBinding implements ViewBinding {
  /**
   * A plain View holding either the parent passed to inflate or the view given to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clSpec;

  @NonNull
  public final LinearLayout llTvSepc;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final RecyclerView rvSpec;

  @NonNull
  public final TextView tvSpecTotal;

  private Comp1GoodDetailSpecBinding(@NonNull View rootView, @NonNull ConstraintLayout clSpec,
      @NonNull LinearLayout llTvSepc, @NonNull RelativeLayout rlMore,
      @NonNull RecyclerView rvSpec, @NonNull TextView tvSpecTotal) {
    this.rootView = rootView;
    this.clSpec = clSpec;
    this.llTvSepc = llTvSepc;
    this.rlMore = rlMore;
    this.rvSpec = rvSpec;
    this.tvSpecTotal = tvSpecTotal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static Comp1GoodDetailSpecBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent at run time, which the annotation alone would not do.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into parent attaches the views there, so bind searches parent itself.
    inflater.inflate(R.layout.comp1_good_detail_spec, parent);
    return bind(parent);
  }

  @NonNull
  public static Comp1GoodDetailSpecBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cl_spec, ll_tv_sepc, rl_more, rv_spec, tv_spec_total. A null at any
    // step skips the rest and jumps to the error path.
    missingId: {
      id = R.id.cl_spec;
      ConstraintLayout clSpec = ViewBindings.findChildViewById(rootView, id);
      if (clSpec == null) {
        break missingId;
      }

      id = R.id.ll_tv_sepc;
      LinearLayout llTvSepc = ViewBindings.findChildViewById(rootView, id);
      if (llTvSepc == null) {
        break missingId;
      }

      id = R.id.rl_more;
      RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.rv_spec;
      // This method only finds the RecyclerView; it sets no adapter or layout manager on it.
      RecyclerView rvSpec = ViewBindings.findChildViewById(rootView, id);
      if (rvSpec == null) {
        break missingId;
      }

      id = R.id.tv_spec_total;
      TextView tvSpecTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecTotal == null) {
        break missingId;
      }

      // The root is passed through without a cast because the field is a plain View.
      return new Comp1GoodDetailSpecBinding(rootView, clSpec, llTvSepc, rlMore, rvSpec, tvSpecTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
