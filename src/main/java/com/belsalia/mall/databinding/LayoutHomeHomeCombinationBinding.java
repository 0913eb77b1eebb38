/*
 * Binds the home combination block, a FrameLayout root holding a "more" text, a banner index text
 * and a Banner. bind exposes the root twice: through getRoot and through flCombinationRoot, which
 * is the same object, so callers can use either. Only the three inner children are looked up, and
 * the first absent one aborts binding with its id in the message.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.youth.banner.Banner;

public final class LayoutHomeHomeCombinationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, since bind assigns it from the root instead of looking it up. It
   * can never be reported as missing.
   */
  @NonNull
  public final FrameLayout flCombinationRoot;

  @NonNull
  public final TextView tvCombinationMore;

  @NonNull
  public final TextView tvCombineBannerIndex;

  @NonNull
  public final Banner vpCombination;

  /**
   * Receives the root in two parameters. bind passes the same FrameLayout for both, so changes
   * made through one field show through the other.
   */
  private LayoutHomeHomeCombinationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flCombinationRoot, @NonNull TextView tvCombinationMore,
      @NonNull TextView tvCombineBannerIndex, @NonNull Banner vpCombination) {
    this.rootView = rootView;
    this.flCombinationRoot = flCombinationRoot;
    this.tvCombinationMore = tvCombinationMore;
    this.tvCombineBannerIndex = tvCombineBannerIndex;
    this.vpCombination = vpCombination;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHomeCombinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHomeCombinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here. With attachToParent true it is added afterwards, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_home_home_combination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHomeCombinationBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      // The cast takes place inside the labelled block, before any lookup. A root that is not a
      // FrameLayout throws ClassCastException rather than the missing-view error.
      FrameLayout flCombinationRoot = (FrameLayout) rootView;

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

      // rootView is cast again and passed alongside flCombinationRoot. Both arguments refer to one
      // view.
      return new LayoutHomeHomeCombinationBinding((FrameLayout) rootView, flCombinationRoot,
          tvCombinationMore, tvCombineBannerIndex, vpCombination);
    }
    // The id here is one of the three looked-up children, never the root's own id, since the root
    // is not searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
