/*
 * Holds typed references to the views of the refund progress layout: seventeen child views plus
 * the root, each kept in a public final field. bind looks up every child by resource id under a
 * given root and builds an instance only if all of them are found; otherwise it throws a
 * NullPointerException naming the first id that was missing. inflate inflates the layout into a
 * parent, attaching it there, then calls bind on that parent, so the parent becomes the root.
 * Instances are immutable once built, and the private constructor can only be reached through
 * bind.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class LayoutRefundProgressBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; when the instance comes from inflate this is
   * the caller's parent, not a view created for the binding.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View grayLine;

  @NonNull
  public final ImageView ivImageStep1;

  @NonNull
  public final ImageView ivImageStep2;

  @NonNull
  public final ImageView ivImageStep3;

  @NonNull
  public final ImageView ivImageStepInit;

  @NonNull
  public final View stepGray;

  @NonNull
  public final View stepRedLine1;

  @NonNull
  public final View stepRedLine2;

  @NonNull
  public final View stepRedLine3;

  @NonNull
  public final TextView tvTextStep1;

  @NonNull
  public final TextView tvTextStep1Time;

  @NonNull
  public final TextView tvTextStep2;

  @NonNull
  public final TextView tvTextStep2Time;

  @NonNull
  public final TextView tvTextStep3;

  @NonNull
  public final TextView tvTextStep3Time;

  @NonNull
  public final TextView tvTextStepInit;

  @NonNull
  public final TextView tvTextStepInitTime;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded; each argument is
   * stored unchanged in the field of the same name.
   */
  private LayoutRefundProgressBinding(@NonNull View rootView, @NonNull View grayLine,
      @NonNull ImageView ivImageStep1, @NonNull ImageView ivImageStep2,
      @NonNull ImageView ivImageStep3, @NonNull ImageView ivImageStepInit,
      @NonNull View stepGray, @NonNull View stepRedLine1, @NonNull View stepRedLine2,
      @NonNull View stepRedLine3, @NonNull TextView tvTextStep1, @NonNull TextView tvTextStep1Time,
      @NonNull TextView tvTextStep2, @NonNull TextView tvTextStep2Time,
      @NonNull TextView tvTextStep3, @NonNull TextView tvTextStep3Time,
      @NonNull TextView tvTextStepInit, @NonNull TextView tvTextStepInitTime) {
    this.rootView = rootView;
    this.grayLine = grayLine;
    this.ivImageStep1 = ivImageStep1;
    this.ivImageStep2 = ivImageStep2;
    this.ivImageStep3 = ivImageStep3;
    this.ivImageStepInit = ivImageStepInit;
    this.stepGray = stepGray;
    this.stepRedLine1 = stepRedLine1;
    this.stepRedLine2 = stepRedLine2;
    this.stepRedLine3 = stepRedLine3;
    this.tvTextStep1 = tvTextStep1;
    this.tvTextStep1Time = tvTextStep1Time;
    this.tvTextStep2 = tvTextStep2;
    this.tvTextStep2Time = tvTextStep2Time;
    this.tvTextStep3 = tvTextStep3;
    this.tvTextStep3Time = tvTextStep3Time;
    this.tvTextStepInit = tvTextStepInit;
    this.tvTextStepInitTime = tvTextStepInitTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Passing parent as the root attaches the inflated views to it at once, and bind then searches
   * parent for them, so getRoot returns parent.
   */
  @NonNull
  public static LayoutRefundProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and is not enforced at run time; this check makes a null
    // parent fail here with the message "parent" rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_refund_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRefundProgressBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it still holds the id of the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control only
    // reaches the code after the block when some view was missing.
    missingId: {
      id = R.id.gray_line;
      // Lookups run in field order and stop at the first miss; for example, if gray_line is found
      // but iv_image_step_1 is not, id is left as R.id.iv_image_step_1 and only that name appears
      // in the message.
      View grayLine = ViewBindings.findChildViewById(rootView, id);
      if (grayLine == null) {
        break missingId;
      }

      id = R.id.iv_image_step_1;
      ImageView ivImageStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImageStep1 == null) {
        break missingId;
      }

      id = R.id.iv_image_step_2;
      ImageView ivImageStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImageStep2 == null) {
        break missingId;
      }

      id = R.id.iv_image_step_3;
      ImageView ivImageStep3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImageStep3 == null) {
        break missingId;
      }

      id = R.id.iv_image_step_init;
      ImageView ivImageStepInit = ViewBindings.findChildViewById(rootView, id);
      if (ivImageStepInit == null) {
        break missingId;
      }

      id = R.id.step_gray;
      View stepGray = ViewBindings.findChildViewById(rootView, id);
      if (stepGray == null) {
        break missingId;
      }

      id = R.id.step_red_line_1;
      View stepRedLine1 = ViewBindings.findChildViewById(rootView, id);
      if (stepRedLine1 == null) {
        break missingId;
      }

      id = R.id.step_red_line_2;
      View stepRedLine2 = ViewBindings.findChildViewById(rootView, id);
      if (stepRedLine2 == null) {
        break missingId;
      }

      id = R.id.step_red_line_3;
      View stepRedLine3 = ViewBindings.findChildViewById(rootView, id);
      if (stepRedLine3 == null) {
        break missingId;
      }

      id = R.id.tv_text_step_1;
      TextView tvTextStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTextStep1 == null) {
        break missingId;
      }

      id = R.id.tv_text_step_1_time;
      TextView tvTextStep1Time = ViewBindings.findChildViewById(rootView, id);
      if (tvTextStep1Time == null) {
        break missingId;
      }

      id = R.id.tv_text_step_2;
      TextView tvTextStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTextStep2 == null) {
        break missingId;
      }

      id = R.id.tv_text_step_2_time;
      TextView tvTextStep2Time = ViewBindings.findChildViewById(rootView, id);
      if (tvTextStep2Time == null) {
        break missingId;
      }

      id = R.id.tv_text_step_3;
      TextView tvTextStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTextStep3 == null) {
        break missingId;
      }

      id = R.id.tv_text_step_3_time;
      TextView tvTextStep3Time = ViewBindings.findChildViewById(rootView, id);
      if (tvTextStep3Time == null) {
        break missingId;
      }

      id = R.id.tv_text_step_init;
      TextView tvTextStepInit = ViewBindings.findChildViewById(rootView, id);
      if (tvTextStepInit == null) {
        break missingId;
      }

      id = R.id.tv_text_step_init_time;
      TextView tvTextStepInitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTextStepInitTime == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views, which is what makes the
      // @NonNull field annotations hold.
      return new LayoutRefundProgressBinding(rootView, grayLine, ivImageStep1, ivImageStep2,
          ivImageStep3, ivImageStepInit, stepGray, stepRedLine1, stepRedLine2, stepRedLine3,
          tvTextStep1, tvTextStep1Time, tvTextStep2, tvTextStep2Time, tvTextStep3,
          tvTextStep3Time, tvTextStepInit, tvTextStepInitTime);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable;
    // it throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException from bind, not a null binding, so
    // callers do not need to check the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
