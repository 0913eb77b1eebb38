/*
 * Binds a Banner, a text view and an image view from a layout inflated into the caller's parent,
 * which serves as the root. bind resolves banner_image, btn_copy_video and iv_video in order and
 * throws, naming the first id that has no view.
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
import com.youth.banner.Banner;

public final class CompGoodMaterialVideoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Banner bannerImage;

  @NonNull
  public final TextView btnCopyVideo;

  @NonNull
  public final ImageView ivVideo;

  private CompGoodMaterialVideoBinding(@NonNull View rootView, @NonNull Banner bannerImage,
      @NonNull TextView btnCopyVideo, @NonNull ImageView ivVideo) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.btnCopyVideo = btnCopyVideo;
    this.ivVideo = ivVideo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompGoodMaterialVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.comp_good_material_video, parent);
    // parent now contains the inflated views, so it is passed to bind and later returned by
    // getRoot.
    return bind(parent);
  }

  @NonNull
  public static CompGoodMaterialVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_image;
      // Banner comes from the com.youth.banner library; a view of another type under this id makes
      // the generic lookup's cast throw ClassCastException.
      Banner bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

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

      return new CompGoodMaterialVideoBinding(rootView, bannerImage, btnCopyVideo, ivVideo);
    }
    // If banner_image is found but btn_copy_video is not, id holds R.id.btn_copy_video here and
    // iv_video is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
