/*
 * Binds the fragment_home_new layout, exposing seventeen children of its FrameLayout root as typed
 * fields, among them a Banner, a pull-to-refresh scroll container and three included layouts held
 * as nested bindings. inflate builds the tree and hands it to bind. bind resolves each ID in the
 * order the fields are declared, wraps each included layout as soon as it is found, and calls the
 * private constructor only after all seventeen lookups succeed. A failed lookup leaves the block
 * and throws with that ID's resource name, so no partly filled binding is ever returned.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.ui.home.fragment.HomeCouponComp;
import com.belsalia.mall.ui.home.fragment.HomeTabView;
import com.belsalia.mall.view.refresh.PullToRefreshScrollView1;
import com.belsalia.mall.view.textview.TextImageView;
import com.youth.banner.Banner;

public final class FragmentHomeNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerHome;

  @NonNull
  public final HomeCouponComp compHomeCoupon;

  @NonNull
  public final HomeTabView customTabView;

  @NonNull
  public final FrameLayout flManager;

  /**
   * Nested binding for the layout included under home_category; its inner views are reached
   * through this object rather than through fields of this class.
   */
  @NonNull
  public final LayoutHomeCategoryBinding homeCategory;

  @NonNull
  public final LayoutNewInfoListBinding homeNewList;

  @NonNull
  public final LayoutTitleSearchNoEditBinding includeSearch;

  @NonNull
  public final ImageView ivHomeLogo;

  @NonNull
  public final ImageView ivManager;

  @NonNull
  public final ImageView ivWxChat;

  /**
   * Named llTop but typed ConstraintLayout, unlike the LinearLayout llTop of FragmentHomeBinding;
   * the view declared under ll_top in this layout must match this type or the lookup's cast fails.
   */
  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final FrameLayout mainContentFrame;

  /**
   * Same ID as the NestedScrollView in FragmentHomeBinding, but the class here is
   * PullToRefreshScrollView1; the ID alone does not fix the type.
   */
  @NonNull
  public final PullToRefreshScrollView1 nestedScroller;

  @NonNull
  public final RelativeLayout rlManagerContent;

  @NonNull
  public final TextView tvManagerName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextImageView tvSupplierCount;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every parameter.
   */
  private FragmentHomeNewBinding(@NonNull FrameLayout rootView, @NonNull Banner bannerHome,
      @NonNull HomeCouponComp compHomeCoupon, @NonNull HomeTabView customTabView,
      @NonNull FrameLayout flManager, @NonNull LayoutHomeCategoryBinding homeCategory,
      @NonNull LayoutNewInfoListBinding homeNewList,
      @NonNull LayoutTitleSearchNoEditBinding includeSearch, @NonNull ImageView ivHomeLogo,
      @NonNull ImageView ivManager, @NonNull ImageView ivWxChat, @NonNull ConstraintLayout llTop,
      @NonNull FrameLayout mainContentFrame, @NonNull PullToRefreshScrollView1 nestedScroller,
      @NonNull RelativeLayout rlManagerContent, @NonNull TextView tvManagerName,
      @NonNull TextView tvPhone, @NonNull TextImageView tvSupplierCount) {
    this.rootView = rootView;
    this.bannerHome = bannerHome;
    this.compHomeCoupon = compHomeCoupon;
    this.customTabView = customTabView;
    this.flManager = flManager;
    this.homeCategory = homeCategory;
    this.homeNewList = homeNewList;
    this.includeSearch = includeSearch;
    this.ivHomeLogo = ivHomeLogo;
    this.ivManager = ivManager;
    this.ivWxChat = ivWxChat;
    this.llTop = llTop;
    this.mainContentFrame = mainContentFrame;
    this.nestedScroller = nestedScroller;
    this.rlManagerContent = rlManagerContent;
    this.tvManagerName = tvManagerName;
    this.tvPhone = tvPhone;
    this.tvSupplierCount = tvSupplierCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true; passing true would make
    // LayoutInflater return the parent, and bind would then search the parent's tree and cast the
    // parent to FrameLayout.
    View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.banner_home;
      Banner bannerHome = ViewBindings.findChildViewById(rootView, id);
      if (bannerHome == null) {
        break missingId;
      }

      id = R.id.comp_home_coupon;
      HomeCouponComp compHomeCoupon = ViewBindings.findChildViewById(rootView, id);
      if (compHomeCoupon == null) {
        break missingId;
      }

      id = R.id.custom_tab_view;
      HomeTabView customTabView = ViewBindings.findChildViewById(rootView, id);
      if (customTabView == null) {
        break missingId;
      }

      id = R.id.fl_manager;
      FrameLayout flManager = ViewBindings.findChildViewById(rootView, id);
      if (flManager == null) {
        break missingId;
      }

      id = R.id.home_category;
      // Found as a plain View first; LayoutHomeCategoryBinding.bind then receives this view as its
      // own root, so the include's root must carry the home_category ID.
      View homeCategory = ViewBindings.findChildViewById(rootView, id);
      if (homeCategory == null) {
        break missingId;
      }
      // Three nested binds sit among the lookups. If home_category and home_new_list are found but
      // include_search is not, the first two nested binds have already run when the block is left,
      // and the exception names include_search.
      LayoutHomeCategoryBinding binding_homeCategory = LayoutHomeCategoryBinding.bind(homeCategory);

      id = R.id.home_new_list;
      View homeNewList = ViewBindings.findChildViewById(rootView, id);
      if (homeNewList == null) {
        break missingId;
      }
      LayoutNewInfoListBinding binding_homeNewList = LayoutNewInfoListBinding.bind(homeNewList);

      id = R.id.include_search;
      View includeSearch = ViewBindings.findChildViewById(rootView, id);
      if (includeSearch == null) {
        break missingId;
      }
      LayoutTitleSearchNoEditBinding binding_includeSearch = LayoutTitleSearchNoEditBinding.bind(includeSearch);

      id = R.id.iv_home_logo;
      ImageView ivHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeLogo == null) {
        break missingId;
      }

      id = R.id.iv_manager;
      ImageView ivManager = ViewBindings.findChildViewById(rootView, id);
      if (ivManager == null) {
        break missingId;
      }

      id = R.id.iv_wx_chat;
      ImageView ivWxChat = ViewBindings.findChildViewById(rootView, id);
      if (ivWxChat == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.main_content_frame;
      FrameLayout mainContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainContentFrame == null) {
        break missingId;
      }

      id = R.id.nested_scroller;
      PullToRefreshScrollView1 nestedScroller = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroller == null) {
        break missingId;
      }

      id = R.id.rl_manager_content;
      RelativeLayout rlManagerContent = ViewBindings.findChildViewById(rootView, id);
      if (rlManagerContent == null) {
        break missingId;
      }

      id = R.id.tv_manager_name;
      TextView tvManagerName = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_supplier_count;
      TextImageView tvSupplierCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierCount == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the three binding_ locals stand in for
      // the raw include views found above.
      return new FragmentHomeNewBinding((FrameLayout) rootView, bannerHome, compHomeCoupon,
          customTabView, flManager, binding_homeCategory, binding_homeNewList,
          binding_includeSearch, ivHomeLogo, ivManager, ivWxChat, llTop, mainContentFrame,
          nestedScroller, rlManagerContent, tvManagerName, tvPhone, tvSupplierCount);
    }
    // Reachable only through a break; id then holds the last ID assigned, which is the one whose
    // lookup returned null, for example R.id.tv_phone if every earlier view exists but tv_phone
    // does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
