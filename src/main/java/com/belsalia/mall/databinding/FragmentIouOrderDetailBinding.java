/*
 * Gives typed access to the views of the fragment_iou_order_detail layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate the layout and pass the root to bind. bind looks
 * up twelve children in a fixed order and wraps the toolbar view in its own ViewTitleBarBinding
 * before continuing. The first missing id, either in this layout or inside the toolbar's layout,
 * aborts binding with an exception. Only a fully resolved tree reaches the constructor.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.MoneyTextView;

public final class FragmentIouOrderDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ConstraintLayout flBottom;

  @NonNull
  public final FrameLayout flContainerPackage;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llAddressModify;

  @NonNull
  public final LinearLayout llNoAddress;

  @NonNull
  public final TextView tip;

  /**
   * A nested binding rather than a View: the included toolbar layout is reached through this
   * object's own fields.
   */
  @NonNull
  public final ViewTitleBarBinding toolbar;

  @NonNull
  public final TextView tvAddressDesc;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final MoneyTextView tvPayAmount;

  /**
   * Kept as a plain View because bind asks for no narrower type.
   */
  @NonNull
  public final View viewLine;

  private FragmentIouOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnPay,
      @NonNull ConstraintLayout flBottom, @NonNull FrameLayout flContainerPackage,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llAddressModify,
      @NonNull LinearLayout llNoAddress, @NonNull TextView tip, @NonNull ViewTitleBarBinding toolbar,
      @NonNull TextView tvAddressDesc, @NonNull TextView tvAddressTitle,
      @NonNull MoneyTextView tvPayAmount, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.flBottom = flBottom;
    this.flContainerPackage = flContainerPackage;
    this.llAddress = llAddress;
    this.llAddressModify = llAddressModify;
    this.llNoAddress = llNoAddress;
    this.tip = tip;
    this.toolbar = toolbar;
    this.tvAddressDesc = tvAddressDesc;
    this.tvAddressTitle = tvAddressTitle;
    this.tvPayAmount = tvPayAmount;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIouOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIouOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that the layout root is returned, and the addView below
    // attaches it only on request. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_iou_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIouOrderDetailBinding bind(@NonNull View rootView) {
    // Always tracks the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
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

      id = R.id.ll_no_address;
      LinearLayout llNoAddress = ViewBindings.findChildViewById(rootView, id);
      if (llNoAddress == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is only the anchor handed to the nested binding
      // below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If a child inside the toolbar layout is missing,
      // ViewTitleBarBinding.bind throws its own exception first, so a broken toolbar is reported
      // ahead of, for example, a missing tv_address_desc.
      ViewTitleBarBinding binding_toolbar = ViewTitleBarBinding.bind(toolbar);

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

      id = R.id.tv_pay_amount;
      MoneyTextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a RelativeLayout fails here only after all
      // children were found.
      return new FragmentIouOrderDetailBinding((RelativeLayout) rootView, btnPay, flBottom,
          flContainerPackage, llAddress, llAddressModify, llNoAddress, tip, binding_toolbar,
          tvAddressDesc, tvAddressTitle, tvPayAmount, viewLine);
    }
    // Names the failed id in package:id/name form, for example the one for view_line if that was
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
