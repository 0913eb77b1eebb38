/*
 * Binds a header layout for a combine detail screen: a rule component, a head image, a name text
 * and an end time text, all inside a LinearLayout root. inflate creates the tree, optionally
 * attaches it, and passes the root to bind. bind resolves each child id in order and stops at the
 * first one missing. One field refers to the root itself instead of a child.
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
import com.belsalia.mall.view.combine.CombineRuleComp;

public final class LayoutCombineDetailProductHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CombineRuleComp combineRule;

  @NonNull
  public final ImageView ivHead;

  /**
   * Refers to the same object as the private root, so it and getRoot always return one view.
   */
  @NonNull
  public final LinearLayout llCombineDetailTop;

  @NonNull
  public final TextView tvCombineName;

  @NonNull
  public final TextView tvEndTime;

  private LayoutCombineDetailProductHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CombineRuleComp combineRule, @NonNull ImageView ivHead,
      @NonNull LinearLayout llCombineDetailTop, @NonNull TextView tvCombineName,
      @NonNull TextView tvEndTime) {
    this.rootView = rootView;
    this.combineRule = combineRule;
    this.ivHead = ivHead;
    this.llCombineDetailTop = llCombineDetailTop;
    this.tvCombineName = tvCombineName;
    this.tvEndTime = tvEndTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCombineDetailProductHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCombineDetailProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_combine_detail_product_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCombineDetailProductHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup the id is set so that a break leaves the missing view's id behind for the
    // error message.
    missingId: {
      id = R.id.combine_rule;
      CombineRuleComp combineRule = ViewBindings.findChildViewById(rootView, id);
      if (combineRule == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // The root is taken by cast instead of looked up, because the lookup searches only below
      // rootView. No id is set for it, so a root that is not a LinearLayout fails here with a
      // ClassCastException once combine_rule and iv_head have been found.
      LinearLayout llCombineDetailTop = (LinearLayout) rootView;

      id = R.id.tv_combine_name;
      TextView tvCombineName = ViewBindings.findChildViewById(rootView, id);
      if (tvCombineName == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      // The root is cast a second time for the private field; by this point the first cast has
      // already succeeded.
      return new LayoutCombineDetailProductHeaderBinding((LinearLayout) rootView, combineRule,
          ivHead, llCombineDetailTop, tvCombineName, tvEndTime);
    }
    // The resource name of the missing id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
