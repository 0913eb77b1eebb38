/*
 * Binds the activity_edit_user_info layout to typed view fields under a ConstraintLayout root.
 * Both inflate overloads end in bind. bind looks up thirteen child views by id in a fixed order
 * and either returns a fully populated binding or throws, naming the first id it could not find.
 * Once built the object does not change, and its fields point into the view tree under the root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.TextImageView;

public final class ActivityEditUserInfoBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, whose return type is narrowed
   * from View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomInfo;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etJob;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final RelativeLayout rlCategory;

  @NonNull
  public final RelativeLayout rlCompanyName;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final LinearLayout topInfo;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCategory;

  /**
   * Declared as the app's TextImageView, so the view at tv_phone must be of that type or the cast
   * at its lookup in bind fails.
   */
  @NonNull
  public final TextImageView tvPhone;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final View viewHeader;

  /**
   * Private, so bind is the only path that creates an instance, and every field receives a view
   * that bind has already found non-null.
   */
  private ActivityEditUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomInfo, @NonNull EditText etCompanyName, @NonNull EditText etJob,
      @NonNull FrameLayout flTitle, @NonNull RelativeLayout rlCategory,
      @NonNull RelativeLayout rlCompanyName, @NonNull RelativeLayout rlName,
      @NonNull LinearLayout topInfo, @NonNull TextView tvArea, @NonNull TextView tvCategory,
      @NonNull TextImageView tvPhone, @NonNull TextView tvSave, @NonNull View viewHeader) {
    this.rootView = rootView;
    this.bottomInfo = bottomInfo;
    this.etCompanyName = etCompanyName;
    this.etJob = etJob;
    this.flTitle = flTitle;
    this.rlCategory = rlCategory;
    this.rlCompanyName = rlCompanyName;
    this.rlName = rlName;
    this.topInfo = topInfo;
    this.tvArea = tvArea;
    this.tvCategory = tvCategory;
    this.tvPhone = tvPhone;
    this.tvSave = tvSave;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from any container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root, which
    // bind needs; attachment is done by hand below. With attachToParent true and a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attachment, so a missing child throws while the root is already added to the
    // parent.
    return bind(root);
  }

  /**
   * Works on a view the caller inflated itself as well as on inflate's result. The id local always
   * holds the id being looked up, so the failure path can name it.
   */
  @NonNull
  public static ActivityEditUserInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.bottom_info;
      LinearLayout bottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfo == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_job;
      EditText etJob = ViewBindings.findChildViewById(rootView, id);
      if (etJob == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.rl_category;
      RelativeLayout rlCategory = ViewBindings.findChildViewById(rootView, id);
      if (rlCategory == null) {
        break missingId;
      }

      id = R.id.rl_company_name;
      RelativeLayout rlCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (rlCompanyName == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.top_info;
      LinearLayout topInfo = ViewBindings.findChildViewById(rootView, id);
      if (topInfo == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextImageView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view_header;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after all thirteen lookups succeed. A root of
      // another type throws ClassCastException here instead of the missing-view error.
      return new ActivityEditUserInfoBinding((ConstraintLayout) rootView, bottomInfo, etCompanyName,
          etJob, flTitle, rlCategory, rlCompanyName, rlName, topInfo, tvArea, tvCategory, tvPhone,
          tvSave, viewHeader);
    }
    // Turns the int id into its resource name, so the message reads by name. For example, if
    // et_job is the first lookup to return null, the message carries the name for et_job.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
