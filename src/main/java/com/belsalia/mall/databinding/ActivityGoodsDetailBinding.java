/*
 * Binds the views of the activity_goods_detail layout to typed fields so callers can reach them
 * without doing their own lookups. Either inflate overload creates the layout and passes its root
 * to bind. bind can also take a root inflated elsewhere. It resolves thirteen child ids in a fixed
 * order and hands the results to the private constructor. Every field is final and set once, so an
 * instance stays tied to the one view tree it was built from.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.TextImageView;

public final class ActivityGoodsDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and handed out through getRoot with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout flBack;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView imgActionLeft;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llToBuyTwoItem;

  @NonNull
  public final TextView tvBuyItemLeft;

  @NonNull
  public final TextView tvBuyItemRight;

  @NonNull
  public final TextView tvTabShopCartNum;

  @NonNull
  public final TextView tvToBuyOneItem;

  @NonNull
  public final TextView tvToCategory;

  @NonNull
  public final TextImageView tvToChat;

  @NonNull
  public final TextView tvToShopCart;

  @NonNull
  public final TextView txtActionTitle;

  /**
   * Private, so instances come only from bind after every id has been found. The constructor
   * itself checks nothing.
   */
  private ActivityGoodsDetailBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout flBack,
      @NonNull FrameLayout flContainer, @NonNull ImageView imgActionLeft,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llToBuyTwoItem,
      @NonNull TextView tvBuyItemLeft, @NonNull TextView tvBuyItemRight,
      @NonNull TextView tvTabShopCartNum, @NonNull TextView tvToBuyOneItem,
      @NonNull TextView tvToCategory, @NonNull TextImageView tvToChat,
      @NonNull TextView tvToShopCart, @NonNull TextView txtActionTitle) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.flContainer = flContainer;
    this.imgActionLeft = imgActionLeft;
    this.llBottom = llBottom;
    this.llToBuyTwoItem = llToBuyTwoItem;
    this.tvBuyItemLeft = tvBuyItemLeft;
    this.tvBuyItemRight = tvBuyItemRight;
    this.tvTabShopCartNum = tvTabShopCartNum;
    this.tvToBuyOneItem = tvToBuyOneItem;
    this.tvToCategory = tvToCategory;
    this.tvToChat = tvToChat;
    this.tvToShopCart = tvToShopCart;
    this.txtActionTitle = txtActionTitle;
  }

  /**
   * Narrows the ViewBinding return type, so callers get a RelativeLayout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes are not
   * resolved against any container and nothing is attached.
   */
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attach is
    // false so that inflate returns the layout root rather than the parent; attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in declaration order. The first one not found stops
   * the search and ends in a NullPointerException naming that id, so later ids are never checked.
   * The root must be a RelativeLayout, since it is cast to one at the end.
   */
  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first missing one is reported.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.fl_back;
      LinearLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.img_action_left;
      ImageView imgActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgActionLeft == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_to_buy_two_item;
      LinearLayout llToBuyTwoItem = ViewBindings.findChildViewById(rootView, id);
      if (llToBuyTwoItem == null) {
        break missingId;
      }

      id = R.id.tv_buy_item_left;
      TextView tvBuyItemLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyItemLeft == null) {
        break missingId;
      }

      id = R.id.tv_buy_item_right;
      TextView tvBuyItemRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyItemRight == null) {
        break missingId;
      }

      id = R.id.tv_tab_shop_cart_num;
      TextView tvTabShopCartNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTabShopCartNum == null) {
        break missingId;
      }

      id = R.id.tv_to_buy_one_item;
      TextView tvToBuyOneItem = ViewBindings.findChildViewById(rootView, id);
      if (tvToBuyOneItem == null) {
        break missingId;
      }

      id = R.id.tv_to_category;
      TextView tvToCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvToCategory == null) {
        break missingId;
      }

      id = R.id.tv_to_chat;
      // The found view is cast to TextImageView at this assignment. The view with this id must be
      // that class or a subclass, or a ClassCastException is thrown here instead of the
      // missing-view error.
      TextImageView tvToChat = ViewBindings.findChildViewById(rootView, id);
      if (tvToChat == null) {
        break missingId;
      }

      id = R.id.tv_to_shop_cart;
      TextView tvToShopCart = ViewBindings.findChildViewById(rootView, id);
      if (tvToShopCart == null) {
        break missingId;
      }

      // This is the last lookup. If only this id is missing, the twelve earlier views were found
      // and are discarded when the exception is thrown.
      id = R.id.txt_action_title;
      TextView txtActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtActionTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ActivityGoodsDetailBinding((RelativeLayout) rootView, flBack, flContainer,
          imgActionLeft, llBottom, llToBuyTwoItem, tvBuyItemLeft, tvBuyItemRight, tvTabShopCartNum,
          tvToBuyOneItem, tvToCategory, tvToChat, tvToShopCart, txtActionTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing fl_back
    // gives a message ending in id/fl_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
