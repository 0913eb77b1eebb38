/*
 * Binds the item_material_video layout's three child views to typed fields: a copy-button
 * TextView, an ImageView and an ExoPlayer StyledPlayerView. inflate creates the view tree and
 * passes its root to bind. bind finds each child by id under that root and returns a binding, or
 * throws naming the first id not found. The root must be a ConstraintLayout, and the private
 * constructor is reached only through bind, so every field is non-null.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.belsalia.mall.R;

public final class ItemMaterialVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCopyVideo;

  @NonNull
  public final ImageView ivVideo;

  /**
   * No player is set on this view here; the binding only holds the reference found by bind.
   */
  @NonNull
  public final StyledPlayerView playerView;

  private ItemMaterialVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCopyVideo, @NonNull ImageView ivVideo,
      @NonNull StyledPlayerView playerView) {
    this.rootView = rootView;
    this.btnCopyVideo = btnCopyVideo;
    this.ivVideo = ivVideo;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching. If attachToParent is true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_material_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialVideoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its id can be reported.
    int id;
    missingId: {
      // Checked in the order btn_copy_video, iv_video, player_view. If both iv_video and
      // player_view are absent, only iv_video is reported.
      id = R.id.btn_copy_video;
      TextView btnCopyVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyVideo == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.player_view;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with a ClassCastException if the layout's root is a
      // different type.
      return new ItemMaterialVideoBinding((ConstraintLayout) rootView, btnCopyVideo, ivVideo,
          playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
