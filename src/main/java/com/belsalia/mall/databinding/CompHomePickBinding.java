/*
 * Holds typed references to the four required children of the comp_home_pick layout: a
 * TextImageView, an ImageView, a ConstraintLayout and a RecyclerView. The layout is inflated into
 * a caller-supplied parent and that parent is then bound, so getRoot returns the parent the caller
 * passed in rather than a fresh view. If any child is missing, bind throws.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.TextImageView;

public final class CompHomePickBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextImageView btnMore;

  @NonNull
  public final ImageView ivPickLabel;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final RecyclerView rv;

  private CompHomePickBinding(@NonNull View rootView, @NonNull TextImageView btnMore,
      @NonNull ImageView ivPickLabel, @NonNull ConstraintLayout llTop, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.ivPickLabel = ivPickLabel;
    this.llTop = llTop;
    this.rv = rv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompHomePickBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.comp_home_pick, parent);
    // Binding the parent instead of a returned view works because the lookups search the parent's
    // descendants, where the freshly attached views now live.
    return CompHomePickBinding.bind(parent);
  }

  @NonNull
  public static CompHomePickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_more;
      TextImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.iv_pick_label;
      ImageView ivPickLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivPickLabel == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new CompHomePickBinding(rootView, btnMore, ivPickLabel, llTop, rv);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/name, so the exception message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
