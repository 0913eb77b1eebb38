/*
 * Binds a payment-choice dialog laid out in a LinearLayout, with a pay button, a close icon, two
 * rows named llPayAli and llPayWechat, and a check icon for each row. inflate builds the tree and
 * hands it to bind. bind resolves all six children by id and returns a binding, or throws
 * NullPointerException naming the first id it cannot find. The fields never change once bind
 * returns.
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

public final class DialogIouPaySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ImageView ivAliCheck;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWechatCheck;

  @NonNull
  public final LinearLayout llPayAli;

  @NonNull
  public final LinearLayout llPayWechat;

  /**
   * Private, so a binding can only come out of bind with every view found.
   */
  private DialogIouPaySelectBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPay,
      @NonNull ImageView ivAliCheck, @NonNull ImageView ivClose,
      @NonNull ImageView ivWechatCheck, @NonNull LinearLayout llPayAli,
      @NonNull LinearLayout llPayWechat) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.ivAliCheck = ivAliCheck;
    this.ivClose = ivClose;
    this.ivWechatCheck = ivWechatCheck;
    this.llPayAli = llPayAli;
    this.llPayWechat = llPayWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIouPaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the root with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIouPaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. The view is added by addView below when
    // attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_iou_pay_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIouPaySelectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_pay;
      // btnPay is typed TextView, so the view under btn_pay must be a TextView or a subclass;
      // otherwise the assignment throws ClassCastException instead of the missing-view error.
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.iv_ali_check;
      ImageView ivAliCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAliCheck == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_wechat_check;
      ImageView ivWechatCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatCheck == null) {
        break missingId;
      }

      id = R.id.ll_pay_ali;
      LinearLayout llPayAli = ViewBindings.findChildViewById(rootView, id);
      if (llPayAli == null) {
        break missingId;
      }

      id = R.id.ll_pay_wechat;
      LinearLayout llPayWechat = ViewBindings.findChildViewById(rootView, id);
      if (llPayWechat == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogIouPaySelectBinding((LinearLayout) rootView, btnPay, ivAliCheck, ivClose,
          ivWechatCheck, llPayAli, llPayWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
