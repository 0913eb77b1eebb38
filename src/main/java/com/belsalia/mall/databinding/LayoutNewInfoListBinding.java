/*
 * Holds the layout_new_info_list layout: a LinearLayout root containing an ImageView head and a
 * MarqueeTextView, tvAd. The inflate overloads inflate the layout unattached, optionally add it to
 * parent, and then call bind. bind finds ivInfoHead before tvAd, so when both are missing the
 * error names iv_info_head.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.marquee.MarqueeTextView;

public final class LayoutNewInfoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInfoHead;

  @NonNull
  public final MarqueeTextView tvAd;

  private LayoutNewInfoListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivInfoHead,
      @NonNull MarqueeTextView tvAd) {
    this.rootView = rootView;
    this.ivInfoHead = ivInfoHead;
    this.tvAd = tvAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only supplies layout params here; attachToParent is applied on the
    // next lines.
    View root = inflater.inflate(R.layout.layout_new_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewInfoListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_info_head;
      ImageView ivInfoHead = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoHead == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      MarqueeTextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after both
      // lookups have succeeded.
      return new LayoutNewInfoListBinding((LinearLayout) rootView, ivInfoHead, tvAd);
    }
    // getResourceName turns the int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
