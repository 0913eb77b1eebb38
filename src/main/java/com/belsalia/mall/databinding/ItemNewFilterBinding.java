/*
 * Binds the item_new_filter layout's thirteen child views, inside a ConstraintLayout root, to
 * typed fields: a PreSaleComp, a FlexboxLayout, two ImageViews, two AwesomeTextViews, three
 * LinearLayouts and four TextViews. inflate builds the tree and passes the root to bind. bind
 * resolves each child by id in alphabetical order of id name and returns a binding only when all
 * thirteen are found. The first absent id ends the lookups and is reported in a
 * NullPointerException; ids after it are not checked.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.belsalia.mall.R;
import com.belsalia.mall.ui.home.comp.PreSaleComp;
import com.belsalia.mall.view.textview.AwesomeTextView;

public final class ItemNewFilterBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout; bind casts the given view to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreSaleComp compPresale;

  @NonNull
  public final FlexboxLayout flexTips;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivAddToShopCart;

  /**
   * ivInstallment and ivReduce are AwesomeTextViews despite the iv prefix, so ImageView-only
   * methods cannot be called on them.
   */
  @NonNull
  public final AwesomeTextView ivInstallment;

  @NonNull
  public final AwesomeTextView ivReduce;

  @NonNull
  public final LinearLayout llGoodDetail;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnloginPrice;

  /**
   * Private; every argument has been null-checked by bind before this runs.
   */
  private ItemNewFilterBinding(@NonNull ConstraintLayout rootView, @NonNull PreSaleComp compPresale,
      @NonNull FlexboxLayout flexTips, @NonNull ImageView iv, @NonNull ImageView ivAddToShopCart,
      @NonNull AwesomeTextView ivInstallment, @NonNull AwesomeTextView ivReduce,
      @NonNull LinearLayout llGoodDetail, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llTag, @NonNull TextView tvPrice, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvUnloginPrice) {
    this.rootView = rootView;
    this.compPresale = compPresale;
    this.flexTips = flexTips;
    this.iv = iv;
    this.ivAddToShopCart = ivAddToShopCart;
    this.ivInstallment = ivInstallment;
    this.ivReduce = ivReduce;
    this.llGoodDetail = llGoodDetail;
    this.llPrice = llPrice;
    this.llTag = llTag;
    this.tvPrice = tvPrice;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvUnloginPrice = tvUnloginPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so container-dependent root attributes are not applied and the root is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_new_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewFilterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its id can be reported.
    int id;
    missingId: {
      // comp_presale is checked first. For example, if comp_presale and tv_title are both absent,
      // the exception names comp_presale.
      id = R.id.comp_presale;
      PreSaleComp compPresale = ViewBindings.findChildViewById(rootView, id);
      if (compPresale == null) {
        break missingId;
      }

      id = R.id.flex_tips;
      // FlexboxLayout comes from the Google flexbox library. A view with this id of another class
      // fails with a ClassCastException at this typed assignment.
      FlexboxLayout flexTips = ViewBindings.findChildViewById(rootView, id);
      if (flexTips == null) {
        break missingId;
      }

      // The bare id iv is looked up like any other; if absent, the error names it as
      // com.belsalia.mall:id/iv.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_add_to_shop_cart;
      ImageView ivAddToShopCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddToShopCart == null) {
        break missingId;
      }

      id = R.id.iv_installment;
      AwesomeTextView ivInstallment = ViewBindings.findChildViewById(rootView, id);
      if (ivInstallment == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      AwesomeTextView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.ll_good_detail;
      LinearLayout llGoodDetail = ViewBindings.findChildViewById(rootView, id);
      if (llGoodDetail == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unlogin_price;
      // Last lookup. Reaching the constructor below means all thirteen views were found under
      // rootView.
      TextView tvUnloginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnloginPrice == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw a ClassCastException instead
      // of building the binding.
      return new ItemNewFilterBinding((ConstraintLayout) rootView, compPresale, flexTips, iv,
          ivAddToShopCart, ivInstallment, ivReduce, llGoodDetail, llPrice, llTag, tvPrice,
          tvSubTitle, tvTitle, tvUnloginPrice);
    }
    // id still holds the first id that was not found, giving a message such as "Missing required
    // view with ID: com.belsalia.mall:id/flex_tips".
    String missingId = rootView.getResources().getResourceName(id);
    // The absence is thrown as a NullPointerException, so handlers written for inflation errors do
    // not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
