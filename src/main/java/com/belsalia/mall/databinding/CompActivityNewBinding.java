/*
 * Binds four required child views, two images, a RecyclerView and a text view, from a layout that
 * inflate adds straight into the caller's parent, so the parent serves as the root. bind looks
 * each view up in a fixed order and either builds the binding or throws, naming the first id it
 * could not find.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class CompActivityNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivFresh;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvLabel;

  private CompActivityNewBinding(@NonNull View rootView, @NonNull ImageView ivFresh,
      @NonNull ImageView ivLabel, @NonNull RecyclerView rv, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivFresh = ivFresh;
    this.ivLabel = ivLabel;
    this.rv = rv;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and bind then searches parent, so
    // getRoot returns the caller's own container rather than a new view.
    inflater.inflate(R.layout.comp_activity_new, parent);
    return bind(parent);
  }

  @NonNull
  public static CompActivityNewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the missing
    // view; for example, if iv_fresh and iv_label are found but rv is not, the message names rv.
    missingId: {
      id = R.id.iv_fresh;
      ImageView ivFresh = ViewBindings.findChildViewById(rootView, id);
      if (ivFresh == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new CompActivityNewBinding(rootView, ivFresh, ivLabel, rv, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
