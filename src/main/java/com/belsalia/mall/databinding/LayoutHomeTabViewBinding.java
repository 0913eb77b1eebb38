/*
 * Binds the home tab strip, a LinearLayout root holding five tab frames, five indicator views, two
 * images and four title texts. inflate builds the tree and passes it to bind. bind performs
 * sixteen lookups in a fixed order and returns a holder with every child as a field. A single
 * absent child aborts the whole bind, naming that child in a NullPointerException. Callers drive
 * tab selection by reaching the frames, indicators and titles through these fields.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class LayoutHomeTabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTab1;

  @NonNull
  public final FrameLayout flTab2;

  @NonNull
  public final FrameLayout flTab3;

  @NonNull
  public final FrameLayout flTab4;

  @NonNull
  public final FrameLayout flTab5;

  /**
   * Bound as plain View, so the layout may use any view class for the indicators and the lookup
   * still succeeds.
   */
  @NonNull
  public final View indicator1;

  @NonNull
  public final View indicator2;

  @NonNull
  public final View indicator3;

  @NonNull
  public final View indicator4;

  @NonNull
  public final View indicator5;

  /**
   * Shares the R.id.iv name with other bindings. The lookup is scoped to this root, so those
   * layouts do not clash.
   */
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivLittle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  /**
   * Sixteen children arrive in the same order bind finds them. The same-typed frames, indicators
   * and titles are easy to misplace, because the compiler cannot tell them apart.
   */
  private LayoutHomeTabViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTab1,
      @NonNull FrameLayout flTab2, @NonNull FrameLayout flTab3, @NonNull FrameLayout flTab4,
      @NonNull FrameLayout flTab5, @NonNull View indicator1, @NonNull View indicator2,
      @NonNull View indicator3, @NonNull View indicator4, @NonNull View indicator5,
      @NonNull ImageView iv, @NonNull ImageView ivLittle, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle3, @NonNull TextView tvTitle4, @NonNull TextView tvTitle5) {
    this.rootView = rootView;
    this.flTab1 = flTab1;
    this.flTab2 = flTab2;
    this.flTab3 = flTab3;
    this.flTab4 = flTab4;
    this.flTab5 = flTab5;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.indicator4 = indicator4;
    this.indicator5 = indicator5;
    this.iv = iv;
    this.ivLittle = ivLittle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added only when attachToParent is true. A null parent in
    // that case fails at addView.
    View root = inflater.inflate(R.layout.layout_home_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTabViewBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below with its id.
    int id;
    // The frames are checked first, then the indicators, images and titles. If fl_tab3 and
    // indicator1 are both absent, the message names fl_tab3.
    missingId: {
      id = R.id.fl_tab1;
      FrameLayout flTab1 = ViewBindings.findChildViewById(rootView, id);
      if (flTab1 == null) {
        break missingId;
      }

      id = R.id.fl_tab2;
      FrameLayout flTab2 = ViewBindings.findChildViewById(rootView, id);
      if (flTab2 == null) {
        break missingId;
      }

      id = R.id.fl_tab3;
      FrameLayout flTab3 = ViewBindings.findChildViewById(rootView, id);
      if (flTab3 == null) {
        break missingId;
      }

      id = R.id.fl_tab4;
      FrameLayout flTab4 = ViewBindings.findChildViewById(rootView, id);
      if (flTab4 == null) {
        break missingId;
      }

      id = R.id.fl_tab5;
      FrameLayout flTab5 = ViewBindings.findChildViewById(rootView, id);
      if (flTab5 == null) {
        break missingId;
      }

      id = R.id.indicator1;
      // Any view type found under this id is accepted, because the target type is View.
      View indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator2;
      View indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.indicator3;
      View indicator3 = ViewBindings.findChildViewById(rootView, id);
      if (indicator3 == null) {
        break missingId;
      }

      id = R.id.indicator4;
      View indicator4 = ViewBindings.findChildViewById(rootView, id);
      if (indicator4 == null) {
        break missingId;
      }

      id = R.id.indicator5;
      View indicator5 = ViewBindings.findChildViewById(rootView, id);
      if (indicator5 == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_little;
      ImageView ivLittle = ViewBindings.findChildViewById(rootView, id);
      if (ivLittle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_title5;
      TextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      // The LinearLayout cast matches this layout's root. Any other root class throws
      // ClassCastException.
      return new LayoutHomeTabViewBinding((LinearLayout) rootView, flTab1, flTab2, flTab3, flTab4,
          flTab5, indicator1, indicator2, indicator3, indicator4, indicator5, iv, ivLittle,
          tvTitle1, tvTitle3, tvTitle4, tvTitle5);
    }
    // Converts the id of the first failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
