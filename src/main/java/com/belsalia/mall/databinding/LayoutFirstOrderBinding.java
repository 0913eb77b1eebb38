/*
 * Binds a section for first-order offers: a more row, a list and a more link. The layout is
 * inflated straight into a parent the caller supplies, and bind searches that parent for each
 * required id. The first id that is missing is reported by resource name in a
 * NullPointerException, so a binding exists only when all three views were found.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.TextImageView;

public final class LayoutFirstOrderBinding implements ViewBinding {
  /**
   * When built through inflate this is the parent passed in, since the layout adds its views
   * directly to that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RecyclerView rvFirstOrder;

  @NonNull
  public final TextImageView tvFirstDiscountMore;

  private LayoutFirstOrderBinding(@NonNull View rootView, @NonNull LinearLayout llMore,
      @NonNull RecyclerView rvFirstOrder, @NonNull TextImageView tvFirstDiscountMore) {
    this.rootView = rootView;
    this.llMore = llMore;
    this.rvFirstOrder = rvFirstOrder;
    this.tvFirstDiscountMore = tvFirstDiscountMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Both arguments are required; the layout is always attached, and there is no overload that
   * leaves it detached.
   */
  @NonNull
  public static LayoutFirstOrderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails before inflating, with a NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views to parent, and bind then searches the parent for them.
    inflater.inflate(R.layout.layout_first_order, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutFirstOrderBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup so a break leaves the id of the absent view, with ll_more
    // checked first and tv_first_discount_more last.
    missingId: {
      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.rv_first_order;
      RecyclerView rvFirstOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvFirstOrder == null) {
        break missingId;
      }

      id = R.id.tv_first_discount_more;
      TextImageView tvFirstDiscountMore = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDiscountMore == null) {
        break missingId;
      }

      return new LayoutFirstOrderBinding(rootView, llMore, rvFirstOrder, tvFirstDiscountMore);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
