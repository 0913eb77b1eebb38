/*
 * Binds layout activity_one_key_login, rooted in a LinearLayout, to six typed fields: four
 * TextViews, a CheckBox and an ImageView. The inflate methods build the tree and pass its root to
 * bind. bind looks up btn_login, cb_agree, iv_close, tv_phone, tv_privacy and tv_slog in that
 * order. The first id that finds no view becomes the subject of a NullPointerException.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class ActivityOneKeyLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as TextView, so any TextView subclass under id btn_login, Button included,
   * satisfies the lookup.
   */
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSlog;

  /**
   * Private; bind is the single caller, and it only passes views it has already checked against
   * null.
   */
  private ActivityOneKeyLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLogin, @NonNull CheckBox cbAgree, @NonNull ImageView ivClose,
      @NonNull TextView tvPhone, @NonNull TextView tvPrivacy, @NonNull TextView tvSlog) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbAgree = cbAgree;
    this.ivClose = ivClose;
    this.tvPhone = tvPhone;
    this.tvPrivacy = tvPrivacy;
    this.tvSlog = tvSlog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is done by addView when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_one_key_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyLoginBinding bind(@NonNull View rootView) {
    int id;
    // If both cb_agree and tv_privacy were absent, the break at cb_agree comes first, so the
    // message names cb_agree and tv_privacy is never looked up.
    missingId: {
      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_slog;
      TextView tvSlog = ViewBindings.findChildViewById(rootView, id);
      if (tvSlog == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed, so a wrong root type
      // surfaces after missing children are reported.
      return new ActivityOneKeyLoginBinding((LinearLayout) rootView, btnLogin, cbAgree, ivClose,
          tvPhone, tvPrivacy, tvSlog);
    }
    // Converts the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
