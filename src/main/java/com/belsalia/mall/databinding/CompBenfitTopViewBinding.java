/*
 * Binds two RecyclerViews and a text view from a layout inflated straight into the caller's
 * parent, which becomes the root returned by getRoot. bind resolves the three ids in order and
 * throws on the first one that is absent.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class CompBenfitTopViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvBenefit;

  @NonNull
  public final RecyclerView rvVip;

  @NonNull
  public final TextView tvTip;

  private CompBenfitTopViewBinding(@NonNull View rootView, @NonNull RecyclerView rvBenefit,
      @NonNull RecyclerView rvVip, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.rvBenefit = rvBenefit;
    this.rvVip = rvVip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompBenfitTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because parent is both the inflate target and the view that bind searches;
    // a null parent would leave nothing to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.comp_benfit_top_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CompBenfitTopViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block takes the place of nested ifs: each failed lookup breaks out with id left
    // at that lookup, so a missing rv_vip gives a message naming rv_vip even though rv_benefit was
    // found.
    missingId: {
      id = R.id.rv_benefit;
      RecyclerView rvBenefit = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefit == null) {
        break missingId;
      }

      id = R.id.rv_vip;
      RecyclerView rvVip = ViewBindings.findChildViewById(rootView, id);
      if (rvVip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new CompBenfitTopViewBinding(rootView, rvBenefit, rvVip, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
