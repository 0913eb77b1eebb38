/*
 * Inflates and binds a layout whose root is a LinearLayout holding two FlexboxLayouts, two nested
 * LinearLayouts and two TextViews, arranged as numbered pairs. Both inflate overloads create the
 * tree without attaching it, add it to the parent only when asked, and finish in bind. bind
 * resolves the six children in field order, casts the root and builds the binding. The first ID it
 * cannot find is reported by resource name in a NullPointerException.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.FlexboxLayout;

public final class LayoutGoodSpecSelectorBinding implements ViewBinding {
  /**
   * Kept as the LinearLayout that bind cast, so getRoot returns it typed and without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flSpec1;

  @NonNull
  public final FlexboxLayout flSpec2;

  @NonNull
  public final LinearLayout llSpec1;

  @NonNull
  public final LinearLayout llSpec2;

  /**
   * The field name matches the ID tv_sepc1 as it stands, so renaming either one breaks the other's
   * pairing.
   */
  @NonNull
  public final TextView tvSepc1;

  @NonNull
  public final TextView tvSepc2;

  private LayoutGoodSpecSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flSpec1, @NonNull FlexboxLayout flSpec2,
      @NonNull LinearLayout llSpec1, @NonNull LinearLayout llSpec2, @NonNull TextView tvSepc1,
      @NonNull TextView tvSepc2) {
    this.rootView = rootView;
    this.flSpec1 = flSpec1;
    this.flSpec2 = flSpec2;
    this.llSpec1 = llSpec1;
    this.llSpec2 = llSpec2;
    this.tvSepc1 = tvSepc1;
    this.tvSepc2 = tvSepc2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodSpecSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToParent is false, so the returned tree is detached and has no
    // LayoutParams from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodSpecSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root's layout_ attributes become LayoutParams without
    // attaching the view yet.
    View root = inflater.inflate(R.layout.layout_good_spec_selector, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodSpecSelectorBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run fl_spec1, fl_spec2, ll_spec1, ll_spec2, tv_sepc1, tv_sepc2; for example, when
    // both ll_spec2 and tv_sepc2 are absent, only ll_spec2 is named.
    missingId: {
      id = R.id.fl_spec1;
      FlexboxLayout flSpec1 = ViewBindings.findChildViewById(rootView, id);
      if (flSpec1 == null) {
        break missingId;
      }

      id = R.id.fl_spec2;
      FlexboxLayout flSpec2 = ViewBindings.findChildViewById(rootView, id);
      if (flSpec2 == null) {
        break missingId;
      }

      id = R.id.ll_spec1;
      LinearLayout llSpec1 = ViewBindings.findChildViewById(rootView, id);
      if (llSpec1 == null) {
        break missingId;
      }

      id = R.id.ll_spec2;
      LinearLayout llSpec2 = ViewBindings.findChildViewById(rootView, id);
      if (llSpec2 == null) {
        break missingId;
      }

      id = R.id.tv_sepc1;
      TextView tvSepc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSepc1 == null) {
        break missingId;
      }

      id = R.id.tv_sepc2;
      TextView tvSepc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSepc2 == null) {
        break missingId;
      }

      // Reached only after all six views are found; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new LayoutGoodSpecSelectorBinding((LinearLayout) rootView, flSpec1, flSpec2, llSpec1,
          llSpec2, tvSepc1, tvSepc2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
