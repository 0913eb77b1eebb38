/*
 * Binds the item_new_area_gift layout to typed fields. Its LinearLayout root holds a buy
 * TextImageView, a name ConstraintLayout, a NewAreaRuleComp, a NewAreaPresentGalleryComp, a
 * NewAreaGalleryComp, two LinearLayout containers and a name TextView. inflate creates the tree
 * and hands the root to bind. bind resolves the eight children by id, one after another, and
 * builds the binding only once all of them are present; the first absent id stops the lookups and
 * is named in a thrown NullPointerException. Several ids match those in the discount item binding,
 * but each is resolved only under the root it is given.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.ui.goods.area.NewAreaGalleryComp;
import com.belsalia.mall.ui.goods.area.NewAreaPresentGalleryComp;
import com.belsalia.mall.ui.goods.area.NewAreaRuleComp;
import com.belsalia.mall.view.textview.TextImageView;

public final class ItemNewAreaGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextImageView btnBuy;

  @NonNull
  public final ConstraintLayout clName;

  /**
   * Same NewAreaRuleComp class as in the discount item, bound here under the comp_area_present id
   * instead of comp_area_discount.
   */
  @NonNull
  public final NewAreaRuleComp compAreaPresent;

  @NonNull
  public final NewAreaPresentGalleryComp compAreaPresentGallery;

  @NonNull
  public final NewAreaGalleryComp compNewAreaGallery;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * A second container, bound separately from llContainer under its own id.
   */
  @NonNull
  public final LinearLayout llPresentContainer;

  @NonNull
  public final TextView tvNewAreaName;

  /**
   * Private; bind calls it only after every lookup returned non-null.
   */
  private ItemNewAreaGiftBinding(@NonNull LinearLayout rootView, @NonNull TextImageView btnBuy,
      @NonNull ConstraintLayout clName, @NonNull NewAreaRuleComp compAreaPresent,
      @NonNull NewAreaPresentGalleryComp compAreaPresentGallery,
      @NonNull NewAreaGalleryComp compNewAreaGallery, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llPresentContainer, @NonNull TextView tvNewAreaName) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.clName = clName;
    this.compAreaPresent = compAreaPresent;
    this.compAreaPresentGallery = compAreaPresentGallery;
    this.compNewAreaGallery = compNewAreaGallery;
    this.llContainer = llContainer;
    this.llPresentContainer = llPresentContainer;
    this.tvNewAreaName = tvNewAreaName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewAreaGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params; the caller adds getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewAreaGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned view is the layout root that bind
    // expects, not parent.
    View root = inflater.inflate(R.layout.item_new_area_gift, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewAreaGiftBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its id can be reported.
    int id;
    missingId: {
      // Order is alphabetical by id name, so btn_buy is reported ahead of any later absent id.
      id = R.id.btn_buy;
      TextImageView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.comp_area_present;
      NewAreaRuleComp compAreaPresent = ViewBindings.findChildViewById(rootView, id);
      if (compAreaPresent == null) {
        break missingId;
      }

      id = R.id.comp_area_present_gallery;
      // The typed local casts the found view. A view with this id of another class throws a
      // ClassCastException here, before the null check.
      NewAreaPresentGalleryComp compAreaPresentGallery = ViewBindings.findChildViewById(rootView, id);
      if (compAreaPresentGallery == null) {
        break missingId;
      }

      id = R.id.comp_new_area_gallery;
      NewAreaGalleryComp compNewAreaGallery = ViewBindings.findChildViewById(rootView, id);
      if (compNewAreaGallery == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_present_container;
      LinearLayout llPresentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPresentContainer == null) {
        break missingId;
      }

      id = R.id.tv_new_area_name;
      TextView tvNewAreaName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAreaName == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type fails this cast.
      return new ItemNewAreaGiftBinding((LinearLayout) rootView, btnBuy, clName, compAreaPresent,
          compAreaPresentGallery, compNewAreaGallery, llContainer, llPresentContainer,
          tvNewAreaName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first absent id. For example, a missing ll_present_container is
    // reported even if tv_new_area_name is also missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
