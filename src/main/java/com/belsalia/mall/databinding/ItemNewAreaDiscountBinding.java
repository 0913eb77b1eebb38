/*
 * Binds the item_new_area_discount layout to typed fields. Its LinearLayout root holds a buy
 * TextImageView, a name ConstraintLayout, a container, a name TextView and two app components,
 * NewAreaRuleComp and NewAreaGalleryComp. Either inflate overload builds the tree and passes the
 * root to bind. bind looks up the six children by id in alphabetical order of id name, then either
 * constructs the binding or throws a NullPointerException naming the first missing one. The
 * components are returned as found; bind sets nothing on them.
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
import com.belsalia.mall.ui.goods.area.NewAreaRuleComp;
import com.belsalia.mall.view.textview.TextImageView;

public final class ItemNewAreaDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextImageView btnBuy;

  @NonNull
  public final ConstraintLayout clName;

  /**
   * Typed as the app's own component class. A view with this id that is of another class fails
   * with a ClassCastException in bind, not with the missing-view error.
   */
  @NonNull
  public final NewAreaRuleComp compAreaDiscount;

  @NonNull
  public final NewAreaGalleryComp compNewAreaGallery;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvNewAreaName;

  /**
   * Private; bind has null-checked every argument before calling it.
   */
  private ItemNewAreaDiscountBinding(@NonNull LinearLayout rootView, @NonNull TextImageView btnBuy,
      @NonNull ConstraintLayout clName, @NonNull NewAreaRuleComp compAreaDiscount,
      @NonNull NewAreaGalleryComp compNewAreaGallery, @NonNull LinearLayout llContainer,
      @NonNull TextView tvNewAreaName) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.clName = clName;
    this.compAreaDiscount = compAreaDiscount;
    this.compNewAreaGallery = compNewAreaGallery;
    this.llContainer = llContainer;
    this.tvNewAreaName = tvNewAreaName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewAreaDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so container-dependent layout attributes on the root are ignored and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewAreaDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. When it is true, parent must be non-null,
    // because addView is called on it below.
    View root = inflater.inflate(R.layout.item_new_area_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewAreaDiscountBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its id can be reported.
    int id;
    missingId: {
      // btn_buy is checked first. A layout missing both btn_buy and cl_name reports btn_buy, and
      // cl_name is never looked up.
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

      id = R.id.comp_area_discount;
      NewAreaRuleComp compAreaDiscount = ViewBindings.findChildViewById(rootView, id);
      if (compAreaDiscount == null) {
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

      id = R.id.tv_new_area_name;
      TextView tvNewAreaName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAreaName == null) {
        break missingId;
      }

      // The LinearLayout cast fails with a ClassCastException if the layout's root has another
      // type.
      return new ItemNewAreaDiscountBinding((LinearLayout) rootView, btnBuy, clName,
          compAreaDiscount, compNewAreaGallery, llContainer, tvNewAreaName);
    }
    // Reports only the first missing id, in the form "com.belsalia.mall:id/cl_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
