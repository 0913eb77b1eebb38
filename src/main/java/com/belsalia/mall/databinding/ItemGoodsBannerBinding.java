/*
 * Wraps the item_goods_banner layout, whose FrameLayout root holds an ImageView and a
 * StyledPlayerView from ExoPlayer's UI library. inflate builds the tree and hands it to bind,
 * which checks for both children and builds the holder. The caller then uses iv and playerView
 * directly.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.belsalia.mall.R;

public final class ItemGoodsBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root to both. This field needs no lookup and
   * can never be the missing view.
   */
  @NonNull
  public final FrameLayout flDefault;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final StyledPlayerView playerView;

  private ItemGoodsBannerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flDefault,
      @NonNull ImageView iv, @NonNull StyledPlayerView playerView) {
    this.rootView = rootView;
    this.flDefault = flDefault;
    this.iv = iv;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below instead of by the inflater, so the root is built
    // with parent's layout parameters either way.
    View root = inflater.inflate(R.layout.item_goods_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Casting before any lookup means a root that is not a FrameLayout throws ClassCastException
      // before any child id is checked.
      FrameLayout flDefault = (FrameLayout) rootView;

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.player_view;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new ItemGoodsBannerBinding((FrameLayout) rootView, flDefault, iv, playerView);
    }
    // Reached only through a break, when iv or player_view is absent; id names whichever was
    // looked up last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
