/*
 * Binds the activity_register_choose layout, whose FrameLayout root contains five child
 * FrameLayouts. The inflate methods inflate the layout and pass the root on to bind, and bind
 * builds the binding only when all five ids are found. A missing id stops bind with a
 * NullPointerException naming it.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class ActivityRegisterChooseBinding implements ViewBinding {
  /**
   * Returned by getRoot; all five bound children lie somewhere below it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cwdp;

  @NonNull
  public final FrameLayout cwyf;

  @NonNull
  public final FrameLayout flCwyy;

  @NonNull
  public final FrameLayout xsds;

  @NonNull
  public final FrameLayout xsws;

  private ActivityRegisterChooseBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cwdp,
      @NonNull FrameLayout cwyf, @NonNull FrameLayout flCwyy, @NonNull FrameLayout xsds,
      @NonNull FrameLayout xsws) {
    this.rootView = rootView;
    this.cwdp = cwdp;
    this.cwyf = cwyf;
    this.flCwyy = flCwyy;
    this.xsds = xsds;
    this.xsws = xsws;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_register_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterChooseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cwdp;
      FrameLayout cwdp = ViewBindings.findChildViewById(rootView, id);
      if (cwdp == null) {
        break missingId;
      }

      id = R.id.cwyf;
      FrameLayout cwyf = ViewBindings.findChildViewById(rootView, id);
      if (cwyf == null) {
        break missingId;
      }

      id = R.id.fl_cwyy;
      FrameLayout flCwyy = ViewBindings.findChildViewById(rootView, id);
      if (flCwyy == null) {
        break missingId;
      }

      id = R.id.xsds;
      FrameLayout xsds = ViewBindings.findChildViewById(rootView, id);
      if (xsds == null) {
        break missingId;
      }

      id = R.id.xsws;
      FrameLayout xsws = ViewBindings.findChildViewById(rootView, id);
      if (xsws == null) {
        break missingId;
      }

      // Reached only when all five children were found; the root itself must also be a FrameLayout
      // for this cast.
      return new ActivityRegisterChooseBinding((FrameLayout) rootView, cwdp, cwyf, flCwyy, xsds,
          xsws);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
