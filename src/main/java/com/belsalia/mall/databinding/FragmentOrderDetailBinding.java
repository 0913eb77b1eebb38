/*
 * Binds the fragment_order_detail layout, whose root is a RelativeLayout, to seventeen typed child
 * views. inflate builds the tree from the resource and, on request, adds it to a parent. bind then
 * looks up each id in the order the fields are declared. Only when all seventeen are present does
 * it call the private constructor, which copies them into public final fields. The bound types mix
 * framework widgets, a ConstraintLayout, TextImageView and OrderDetailSingleExpressComp. A layout
 * change that swaps a view's class therefore surfaces as a ClassCastException in bind, while a
 * removed id surfaces as the NullPointerException at its end.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.ui.order.OrderDetailSingleExpressComp;
import com.belsalia.mall.view.textview.TextImageView;

public final class FragmentOrderDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextImageView btnContactService;

  @NonNull
  public final TextImageView btnMoreAction;

  /**
   * Typed as plain View, so any view class with id divider_btns satisfies bind; only its presence
   * is checked.
   */
  @NonNull
  public final View dividerBtns;

  /**
   * The layout must declare this class, or a subclass of it, under express_comp, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final OrderDetailSingleExpressComp expressComp;

  /**
   * Bound as a ConstraintLayout, so bind requires the view with id fl_bottom to be one.
   */
  @NonNull
  public final ConstraintLayout flBottom;

  @NonNull
  public final FrameLayout flContainerPackage;

  @NonNull
  public final ImageView imgActionLeft;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llAddressModify;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llNoAddress;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvAddressDesc;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDesc;

  @NonNull
  public final TextView tvTitleRight;

  /**
   * Takes the root plus seventeen views in the same order bind finds them. Binding an extra view
   * means adding a parameter, a field and a lookup, all kept in step.
   */
  private FragmentOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextImageView btnContactService, @NonNull TextImageView btnMoreAction,
      @NonNull View dividerBtns, @NonNull OrderDetailSingleExpressComp expressComp,
      @NonNull ConstraintLayout flBottom, @NonNull FrameLayout flContainerPackage,
      @NonNull ImageView imgActionLeft, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llAddressModify, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llNoAddress, @NonNull LinearLayout llTop, @NonNull TextView tvAddressDesc,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvTitle, @NonNull TextView tvTitleDesc,
      @NonNull TextView tvTitleRight) {
    this.rootView = rootView;
    this.btnContactService = btnContactService;
    this.btnMoreAction = btnMoreAction;
    this.dividerBtns = dividerBtns;
    this.expressComp = expressComp;
    this.flBottom = flBottom;
    this.flContainerPackage = flContainerPackage;
    this.imgActionLeft = imgActionLeft;
    this.llAddress = llAddress;
    this.llAddressModify = llAddressModify;
    this.llButtons = llButtons;
    this.llNoAddress = llNoAddress;
    this.llTop = llTop;
    this.tvAddressDesc = tvAddressDesc;
    this.tvAddressTitle = tvAddressTitle;
    this.tvTitle = tvTitle;
    this.tvTitleDesc = tvTitleDesc;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root RelativeLayout's own layout_* attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take LayoutParams of parent's type,
    // while the attach itself is left to the check below.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the one that was not found.
    int id;
    // The seventeen lookups run in declaration order and the first null one stops the rest. A
    // layout lacking both ll_top and tv_title therefore reports only ll_top, the twelfth id.
    missingId: {
      id = R.id.btn_contact_service;
      TextImageView btnContactService = ViewBindings.findChildViewById(rootView, id);
      if (btnContactService == null) {
        break missingId;
      }

      id = R.id.btn_more_action;
      TextImageView btnMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreAction == null) {
        break missingId;
      }

      id = R.id.divider_btns;
      View dividerBtns = ViewBindings.findChildViewById(rootView, id);
      if (dividerBtns == null) {
        break missingId;
      }

      id = R.id.express_comp;
      // The cast to OrderDetailSingleExpressComp happens on this assignment, so a wrong class at
      // express_comp fails here and never reaches the null check.
      OrderDetailSingleExpressComp expressComp = ViewBindings.findChildViewById(rootView, id);
      if (expressComp == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      ConstraintLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_container_package;
      FrameLayout flContainerPackage = ViewBindings.findChildViewById(rootView, id);
      if (flContainerPackage == null) {
        break missingId;
      }

      id = R.id.img_action_left;
      ImageView imgActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgActionLeft == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_address_modify;
      LinearLayout llAddressModify = ViewBindings.findChildViewById(rootView, id);
      if (llAddressModify == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_no_address;
      LinearLayout llNoAddress = ViewBindings.findChildViewById(rootView, id);
      if (llNoAddress == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_address_desc;
      TextView tvAddressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDesc == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_desc;
      TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      // Reached only with all seventeen views non-null; the root must be a RelativeLayout, or this
      // cast throws.
      return new FragmentOrderDetailBinding((RelativeLayout) rootView, btnContactService,
          btnMoreAction, dividerBtns, expressComp, flBottom, flContainerPackage, imgActionLeft,
          llAddress, llAddressModify, llButtons, llNoAddress, llTop, tvAddressDesc, tvAddressTitle,
          tvTitle, tvTitleDesc, tvTitleRight);
    }
    // For example, if express_comp were absent, id would be R.id.express_comp and the message
    // would end in id/express_comp.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means the RelativeLayout cast and the constructor are never reached for an
    // incomplete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
