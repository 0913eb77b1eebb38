/*
 * Gives typed access to the payment-confirmation layout: inflate creates the view tree from its
 * resource and passes the root to bind, which resolves five required children in a fixed order and
 * stores them with the root in final fields. Lookup stops at the first missing child and throws,
 * so a returned binding always has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class FragmentPayConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView ivText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSure;

  private FragmentPayConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull ImageView ivText, @NonNull LinearLayout linearLayout, @NonNull TextView tvError,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivText = ivText;
    this.linearLayout = linearLayout;
    this.tvError = tvError;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is done separately below, so bind is
    // always given the root view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_pay_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayConfirmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Children are checked in the order of the return statement. If iv_text and tv_sure were
      // both absent, id would still hold iv_text when the break fires, so only that first one is
      // reported.
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv_text;
      ImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new FragmentPayConfirmBinding((ConstraintLayout) rootView, bg, ivText, linearLayout,
          tvError, tvSure);
    }
    // getResourceName turns the numeric id into its full name, for example
    // com.belsalia.mall:id/tv_error, so the exception names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
