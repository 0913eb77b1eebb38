/*
 * Binds the activity_refund_main layout to fifteen typed fields under a ConstraintLayout root.
 * Callers either inflate the layout through one of the two inflate methods, which route the new
 * root into bind, or call bind on a root they already hold. bind checks the ids in the order they
 * are declared and returns a binding only when every one is found. A missing id ends the call with
 * a NullPointerException holding that id's resource name, and getRoot gives back the root for
 * display.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.RoundCheckBox;
import com.belsalia.mall.view.populate_image_layout.PopulateImgLayout;
import com.belsalia.mall.view.textview.TextImageView;

public final class ActivityRefundMainBinding implements ViewBinding {
  /**
   * The top of the inflated tree; private so callers go through getRoot, which returns it with its
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  /**
   * Typed as EditText, so the view with id et_append must be an EditText or a subclass of it for
   * bind to succeed.
   */
  @NonNull
  public final EditText etAppend;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Declared as RelativeLayout, so the id fl_select_reason must be a RelativeLayout in the layout;
   * the lookup is checked against this type, not against the name of the field.
   */
  @NonNull
  public final RelativeLayout flSelectReason;

  @NonNull
  public final RoundCheckBox groupChk;

  @NonNull
  public final PopulateImgLayout imageLayout;

  @NonNull
  public final View ivBg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCert;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llRefundReason;

  /**
   * The scroll container is bound as a NestedScrollView; views nested inside it are still found by
   * bind, because the lookup searches every level below the root.
   */
  @NonNull
  public final NestedScrollView nestedScroller;

  @NonNull
  public final RecyclerView rvRefundGood;

  @NonNull
  public final TextImageView tvReason;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Private constructor that only stores references; all checks on the views happen in bind before
   * it is called.
   */
  private ActivityRefundMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
      @NonNull EditText etAppend, @NonNull FrameLayout flContainer,
      @NonNull RelativeLayout flSelectReason, @NonNull RoundCheckBox groupChk,
      @NonNull PopulateImgLayout imageLayout, @NonNull View ivBg, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCert, @NonNull LinearLayout llList,
      @NonNull LinearLayout llRefundReason, @NonNull NestedScrollView nestedScroller,
      @NonNull RecyclerView rvRefundGood, @NonNull TextImageView tvReason,
      @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etAppend = etAppend;
    this.flContainer = flContainer;
    this.flSelectReason = flSelectReason;
    this.groupChk = groupChk;
    this.imageLayout = imageLayout;
    this.ivBg = ivBg;
    this.llBottom = llBottom;
    this.llCert = llCert;
    this.llList = llList;
    this.llRefundReason = llRefundReason;
    this.nestedScroller = nestedScroller;
    this.rvRefundGood = rvRefundGood;
    this.tvReason = tvReason;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; with attachToParent set it is added to
    // the parent below, which keeps the return value the layout root.
    View root = inflater.inflate(R.layout.activity_refund_main, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because parent.addView is called
    // without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_append;
      EditText etAppend = ViewBindings.findChildViewById(rootView, id);
      if (etAppend == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_select_reason;
      RelativeLayout flSelectReason = ViewBindings.findChildViewById(rootView, id);
      if (flSelectReason == null) {
        break missingId;
      }

      id = R.id.group_chk;
      // The result is cast to RoundCheckBox at this assignment; a different view class under
      // group_chk throws ClassCastException rather than taking the missing-view path.
      RoundCheckBox groupChk = ViewBindings.findChildViewById(rootView, id);
      if (groupChk == null) {
        break missingId;
      }

      id = R.id.image_layout;
      PopulateImgLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      View ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_cert;
      LinearLayout llCert = ViewBindings.findChildViewById(rootView, id);
      if (llCert == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.ll_refund_reason;
      LinearLayout llRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (llRefundReason == null) {
        break missingId;
      }

      id = R.id.nested_scroller;
      // The search covers all descendants of rootView but not rootView itself, so a root carrying
      // this id would not count as a match.
      NestedScrollView nestedScroller = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroller == null) {
        break missingId;
      }

      id = R.id.rv_refund_good;
      RecyclerView rvRefundGood = ViewBindings.findChildViewById(rootView, id);
      if (rvRefundGood == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextImageView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // Reached only after all fifteen views were found; the root cast to ConstraintLayout is the
      // last check and throws ClassCastException for another root type.
      return new ActivityRefundMainBinding((ConstraintLayout) rootView, btnNext, etAppend,
          flContainer, flSelectReason, groupChk, imageLayout, ivBg, llBottom, llCert, llList,
          llRefundReason, nestedScroller, rvRefundGood, tvReason, tvTotalCount);
    }
    // Builds the message from the full resource name, such as one ending in id/rv_refund_good, of
    // the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
