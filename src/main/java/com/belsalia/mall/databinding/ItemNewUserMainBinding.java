/*
 * Binds the eight required child views of one item layout to final fields on a holder that does
 * not change once built. They include two nested ConstraintLayouts and two custom price text
 * views. Either inflate overload inflates the layout without letting the inflater attach it,
 * optionally adds the root to the parent, and then hands the root to bind. bind fetches each child
 * by ID in declaration order and throws on the first one it cannot find, so a holder is never
 * built with a null field.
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
import com.belsalia.mall.view.textview.MoneyTextView;
import com.belsalia.mall.view.textview.StrikeThruTextView;

public final class ItemNewUserMainBinding implements ViewBinding {
  /**
   * Root view of the item; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final ImageView ivGet;

  @NonNull
  public final ImageView ivGoodCover;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodSpec;

  @NonNull
  public final MoneyTextView tvNewPrice;

  @NonNull
  public final StrikeThruTextView tvOriginPrice;

  private ItemNewUserMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clPrice,
      @NonNull ImageView ivGet, @NonNull ImageView ivGoodCover, @NonNull TextView tvGoodName,
      @NonNull TextView tvGoodSpec, @NonNull MoneyTextView tvNewPrice,
      @NonNull StrikeThruTextView tvOriginPrice) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clPrice = clPrice;
    this.ivGet = ivGet;
    this.ivGoodCover = ivGoodCover;
    this.tvGoodName = tvGoodName;
    this.tvGoodSpec = tvGoodSpec;
    this.tvNewPrice = tvNewPrice;
    this.tvOriginPrice = tvOriginPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewUserMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: it passes a null parent and no attach, so the caller decides
    // where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewUserMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that the returned View is the item root bind expects, not
    // the parent container.
    View root = inflater.inflate(R.layout.item_new_user_main, parent, false);
    if (attachToParent) {
      // parent is dereferenced on this path, so passing attachToParent as true needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewUserMainBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_container;
      // findChildViewById searches the views below rootView, not rootView itself, so the root's
      // own ID is never among the checked views.
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_price;
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.iv_get;
      ImageView ivGet = ViewBindings.findChildViewById(rootView, id);
      if (ivGet == null) {
        break missingId;
      }

      id = R.id.iv_good_cover;
      ImageView ivGoodCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodCover == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_good_spec;
      TextView tvGoodSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodSpec == null) {
        break missingId;
      }

      id = R.id.tv_new_price;
      MoneyTextView tvNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      StrikeThruTextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      // All lookups have passed at this point; rootView must itself be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new ItemNewUserMainBinding((ConstraintLayout) rootView, clContainer, clPrice, ivGet,
          ivGoodCover, tvGoodName, tvGoodSpec, tvNewPrice, tvOriginPrice);
    }
    // Turns the numeric ID of the first missing view into its resource name. For example, if only
    // tv_origin_price is absent, the last check fails and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
