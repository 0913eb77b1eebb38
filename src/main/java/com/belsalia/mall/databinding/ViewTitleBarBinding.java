/*
 * Gives typed access to the views of the view_title_bar layout: two image actions, three text
 * views, and the root LinearLayout. The inflate overloads inflate without attaching, add the root
 * to the parent only on request, and then call bind. bind looks up each child by ID in a labelled
 * block and returns a binding only when all of them are found. Otherwise it throws with the
 * resource name of the first absent view, so an existing instance never holds a null field.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class ViewTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgActionLeft;

  @NonNull
  public final ImageView imgActionRight;

  /**
   * Same object as rootView, because bind assigns the one cast root to both.
   */
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView txtActionRight;

  @NonNull
  public final TextView txtActionTitle;

  @NonNull
  public final TextView txtActionTitleCenter;

  private ViewTitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgActionLeft,
      @NonNull ImageView imgActionRight, @NonNull LinearLayout llTop,
      @NonNull TextView txtActionRight, @NonNull TextView txtActionTitle,
      @NonNull TextView txtActionTitleCenter) {
    this.rootView = rootView;
    this.imgActionLeft = imgActionLeft;
    this.imgActionRight = imgActionRight;
    this.llTop = llTop;
    this.txtActionRight = txtActionRight;
    this.txtActionTitle = txtActionTitle;
    this.txtActionTitleCenter = txtActionTitleCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that the inflated root is returned; if attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it names the view that was missing.
      id = R.id.img_action_left;
      ImageView imgActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgActionLeft == null) {
        break missingId;
      }

      id = R.id.img_action_right;
      ImageView imgActionRight = ViewBindings.findChildViewById(rootView, id);
      if (imgActionRight == null) {
        break missingId;
      }

      // The root is cast only after the two image lookups. A missing image ID is therefore
      // reported before a root of the wrong type surfaces as ClassCastException.
      LinearLayout llTop = (LinearLayout) rootView;

      id = R.id.txt_action_right;
      TextView txtActionRight = ViewBindings.findChildViewById(rootView, id);
      if (txtActionRight == null) {
        break missingId;
      }

      id = R.id.txt_action_title;
      TextView txtActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtActionTitle == null) {
        break missingId;
      }

      id = R.id.txt_action_title_center;
      TextView txtActionTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (txtActionTitleCenter == null) {
        break missingId;
      }

      return new ViewTitleBarBinding((LinearLayout) rootView, imgActionLeft, imgActionRight, llTop,
          txtActionRight, txtActionTitle, txtActionTitleCenter);
    }
    // The numeric ID is turned into its package:type/entry name, e.g. the txt_action_title entry
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
