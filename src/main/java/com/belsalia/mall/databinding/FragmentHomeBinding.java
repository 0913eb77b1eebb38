/*
 * Gives typed access to the fragment_home layout: a FrameLayout root with a top LinearLayout, a
 * NestedScrollView, a RecyclerView, two ImageViews and an included search layout. inflate creates
 * the tree and delegates to bind, which looks up six child IDs in order and builds the binding
 * only when all are found. The included search layout is exposed as its own binding object rather
 * than a plain view, so its inner views are reached through includeSearch.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding, not a view; its root is the view with ID include_search in this layout.
   */
  @NonNull
  public final LayoutTitleSearchNoEditBinding includeSearch;

  @NonNull
  public final ImageView ivHomeLogo;

  @NonNull
  public final ImageView ivWxChat;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final NestedScrollView nestedScroller;

  @NonNull
  public final RecyclerView rv;

  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutTitleSearchNoEditBinding includeSearch, @NonNull ImageView ivHomeLogo,
      @NonNull ImageView ivWxChat, @NonNull LinearLayout llTop,
      @NonNull NestedScrollView nestedScroller, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.includeSearch = includeSearch;
    this.ivHomeLogo = ivHomeLogo;
    this.ivWxChat = ivWxChat;
    this.llTop = llTop;
    this.nestedScroller = nestedScroller;
    this.rv = rv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.include_search;
      // Looked up as a plain View since only its ID is checked here; the typed wrapping follows
      // once it is known to exist.
      View includeSearch = ViewBindings.findChildViewById(rootView, id);
      if (includeSearch == null) {
        break missingId;
      }
      // Bound right away, before the remaining IDs are checked, so this nested bind runs even when
      // a later view turns out to be missing and the whole call then throws.
      LayoutTitleSearchNoEditBinding binding_includeSearch = LayoutTitleSearchNoEditBinding.bind(includeSearch);

      id = R.id.iv_home_logo;
      ImageView ivHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeLogo == null) {
        break missingId;
      }

      id = R.id.iv_wx_chat;
      ImageView ivWxChat = ViewBindings.findChildViewById(rootView, id);
      if (ivWxChat == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.nested_scroller;
      NestedScrollView nestedScroller = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroller == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root cast means bind must receive the FrameLayout at the top of this layout, not one
      // of its descendants.
      return new FragmentHomeBinding((FrameLayout) rootView, binding_includeSearch, ivHomeLogo,
          ivWxChat, llTop, nestedScroller, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
