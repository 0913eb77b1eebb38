/*
 * Wraps the activity_login layout, rooted in a FrameLayout, so callers reach its twenty-two child
 * views through typed final fields. These include plain Views, two EditTexts, an XEditText, a
 * RoundCheckBox and many TextViews. Both inflate overloads build the view tree and pass it to
 * bind. bind resolves every child in a fixed order and either returns a complete binding or throws
 * a NullPointerException naming the first absent id. Each field is set once by the private
 * constructor.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.RoundCheckBox;
import com.xw.repo.XEditText;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as plain View, so any view type carrying dot_title_code is accepted and no cast can
   * fail for it; the same holds for dotTitlePsw.
   */
  @NonNull
  public final View dotTitleCode;

  @NonNull
  public final View dotTitlePsw;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etInputPsw;

  /**
   * The view with id et_phone must be the XEditText from com.xw.repo, since bind assigns the
   * lookup result to this type.
   */
  @NonNull
  public final XEditText etPhone;

  @NonNull
  public final FrameLayout flInputCode;

  /**
   * Typed LinearLayout, unlike the FrameLayout fields flInputCode, flLoginCode and flLoginPsw; the
   * layout must use a LinearLayout or subclass for fl_input_psw.
   */
  @NonNull
  public final LinearLayout flInputPsw;

  @NonNull
  public final FrameLayout flLoginCode;

  @NonNull
  public final FrameLayout flLoginPsw;

  @NonNull
  public final ConstraintLayout flPrivacy;

  /**
   * bind requires the view with id iv_agree_privacy to be a RoundCheckBox; an ImageView there
   * would fail its assignment.
   */
  @NonNull
  public final RoundCheckBox ivAgreePrivacy;

  @NonNull
  public final ImageView ivShowOrHidden;

  @NonNull
  public final LinearLayout llTypeTitle;

  /**
   * Bound from R.id.tv_1, while tv2 below is bound from R.id.tv2; the ids differ in form, so
   * renaming either id means editing bind.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvForgetPsw;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvOneKeyLogin;

  @NonNull
  public final TextView tvTitleCode;

  @NonNull
  public final TextView tvTitlePsw;

  @NonNull
  public final TextView tvToRegister;

  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull View dotTitleCode,
      @NonNull View dotTitlePsw, @NonNull EditText etCode, @NonNull EditText etInputPsw,
      @NonNull XEditText etPhone, @NonNull FrameLayout flInputCode,
      @NonNull LinearLayout flInputPsw, @NonNull FrameLayout flLoginCode,
      @NonNull FrameLayout flLoginPsw, @NonNull ConstraintLayout flPrivacy,
      @NonNull RoundCheckBox ivAgreePrivacy, @NonNull ImageView ivShowOrHidden,
      @NonNull LinearLayout llTypeTitle, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvForgetPsw, @NonNull TextView tvGetCode, @NonNull TextView tvLogin,
      @NonNull TextView tvOneKeyLogin, @NonNull TextView tvTitleCode,
      @NonNull TextView tvTitlePsw, @NonNull TextView tvToRegister) {
    this.rootView = rootView;
    this.dotTitleCode = dotTitleCode;
    this.dotTitlePsw = dotTitlePsw;
    this.etCode = etCode;
    this.etInputPsw = etInputPsw;
    this.etPhone = etPhone;
    this.flInputCode = flInputCode;
    this.flInputPsw = flInputPsw;
    this.flLoginCode = flLoginCode;
    this.flLoginPsw = flLoginPsw;
    this.flPrivacy = flPrivacy;
    this.ivAgreePrivacy = ivAgreePrivacy;
    this.ivShowOrHidden = ivShowOrHidden;
    this.llTypeTitle = llTypeTitle;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvForgetPsw = tvForgetPsw;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvOneKeyLogin = tvOneKeyLogin;
    this.tvTitleCode = tvTitleCode;
    this.tvTitlePsw = tvTitlePsw;
    this.tvToRegister = tvToRegister;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent; the root then lacks parent-derived
    // layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded because inflating with attach true would return parent
    // instead of the layout root, and bind needs the root; addView below attaches it when
    // requested.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id names the missing view.
    int id;
    // The lookups form one linear chain inside the labelled block. A new required child must be
    // added before the return with its own id assignment, or a miss on it would report the
    // previous id.
    missingId: {
      id = R.id.dot_title_code;
      View dotTitleCode = ViewBindings.findChildViewById(rootView, id);
      if (dotTitleCode == null) {
        break missingId;
      }

      id = R.id.dot_title_psw;
      View dotTitlePsw = ViewBindings.findChildViewById(rootView, id);
      if (dotTitlePsw == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_input_psw;
      EditText etInputPsw = ViewBindings.findChildViewById(rootView, id);
      if (etInputPsw == null) {
        break missingId;
      }

      id = R.id.et_phone;
      XEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.fl_input_code;
      FrameLayout flInputCode = ViewBindings.findChildViewById(rootView, id);
      if (flInputCode == null) {
        break missingId;
      }

      id = R.id.fl_input_psw;
      LinearLayout flInputPsw = ViewBindings.findChildViewById(rootView, id);
      if (flInputPsw == null) {
        break missingId;
      }

      id = R.id.fl_login_code;
      FrameLayout flLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (flLoginCode == null) {
        break missingId;
      }

      id = R.id.fl_login_psw;
      FrameLayout flLoginPsw = ViewBindings.findChildViewById(rootView, id);
      if (flLoginPsw == null) {
        break missingId;
      }

      id = R.id.fl_privacy;
      ConstraintLayout flPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (flPrivacy == null) {
        break missingId;
      }

      id = R.id.iv_agree_privacy;
      RoundCheckBox ivAgreePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreePrivacy == null) {
        break missingId;
      }

      id = R.id.iv_show_or_hidden;
      ImageView ivShowOrHidden = ViewBindings.findChildViewById(rootView, id);
      if (ivShowOrHidden == null) {
        break missingId;
      }

      id = R.id.ll_type_title;
      LinearLayout llTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTypeTitle == null) {
        break missingId;
      }

      // Example: a layout whose text view uses id tv1 instead of tv_1 stops here, and the
      // exception names the tv_1 resource even if a tv2 view also exists.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_forget_psw;
      TextView tvForgetPsw = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPsw == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_one_key_login;
      TextView tvOneKeyLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyLogin == null) {
        break missingId;
      }

      id = R.id.tv_title_code;
      TextView tvTitleCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCode == null) {
        break missingId;
      }

      id = R.id.tv_title_psw;
      TextView tvTitlePsw = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePsw == null) {
        break missingId;
      }

      id = R.id.tv_to_register;
      TextView tvToRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvToRegister == null) {
        break missingId;
      }

      // The FrameLayout cast is the last check; a root of another type throws ClassCastException
      // only after all twenty-two children are resolved.
      return new ActivityLoginBinding((FrameLayout) rootView, dotTitleCode, dotTitlePsw, etCode,
          etInputPsw, etPhone, flInputCode, flInputPsw, flLoginCode, flLoginPsw, flPrivacy,
          ivAgreePrivacy, ivShowOrHidden, llTypeTitle, tv1, tv2, tvForgetPsw, tvGetCode, tvLogin,
          tvOneKeyLogin, tvTitleCode, tvTitlePsw, tvToRegister);
    }
    // Only reached by a break, with id holding the first lookup that returned null; a successful
    // run has already returned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
