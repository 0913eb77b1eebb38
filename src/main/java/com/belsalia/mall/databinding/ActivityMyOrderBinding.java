/*
 * Binds layout activity_my_order to a nested LayoutTitleSearchBinding, a MagicIndicator and a
 * ViewPager2. bind first finds the view with id layout_search and binds it with
 * LayoutTitleSearchBinding.bind. It then checks the other two children. A missing child ends in a
 * NullPointerException naming its id, and the root is cast to FrameLayout.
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
import androidx.viewpager2.widget.ViewPager2;

import com.belsalia.mall.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMyOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a whole child binding rather than a single view, so the views inside that included
   * layout are reached through it.
   */
  @NonNull
  public final LayoutTitleSearchBinding layoutSearch;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 vp;

  private ActivityMyOrderBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutTitleSearchBinding layoutSearch, @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.layoutSearch = layoutSearch;
    this.magicIndicator = magicIndicator;
    this.vp = vp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the addView below does the attach; parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.activity_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_search;
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      // Called before magic_indicator and vp are checked, so any failure raised inside the child
      // binding's bind comes ahead of theirs.
      LayoutTitleSearchBinding binding_layoutSearch = LayoutTitleSearchBinding.bind(layoutSearch);

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityMyOrderBinding((FrameLayout) rootView, binding_layoutSearch, magicIndicator,
          vp);
    }
    // The message names the last id assigned, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
