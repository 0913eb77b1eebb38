/*
 * Binds a confirm dialog rooted in a ConstraintLayout, with title, message, cancel and confirm
 * text views, an inner ConstraintLayout named dialogSureLl, and a plain View named divider.
 * inflate hands the new tree to bind. bind resolves the six children by id in field order and
 * either builds the binding or throws NullPointerException naming the first missing id. All fields
 * are final and set only by the private constructor.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class DialogIsSureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialodCancelTv;

  @NonNull
  public final TextView dialodConfirmTv;

  @NonNull
  public final TextView dialodMsgTv;

  @NonNull
  public final TextView dialodTitleTv;

  /**
   * Found among the root's descendants, so it is a separate view from the one getRoot returns,
   * even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout dialogSureLl;

  /**
   * Typed as plain View, so any view class under the divider id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View divider;

  private DialogIsSureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialodCancelTv, @NonNull TextView dialodConfirmTv,
      @NonNull TextView dialodMsgTv, @NonNull TextView dialodTitleTv,
      @NonNull ConstraintLayout dialogSureLl, @NonNull View divider) {
    this.rootView = rootView;
    this.dialodCancelTv = dialodCancelTv;
    this.dialodConfirmTv = dialodConfirmTv;
    this.dialodMsgTv = dialodMsgTv;
    this.dialodTitleTv = dialodTitleTv;
    this.dialogSureLl = dialogSureLl;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIsSureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIsSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; attaching only happens through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_is_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIsSureBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.dialod_cancel_tv;
      TextView dialodCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (dialodCancelTv == null) {
        break missingId;
      }

      id = R.id.dialod_confirm_tv;
      TextView dialodConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (dialodConfirmTv == null) {
        break missingId;
      }

      id = R.id.dialod_msg_tv;
      TextView dialodMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (dialodMsgTv == null) {
        break missingId;
      }

      id = R.id.dialod_title_tv;
      TextView dialodTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialodTitleTv == null) {
        break missingId;
      }

      id = R.id.dialog_sure_ll;
      ConstraintLayout dialogSureLl = ViewBindings.findChildViewById(rootView, id);
      if (dialogSureLl == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the inflated root to be one; any other root type
      // throws ClassCastException here.
      return new DialogIsSureBinding((ConstraintLayout) rootView, dialodCancelTv, dialodConfirmTv,
          dialodMsgTv, dialodTitleTv, dialogSureLl, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
