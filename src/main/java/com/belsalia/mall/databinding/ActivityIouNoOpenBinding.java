/*
 * Wraps the activity_iou_no_open layout so callers reach its image, two tip texts, contact text
 * and nested title bar through typed final fields. Both inflate overloads end in bind, and bind
 * can also be given a root that is already inflated. bind resolves every child before the private
 * constructor runs, so a returned instance never holds a null field. A missing child aborts with a
 * NullPointerException naming the first absent id.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class ActivityIouNoOpenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoOpen;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  /**
   * Holds the binding returned by ViewTitleBarBinding.bind for the toolbar child, not the raw
   * toolbar view.
   */
  @NonNull
  public final ViewTitleBarBinding toolbar;

  @NonNull
  public final TextView tvContactServer;

  private ActivityIouNoOpenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNoOpen,
      @NonNull TextView tip1, @NonNull TextView tip2, @NonNull ViewTitleBarBinding toolbar,
      @NonNull TextView tvContactServer) {
    this.rootView = rootView;
    this.ivNoOpen = ivNoOpen;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.toolbar = toolbar;
    this.tvContactServer = tvContactServer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIouNoOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIouNoOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params that fit it; attaching
    // is done below, so attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_iou_no_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIouNoOpenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id names the missing view.
    int id;
    missingId: {
      id = R.id.iv_no_open;
      ImageView ivNoOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivNoOpen == null) {
        break missingId;
      }

      id = R.id.tip1;
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is handed to ViewTitleBarBinding.bind; an error
      // raised inside that call escapes directly rather than through the missingId path.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ViewTitleBarBinding binding_toolbar = ViewTitleBarBinding.bind(toolbar);

      id = R.id.tv_contact_server;
      TextView tvContactServer = ViewBindings.findChildViewById(rootView, id);
      if (tvContactServer == null) {
        break missingId;
      }

      return new ActivityIouNoOpenBinding((ConstraintLayout) rootView, ivNoOpen, tip1, tip2,
          binding_toolbar, tvContactServer);
    }
    // Example: if tip1 is absent, the break happens while id still equals R.id.tip1, so the
    // message names tip1, and tip2, toolbar and tvContactServer are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
