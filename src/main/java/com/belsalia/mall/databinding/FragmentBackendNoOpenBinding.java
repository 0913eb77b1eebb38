/*
 * Collects the three image views and ten text views of the fragment_backend_no_open layout under a
 * FrameLayout root. inflate builds the tree, and bind finds the thirteen children by id in field
 * order. The private constructor receives them only once all are present, and a single absent id
 * aborts the whole binding with an exception naming it. Callers then read the public final fields
 * directly.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class FragmentBackendNoOpenBinding implements ViewBinding {
  /**
   * This root is cast from the supplied view only in the final return of bind, so a root that is
   * not a FrameLayout is detected after all thirteen lookups.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep3;

  @NonNull
  public final TextView step1;

  @NonNull
  public final TextView step11;

  @NonNull
  public final TextView step111;

  @NonNull
  public final TextView step2;

  @NonNull
  public final TextView step22;

  @NonNull
  public final TextView step222;

  @NonNull
  public final TextView step3;

  @NonNull
  public final TextView step33;

  @NonNull
  public final TextView step333;

  @NonNull
  public final TextView tvContactServer;

  /**
   * Ten parameters share the TextView type, so an argument order in bind that differs from this
   * list would still compile but bind the wrong views.
   */
  private FragmentBackendNoOpenBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBanner,
      @NonNull ImageView ivStep1, @NonNull ImageView ivStep3, @NonNull TextView step1,
      @NonNull TextView step11, @NonNull TextView step111, @NonNull TextView step2,
      @NonNull TextView step22, @NonNull TextView step222, @NonNull TextView step3,
      @NonNull TextView step33, @NonNull TextView step333, @NonNull TextView tvContactServer) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivStep1 = ivStep1;
    this.ivStep3 = ivStep3;
    this.step1 = step1;
    this.step11 = step11;
    this.step111 = step111;
    this.step2 = step2;
    this.step22 = step22;
    this.step222 = step222;
    this.step3 = step3;
    this.step33 = step33;
    this.step333 = step333;
    this.tvContactServer = tvContactServer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackendNoOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve the root's layout_ attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackendNoOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root matching layout params while returning
    // the root itself. addView below then attaches it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_backend_no_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackendNoOpenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its id, so when one returns null the break leaves id naming that
    // view. With iv_banner, iv_step1 and iv_step3 present but step1 absent, id ends as R.id.step1
    // and none of the nine later lookups run.
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_step1;
      ImageView ivStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1 == null) {
        break missingId;
      }

      id = R.id.iv_step3;
      ImageView ivStep3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep3 == null) {
        break missingId;
      }

      id = R.id.step1;
      TextView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step11;
      TextView step11 = ViewBindings.findChildViewById(rootView, id);
      if (step11 == null) {
        break missingId;
      }

      id = R.id.step111;
      TextView step111 = ViewBindings.findChildViewById(rootView, id);
      if (step111 == null) {
        break missingId;
      }

      id = R.id.step2;
      TextView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step22;
      TextView step22 = ViewBindings.findChildViewById(rootView, id);
      if (step22 == null) {
        break missingId;
      }

      id = R.id.step222;
      TextView step222 = ViewBindings.findChildViewById(rootView, id);
      if (step222 == null) {
        break missingId;
      }

      id = R.id.step3;
      TextView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step33;
      TextView step33 = ViewBindings.findChildViewById(rootView, id);
      if (step33 == null) {
        break missingId;
      }

      id = R.id.step333;
      TextView step333 = ViewBindings.findChildViewById(rootView, id);
      if (step333 == null) {
        break missingId;
      }

      id = R.id.tv_contact_server;
      TextView tvContactServer = ViewBindings.findChildViewById(rootView, id);
      if (tvContactServer == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups returned non-null views.
      return new FragmentBackendNoOpenBinding((FrameLayout) rootView, ivBanner, ivStep1, ivStep3,
          step1, step11, step111, step2, step22, step222, step3, step33, step333, tvContactServer);
    }
    // getResourceName yields the package:type/name form of the id left by the break, which becomes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
