/*
 * Gives typed access to the return-address section: a copy button, an address container and text
 * views for contact, address and phone. inflate adds the layout's views straight into a required
 * parent and then binds that parent, so the parent becomes the root. bind checks the five children
 * in a fixed order and stops at the first one that is missing.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.AwesomeTextView;

public final class LayoutRefundReturnAddressBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view was passed to bind, with no cast applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AwesomeTextView btnCopy;

  @NonNull
  public final ConstraintLayout clBackAddress;

  @NonNull
  public final TextView tvBackContact;

  @NonNull
  public final TextView tvReturnAddress;

  @NonNull
  public final TextView tvReturnPhone;

  private LayoutRefundReturnAddressBinding(@NonNull View rootView,
      @NonNull AwesomeTextView btnCopy, @NonNull ConstraintLayout clBackAddress,
      @NonNull TextView tvBackContact, @NonNull TextView tvReturnAddress,
      @NonNull TextView tvReturnPhone) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.clBackAddress = clBackAddress;
    this.tvBackContact = tvBackContact;
    this.tvReturnAddress = tvReturnAddress;
    this.tvReturnPhone = tvReturnPhone;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefundReturnAddressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is nothing to inflate into or bind without a parent, so a null parent fails here with
    // the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to the non-null parent. The return value is
    // ignored and parent itself is bound.
    inflater.inflate(R.layout.layout_refund_return_address, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRefundReturnAddressBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing child view.
    int id;
    // Lookups run in the order btn_copy, cl_back_address, tv_back_contact, tv_return_address,
    // tv_return_phone. If both the container and the phone view are missing, the error names
    // cl_back_address, the earlier of the two.
    missingId: {
      id = R.id.btn_copy;
      AwesomeTextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.cl_back_address;
      ConstraintLayout clBackAddress = ViewBindings.findChildViewById(rootView, id);
      if (clBackAddress == null) {
        break missingId;
      }

      id = R.id.tv_back_contact;
      TextView tvBackContact = ViewBindings.findChildViewById(rootView, id);
      if (tvBackContact == null) {
        break missingId;
      }

      id = R.id.tv_return_address;
      TextView tvReturnAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnAddress == null) {
        break missingId;
      }

      id = R.id.tv_return_phone;
      TextView tvReturnPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnPhone == null) {
        break missingId;
      }

      // rootView is passed uncast, so any view whose descendants include all five ids can be
      // bound.
      return new LayoutRefundReturnAddressBinding(rootView, btnCopy, clBackAddress, tvBackContact,
          tvReturnAddress, tvReturnPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
