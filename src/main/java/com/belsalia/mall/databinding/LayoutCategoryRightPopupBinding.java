/*
 * Gives typed access to the seven child views of a popup panel whose root is a LinearLayout: a
 * close icon, two fixed-height lists, two titles and two text actions. Both inflate overloads
 * build the view tree and pass its root to bind, which looks up each id in turn and stops at the
 * first one missing. The one-argument form leaves attaching to the caller, while the
 * three-argument form can also add the panel to a parent.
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
import com.belsalia.mall.view.recyclerview.HeightFixedRecyclerView;

public final class LayoutCategoryRightPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final HeightFixedRecyclerView rvBrand;

  @NonNull
  public final HeightFixedRecyclerView rvTag;

  @NonNull
  public final TextView tvBrandTitle;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvReset;

  private LayoutCategoryRightPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull HeightFixedRecyclerView rvBrand, @NonNull HeightFixedRecyclerView rvTag,
      @NonNull TextView tvBrandTitle, @NonNull TextView tvCategoryTitle, @NonNull TextView tvOk,
      @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvBrand = rvBrand;
    this.rvTag = rvTag;
    this.tvBrandTitle = tvBrandTitle;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvOk = tvOk;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryRightPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters taken from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryRightPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so the returned view is the layout's own root, which bind
    // needs; the parent is still passed so that root gets layout parameters suited to it, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_category_right_popup, parent, false);
    // With attachToParent true the parent must not be null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryRightPopupBinding bind(@NonNull View rootView) {
    int id;
    // The id is updated before every lookup, so after a break it names the first absent view;
    // later ids are never checked.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_brand;
      HeightFixedRecyclerView rvBrand = ViewBindings.findChildViewById(rootView, id);
      if (rvBrand == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      HeightFixedRecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tv_brand_title;
      TextView tvBrandTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandTitle == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails with a ClassCastException, and
      // this happens only after all seven lookups have succeeded.
      return new LayoutCategoryRightPopupBinding((LinearLayout) rootView, ivClose, rvBrand, rvTag,
          tvBrandTitle, tvCategoryTitle, tvOk, tvReset);
    }
    // The message carries the resource name, not the raw int, so the failing id can be read
    // directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
