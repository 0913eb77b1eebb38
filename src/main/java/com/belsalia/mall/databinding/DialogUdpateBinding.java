/*
 * Binds the dialog_udpate layout, whose FrameLayout root holds four text views named for a
 * message, a sub-message, a cancel button and a confirm button. bind checks the children in the
 * order cancel, sure, message, sub-message and throws NullPointerException with the resource name
 * of the first one not found; inflate only creates the tree and, when asked, adds it to a parent
 * before handing it to bind.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class DialogUdpateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvBtnCancel;

  @NonNull
  public final TextView tvBtnSure;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvSubMsg;

  private DialogUdpateBinding(@NonNull FrameLayout rootView, @NonNull TextView tvBtnCancel,
      @NonNull TextView tvBtnSure, @NonNull TextView tvMsg, @NonNull TextView tvSubMsg) {
    this.rootView = rootView;
    this.tvBtnCancel = tvBtnCancel;
    this.tvBtnSure = tvBtnSure;
    this.tvMsg = tvMsg;
    this.tvSubMsg = tvSubMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUdpateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUdpateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root must be a FrameLayout, because bind casts it when building the result; any other
    // root type fails with ClassCastException, and only after all four lookups have succeeded.
    View root = inflater.inflate(R.layout.dialog_udpate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUdpateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_btn_cancel;
      TextView tvBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCancel == null) {
        break missingId;
      }

      id = R.id.tv_btn_sure;
      TextView tvBtnSure = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSure == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_sub_msg;
      TextView tvSubMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSubMsg == null) {
        break missingId;
      }

      return new DialogUdpateBinding((FrameLayout) rootView, tvBtnCancel, tvBtnSure, tvMsg,
          tvSubMsg);
    }
    // Turns the numeric id into its resource name, so a missing tv_msg, for example, is reported
    // by that name rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
