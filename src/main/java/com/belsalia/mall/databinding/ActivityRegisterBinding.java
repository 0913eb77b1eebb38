/*
 * Binds the activity_register layout to ten typed fields whose root is a FrameLayout rather than a
 * ConstraintLayout. The inflate overloads inflate that layout, attach it only on request, and pass
 * the root to bind. bind checks each id in its fixed order and constructs the binding only when
 * every view exists. The first id that is absent becomes a NullPointerException naming it, and
 * getRoot returns the FrameLayout.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.RoundCheckBox;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Typed FrameLayout, matching the cast in bind; a layout whose root is another type fails there
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etComponyName;

  @NonNull
  public final EditText etPhone;

  /**
   * Bound as a RoundCheckBox, so the iv_agree_privacy id must be a RoundCheckBox, not an image
   * view.
   */
  @NonNull
  public final RoundCheckBox ivAgreePrivacy;

  @NonNull
  public final ConstraintLayout llPrivacy;

  @NonNull
  public final TextView tvAddressChoose;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvRegisterTip;

  @NonNull
  public final TextView tvToLogin;

  @NonNull
  public final TextView tvToRegister;

  /**
   * Private, so bind is the only path in and the fields are never null.
   */
  private ActivityRegisterBinding(@NonNull FrameLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etComponyName, @NonNull EditText etPhone,
      @NonNull RoundCheckBox ivAgreePrivacy, @NonNull ConstraintLayout llPrivacy,
      @NonNull TextView tvAddressChoose, @NonNull TextView tvGetCode,
      @NonNull TextView tvRegisterTip, @NonNull TextView tvToLogin, @NonNull TextView tvToRegister) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etComponyName = etComponyName;
    this.etPhone = etPhone;
    this.ivAgreePrivacy = ivAgreePrivacy;
    this.llPrivacy = llPrivacy;
    this.tvAddressChoose = tvAddressChoose;
    this.tvGetCode = tvGetCode;
    this.tvRegisterTip = tvRegisterTip;
    this.tvToLogin = tvToLogin;
    this.tvToRegister = tvToRegister;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root comes back unattached, with no layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the addView call below does it, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_compony_name;
      EditText etComponyName = ViewBindings.findChildViewById(rootView, id);
      if (etComponyName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_agree_privacy;
      // The generic lookup casts at this assignment, so a view with a matching id but an
      // incompatible type throws ClassCastException instead of being reported as missing.
      RoundCheckBox ivAgreePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreePrivacy == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      ConstraintLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_address_choose;
      TextView tvAddressChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressChoose == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_register_tip;
      TextView tvRegisterTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTip == null) {
        break missingId;
      }

      id = R.id.tv_to_login;
      TextView tvToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvToLogin == null) {
        break missingId;
      }

      id = R.id.tv_to_register;
      TextView tvToRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvToRegister == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeeded; the cast makes a non-FrameLayout root fail here.
      return new ActivityRegisterBinding((FrameLayout) rootView, etCode, etComponyName, etPhone,
          ivAgreePrivacy, llPrivacy, tvAddressChoose, tvGetCode, tvRegisterTip, tvToLogin,
          tvToRegister);
    }
    // The resource name of the failed id, for example one ending in id/tv_get_code, is what the
    // exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
