/*
 * Binds the layout_home_activity_combine resource by inflating its views straight into a caller's
 * container, so that container becomes the root. bind then finds two text views and a Banner by id
 * and throws if any of them is missing.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.youth.banner.Banner;

public final class LayoutHomeActivityCombineBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container was passed to inflate or bind, not
   * a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvCombinationMore;

  @NonNull
  public final TextView tvCombineBannerIndex;

  @NonNull
  public final Banner vpCombination;

  private LayoutHomeActivityCombineBinding(@NonNull View rootView,
      @NonNull TextView tvCombinationMore, @NonNull TextView tvCombineBannerIndex,
      @NonNull Banner vpCombination) {
    this.rootView = rootView;
    this.tvCombinationMore = tvCombinationMore;
    this.tvCombineBannerIndex = tvCombineBannerIndex;
    this.vpCombination = vpCombination;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeActivityCombineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check fails at once with a
    // message naming the parameter rather than later, further from the cause.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so the contents are added to
    // parent rather than returned as a separate root.
    inflater.inflate(R.layout.layout_home_activity_combine, parent);
    // bind receives parent, so the lookups search everything under parent, including views that
    // were there before this call.
    return bind(parent);
  }

  @NonNull
  public static LayoutHomeActivityCombineBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.tv_combination_more;
      TextView tvCombinationMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCombinationMore == null) {
        break missingId;
      }

      id = R.id.tv_combine_banner_index;
      TextView tvCombineBannerIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvCombineBannerIndex == null) {
        break missingId;
      }

      id = R.id.vp_combination;
      Banner vpCombination = ViewBindings.findChildViewById(rootView, id);
      if (vpCombination == null) {
        break missingId;
      }

      return new LayoutHomeActivityCombineBinding(rootView, tvCombinationMore, tvCombineBannerIndex,
          vpCombination);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
