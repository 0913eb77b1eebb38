/*
 * Connects the activity_address_add layout to typed references for its root FrameLayout and ten
 * child views: four EditTexts, two layout containers, one SwitchButton and three TextViews. The
 * inflate overloads create the tree and hand its root to bind. bind looks up the children in a
 * fixed order and builds the instance only when every one exists. Otherwise it throws a
 * NullPointerException that names the first missing id, so later views are never checked.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;
import com.belsalia.mall.R;

public final class ActivityAddressAddBinding implements ViewBinding {
  /**
   * getRoot returns this field. Because of its type, bind works only on a FrameLayout root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etAddressDetail;

  @NonNull
  public final EditText etInputAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llChooseProvince;

  @NonNull
  public final RelativeLayout rlRecognize;

  /**
   * This field's type comes from the com.suke.widget library. The layout must declare that class
   * under toggle_default, or the cast in bind fails with ClassCastException.
   */
  @NonNull
  public final SwitchButton toggleDefault;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddressChoose;

  @NonNull
  public final TextView tvRecognize;

  private ActivityAddressAddBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etAddressDetail, @NonNull EditText etInputAddress,
      @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull LinearLayout llChooseProvince, @NonNull RelativeLayout rlRecognize,
      @NonNull SwitchButton toggleDefault, @NonNull TextView tvAdd,
      @NonNull TextView tvAddressChoose, @NonNull TextView tvRecognize) {
    this.rootView = rootView;
    this.etAddressDetail = etAddressDetail;
    this.etInputAddress = etInputAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.llChooseProvince = llChooseProvince;
    this.rlRecognize = rlRecognize;
    this.toggleDefault = toggleDefault;
    this.tvAdd = tvAdd;
    this.tvAddressChoose = tvAddressChoose;
    this.tvRecognize = tvRecognize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the root is neither attached nor given
    // parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params while attachToRoot stays false. Adding to the
    // parent is left to the check below.
    View root = inflater.inflate(R.layout.activity_address_add, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent. A null parent combined with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so the break leaves id pointing at the view that
    // was not found. That is the only value the lines after this block use.
    missingId: {
      id = R.id.et_address_detail;
      // The returned view is cast to the declared type. A view of another class under this id
      // throws ClassCastException, not the missing-view exception.
      EditText etAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (etAddressDetail == null) {
        break missingId;
      }

      id = R.id.et_input_address;
      EditText etInputAddress = ViewBindings.findChildViewById(rootView, id);
      if (etInputAddress == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_choose_province;
      LinearLayout llChooseProvince = ViewBindings.findChildViewById(rootView, id);
      if (llChooseProvince == null) {
        break missingId;
      }

      id = R.id.rl_recognize;
      RelativeLayout rlRecognize = ViewBindings.findChildViewById(rootView, id);
      if (rlRecognize == null) {
        break missingId;
      }

      id = R.id.toggle_default;
      SwitchButton toggleDefault = ViewBindings.findChildViewById(rootView, id);
      if (toggleDefault == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_address_choose;
      TextView tvAddressChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressChoose == null) {
        break missingId;
      }

      id = R.id.tv_recognize;
      TextView tvRecognize = ViewBindings.findChildViewById(rootView, id);
      if (tvRecognize == null) {
        break missingId;
      }

      // This line runs only after all ten lookups succeed. The root is cast to FrameLayout here.
      return new ActivityAddressAddBinding((FrameLayout) rootView, etAddressDetail, etInputAddress,
          etName, etPhone, llChooseProvince, rlRecognize, toggleDefault, tvAdd, tvAddressChoose,
          tvRecognize);
    }
    // Example: if et_phone is absent, the three earlier EditText lookups pass and id remains
    // R.id.et_phone after the break. The message then ends with a name of the form
    // package:id/et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
