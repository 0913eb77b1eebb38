/*
 * Inflates and binds a layout whose root is a LinearLayout containing a ConstraintLayout, another
 * LinearLayout, a RecyclerView and an ImageView. Either inflate overload builds the tree,
 * optionally adds it to a parent, and then passes the new root to bind. bind looks up the four
 * children in a fixed order, casts the root to LinearLayout and returns a new binding. A failed
 * lookup ends in a NullPointerException that names the missing ID.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class LayoutGoodMaterialHeaderBinding implements ViewBinding {
  /**
   * The same object that bind receives, narrowed to LinearLayout so getRoot needs no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clPic;

  @NonNull
  public final LinearLayout containerTextComp;

  @NonNull
  public final RecyclerView containerVideoComp;

  @NonNull
  public final ImageView ivPic;

  private LayoutGoodMaterialHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPic, @NonNull LinearLayout containerTextComp,
      @NonNull RecyclerView containerVideoComp, @NonNull ImageView ivPic) {
    this.rootView = rootView;
    this.clPic = clPic;
    this.containerTextComp = containerTextComp;
    this.containerVideoComp = containerVideoComp;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodMaterialHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the root's layout_ attributes are not turned into LayoutParams
    // because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodMaterialHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams for the root, while the false flag keeps the view unattached
    // until addView decides.
    View root = inflater.inflate(R.layout.layout_good_material_header, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodMaterialHeaderBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cl_pic;
      ConstraintLayout clPic = ViewBindings.findChildViewById(rootView, id);
      if (clPic == null) {
        break missingId;
      }

      id = R.id.container_text_comp;
      LinearLayout containerTextComp = ViewBindings.findChildViewById(rootView, id);
      if (containerTextComp == null) {
        break missingId;
      }

      id = R.id.container_video_comp;
      RecyclerView containerVideoComp = ViewBindings.findChildViewById(rootView, id);
      if (containerVideoComp == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // A root of any other class passes all four lookups but fails at this cast with
      // ClassCastException.
      return new LayoutGoodMaterialHeaderBinding((LinearLayout) rootView, clPic, containerTextComp,
          containerVideoComp, ivPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
