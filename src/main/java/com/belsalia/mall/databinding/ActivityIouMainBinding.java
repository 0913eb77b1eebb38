/*
 * Binds the activity_iou_main layout to typed fields, one of which is itself a binding for the
 * view with id toolbar. bind looks up each id in order. The toolbar view, once found, is passed to
 * ViewTitleBarBinding.bind, and the resulting nested binding is stored instead of the raw view.
 * Both inflate overloads create the layout and delegate to bind, and a missing id ends in a
 * NullPointerException naming it.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belsalia.mall.R;
import com.xw.repo.XEditText;

public final class ActivityIouMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Typed as XEditText from the com.xw.repo package. The view with id search_input must be that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final XEditText searchInput;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A nested binding built from the view with id toolbar, not that view itself.
   */
  @NonNull
  public final ViewTitleBarBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityIouMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSearch, @NonNull XEditText searchInput,
      @NonNull TabLayout tabLayout, @NonNull ViewTitleBarBinding toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.searchInput = searchInput;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIouMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves the inflater only for layout params. With attachToParent true it must be
   * non-null, since addView is then called on it.
   */
  @NonNull
  public static ActivityIouMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_iou_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIouMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.search_input;
      XEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, because only ViewTitleBarBinding.bind works with its contents.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from ViewTitleBarBinding.bind propagates from here, before view_pager is
      // checked, and bypasses the missing-id message below.
      ViewTitleBarBinding binding_toolbar = ViewTitleBarBinding.bind(toolbar);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every lookup, including the nested binding, has succeeded by this point. The root cast
      // throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityIouMainBinding((ConstraintLayout) rootView, llSearch, searchInput,
          tabLayout, binding_toolbar, viewPager);
    }
    // id holds whichever lookup failed, for example R.id.view_pager when only that one is absent,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
