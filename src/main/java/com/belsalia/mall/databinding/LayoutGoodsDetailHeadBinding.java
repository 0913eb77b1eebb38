/*
 * Gives typed, final references to the views of the layout_goods_detail_head resource, so callers
 * reach each view through a field instead of their own id lookups. Either inflate overload builds
 * the view tree from that resource, optionally adds it to a parent, and passes the root to bind.
 * bind can also be called directly on a tree that was inflated elsewhere. bind finds every
 * required child by id in a fixed order and passes them to the private constructor only when all
 * are present, so an instance never holds a null view. A missing child ends in an exception that
 * names its id, and no state is kept beyond the fields set once at construction.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.ui.goods.GoodDetailCombineCompNew;
import com.belsalia.mall.ui.goods.GoodDetailCouponListComp;
import com.belsalia.mall.ui.goods.GoodDetailLimitComp;
import com.belsalia.mall.ui.goods.GoodDetailSpecComp2;
import com.belsalia.mall.ui.goods.GoodDetailStockComp;
import com.belsalia.mall.view.textview.AwesomeTextView;
import com.belsalia.mall.view.textview.MoneyTextView;
import com.belsalia.mall.view.textview.TextImageView;
import com.youth.banner.Banner;

/**
 * Instances come only out of bind, since the constructor is private. The class is final and has no
 * setters, so the bound references stay fixed for the object's life, though the views themselves
 * can still be changed.
 */
public final class LayoutGoodsDetailHeadBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the view it receives to LinearLayout to fill this, and
   * getRoot exposes it under that same type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds a descendant of the root found by its matching id in bind. None can be
   * null once an instance exists, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ImageView arrowMore;

  /**
   * Banner comes from the com.youth.banner library; only the reference is stored, and nothing in
   * this class sets its data or starts it.
   */
  @NonNull
  public final Banner bannerImage;

  @NonNull
  public final TextImageView btnCollect;

  @NonNull
  public final TextImageView btnShare;

  /**
   * The ui.goods component types are looked up like plain views. Each lookup is assigned to the
   * declared type, so a view of another class under that id fails with a ClassCastException inside
   * bind rather than being stored.
   */
  @NonNull
  public final GoodDetailCombineCompNew clCombine;

  @NonNull
  public final GoodDetailCouponListComp clCouponList;

  @NonNull
  public final ConstraintLayout clGoodBasicInfo;

  @NonNull
  public final ConstraintLayout clSeckillContainer;

  @NonNull
  public final GoodDetailLimitComp compLimit;

  @NonNull
  public final GoodDetailStockComp compStock;

  @NonNull
  public final HorizontalScrollView containerLabel;

  @NonNull
  public final LinearLayout flMoreInfoList;

  @NonNull
  public final AwesomeTextView flagActivity;

  @NonNull
  public final AwesomeTextView flagDiscount;

  @NonNull
  public final AwesomeTextView flagRealDiscount;

  @NonNull
  public final AwesomeTextView flagStock;

  @NonNull
  public final AwesomeTextView flagThird;

  @NonNull
  public final LinearLayout llBrandTopParent;

  @NonNull
  public final LinearLayout llDiscountListParent;

  @NonNull
  public final LinearLayout llExpire;

  @NonNull
  public final LinearLayout llNoShowFlag;

  @NonNull
  public final LinearLayout llPayMulti;

  @NonNull
  public final LinearLayout llPreSale;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llToBrand;

  @NonNull
  public final RelativeLayout rlGoodsDiscount;

  /**
   * Only the reference is held; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvMoreInfoList;

  @NonNull
  public final GoodDetailSpecComp2 specComp;

  @NonNull
  public final AwesomeTextView tvArriveRemind;

  @NonNull
  public final TextView tvBannerIndex;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvExpireTimeDesc;

  @NonNull
  public final TextView tvGoodsPayMultiDesc;

  @NonNull
  public final TextView tvGoodsPayMultiTime;

  @NonNull
  public final TextView tvNoShowFlag;

  @NonNull
  public final MoneyTextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  /**
   * Copies the references as given without checks, relying on bind to have rejected nulls already.
   * The parameter order must match the argument order of the single call in bind: many
   * neighbouring parameters share a type, so a swap would still compile and silently bind the
   * wrong views.
   */
  private LayoutGoodsDetailHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowMore, @NonNull Banner bannerImage, @NonNull TextImageView btnCollect,
      @NonNull TextImageView btnShare, @NonNull GoodDetailCombineCompNew clCombine,
      @NonNull GoodDetailCouponListComp clCouponList, @NonNull ConstraintLayout clGoodBasicInfo,
      @NonNull ConstraintLayout clSeckillContainer, @NonNull GoodDetailLimitComp compLimit,
      @NonNull GoodDetailStockComp compStock, @NonNull HorizontalScrollView containerLabel,
      @NonNull LinearLayout flMoreInfoList, @NonNull AwesomeTextView flagActivity,
      @NonNull AwesomeTextView flagDiscount, @NonNull AwesomeTextView flagRealDiscount,
      @NonNull AwesomeTextView flagStock, @NonNull AwesomeTextView flagThird,
      @NonNull LinearLayout llBrandTopParent, @NonNull LinearLayout llDiscountListParent,
      @NonNull LinearLayout llExpire, @NonNull LinearLayout llNoShowFlag,
      @NonNull LinearLayout llPayMulti, @NonNull LinearLayout llPreSale,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llToBrand,
      @NonNull RelativeLayout rlGoodsDiscount, @NonNull RecyclerView rvMoreInfoList,
      @NonNull GoodDetailSpecComp2 specComp, @NonNull AwesomeTextView tvArriveRemind,
      @NonNull TextView tvBannerIndex, @NonNull TextView tvBrandName, @NonNull TextView tvCountdown,
      @NonNull TextView tvExpireTime, @NonNull TextView tvExpireTimeDesc,
      @NonNull TextView tvGoodsPayMultiDesc, @NonNull TextView tvGoodsPayMultiTime,
      @NonNull TextView tvNoShowFlag, @NonNull MoneyTextView tvPrice,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.arrowMore = arrowMore;
    this.bannerImage = bannerImage;
    this.btnCollect = btnCollect;
    this.btnShare = btnShare;
    this.clCombine = clCombine;
    this.clCouponList = clCouponList;
    this.clGoodBasicInfo = clGoodBasicInfo;
    this.clSeckillContainer = clSeckillContainer;
    this.compLimit = compLimit;
    this.compStock = compStock;
    this.containerLabel = containerLabel;
    this.flMoreInfoList = flMoreInfoList;
    this.flagActivity = flagActivity;
    this.flagDiscount = flagDiscount;
    this.flagRealDiscount = flagRealDiscount;
    this.flagStock = flagStock;
    this.flagThird = flagThird;
    this.llBrandTopParent = llBrandTopParent;
    this.llDiscountListParent = llDiscountListParent;
    this.llExpire = llExpire;
    this.llNoShowFlag = llNoShowFlag;
    this.llPayMulti = llPayMulti;
    this.llPreSale = llPreSale;
    this.llPrice = llPrice;
    this.llToBrand = llToBrand;
    this.rlGoodsDiscount = rlGoodsDiscount;
    this.rvMoreInfoList = rvMoreInfoList;
    this.specComp = specComp;
    this.tvArriveRemind = tvArriveRemind;
    this.tvBannerIndex = tvBannerIndex;
    this.tvBrandName = tvBrandName;
    this.tvCountdown = tvCountdown;
    this.tvExpireTime = tvExpireTime;
    this.tvExpireTimeDesc = tvExpireTimeDesc;
    this.tvGoodsPayMultiDesc = tvGoodsPayMultiDesc;
    this.tvGoodsPayMultiTime = tvGoodsPayMultiTime;
    this.tvNoShowFlag = tvNoShowFlag;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the view to add to a container or
   * set as content. Its return type narrows the plain View return of the ViewBinding interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent the inflater builds no layout
   * params for the root, so the root's layout_ attributes from the resource are not applied, and a
   * container that adds it later uses its own default params.
   */
  @NonNull
  public static LayoutGoodsDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because a true flag leads to
   * parent.addView.
   */
  @NonNull
  public static LayoutGoodsDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params suited to that parent while
    // still returning the inflated root itself. Inflating with true would return parent instead,
    // and bind needs the root.
    View root = inflater.inflate(R.layout.layout_goods_detail_head, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps the params generated above, so the root is laid out inside
      // parent as the resource specifies.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required id in the order of the fields and builds the result only after every
   * lookup has succeeded, so a partial binding is never returned.
   */
  @NonNull
  public static LayoutGoodsDetailHeadBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Setting id just before each lookup is what lets the code after the block report the exact
      // view that failed; moving a lookup without its assignment would name the wrong id.
      id = R.id.arrow_more;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when nothing matches; that null is the only signal of a missing view used here.
      ImageView arrowMore = ViewBindings.findChildViewById(rootView, id);
      if (arrowMore == null) {
        break missingId;
      }

      // Lookups run top to bottom and stop at the first absent id. For example, if both
      // banner_image and tv_price are missing, the exception names only banner_image and the later
      // views are never searched.
      id = R.id.banner_image;
      Banner bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.btn_collect;
      TextImageView btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cl_combine;
      GoodDetailCombineCompNew clCombine = ViewBindings.findChildViewById(rootView, id);
      if (clCombine == null) {
        break missingId;
      }

      id = R.id.cl_coupon_list;
      GoodDetailCouponListComp clCouponList = ViewBindings.findChildViewById(rootView, id);
      if (clCouponList == null) {
        break missingId;
      }

      id = R.id.cl_good_basic_info;
      ConstraintLayout clGoodBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (clGoodBasicInfo == null) {
        break missingId;
      }

      id = R.id.cl_seckill_container;
      ConstraintLayout clSeckillContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSeckillContainer == null) {
        break missingId;
      }

      id = R.id.comp_limit;
      GoodDetailLimitComp compLimit = ViewBindings.findChildViewById(rootView, id);
      if (compLimit == null) {
        break missingId;
      }

      id = R.id.comp_stock;
      GoodDetailStockComp compStock = ViewBindings.findChildViewById(rootView, id);
      if (compStock == null) {
        break missingId;
      }

      id = R.id.container_label;
      HorizontalScrollView containerLabel = ViewBindings.findChildViewById(rootView, id);
      if (containerLabel == null) {
        break missingId;
      }

      id = R.id.fl_more_info_list;
      LinearLayout flMoreInfoList = ViewBindings.findChildViewById(rootView, id);
      if (flMoreInfoList == null) {
        break missingId;
      }

      id = R.id.flag_activity;
      AwesomeTextView flagActivity = ViewBindings.findChildViewById(rootView, id);
      if (flagActivity == null) {
        break missingId;
      }

      id = R.id.flag_discount;
      AwesomeTextView flagDiscount = ViewBindings.findChildViewById(rootView, id);
      if (flagDiscount == null) {
        break missingId;
      }

      id = R.id.flag_real_discount;
      AwesomeTextView flagRealDiscount = ViewBindings.findChildViewById(rootView, id);
      if (flagRealDiscount == null) {
        break missingId;
      }

      id = R.id.flag_stock;
      AwesomeTextView flagStock = ViewBindings.findChildViewById(rootView, id);
      if (flagStock == null) {
        break missingId;
      }

      id = R.id.flag_third;
      AwesomeTextView flagThird = ViewBindings.findChildViewById(rootView, id);
      if (flagThird == null) {
        break missingId;
      }

      id = R.id.ll_brand_top_parent;
      LinearLayout llBrandTopParent = ViewBindings.findChildViewById(rootView, id);
      if (llBrandTopParent == null) {
        break missingId;
      }

      id = R.id.ll_discount_list_parent;
      LinearLayout llDiscountListParent = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountListParent == null) {
        break missingId;
      }

      id = R.id.ll_expire;
      LinearLayout llExpire = ViewBindings.findChildViewById(rootView, id);
      if (llExpire == null) {
        break missingId;
      }

      id = R.id.ll_no_show_flag;
      LinearLayout llNoShowFlag = ViewBindings.findChildViewById(rootView, id);
      if (llNoShowFlag == null) {
        break missingId;
      }

      id = R.id.ll_pay_multi;
      LinearLayout llPayMulti = ViewBindings.findChildViewById(rootView, id);
      if (llPayMulti == null) {
        break missingId;
      }

      id = R.id.ll_pre_sale;
      LinearLayout llPreSale = ViewBindings.findChildViewById(rootView, id);
      if (llPreSale == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_to_brand;
      LinearLayout llToBrand = ViewBindings.findChildViewById(rootView, id);
      if (llToBrand == null) {
        break missingId;
      }

      id = R.id.rl_goods_discount;
      RelativeLayout rlGoodsDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsDiscount == null) {
        break missingId;
      }

      id = R.id.rv_more_info_list;
      RecyclerView rvMoreInfoList = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreInfoList == null) {
        break missingId;
      }

      id = R.id.spec_comp;
      GoodDetailSpecComp2 specComp = ViewBindings.findChildViewById(rootView, id);
      if (specComp == null) {
        break missingId;
      }

      id = R.id.tv_arrive_remind;
      AwesomeTextView tvArriveRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveRemind == null) {
        break missingId;
      }

      id = R.id.tv_banner_index;
      TextView tvBannerIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerIndex == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_expire_time_desc;
      TextView tvExpireTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_goods_pay_multi_desc;
      TextView tvGoodsPayMultiDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPayMultiDesc == null) {
        break missingId;
      }

      id = R.id.tv_goods_pay_multi_time;
      TextView tvGoodsPayMultiTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPayMultiTime == null) {
        break missingId;
      }

      id = R.id.tv_no_show_flag;
      TextView tvNoShowFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvNoShowFlag == null) {
        break missingId;
      }

      id = R.id.tv_price;
      MoneyTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor call below means every local found above is
      // non-null.
      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. A tree whose root is another ViewGroup
      // passes every lookup and then fails here with a ClassCastException.
      return new LayoutGoodsDetailHeadBinding((LinearLayout) rootView, arrowMore, bannerImage,
          btnCollect, btnShare, clCombine, clCouponList, clGoodBasicInfo, clSeckillContainer,
          compLimit, compStock, containerLabel, flMoreInfoList, flagActivity, flagDiscount,
          flagRealDiscount, flagStock, flagThird, llBrandTopParent, llDiscountListParent, llExpire,
          llNoShowFlag, llPayMulti, llPreSale, llPrice, llToBrand, rlGoodsDiscount, rvMoreInfoList,
          specComp, tvArriveRemind, tvBannerIndex, tvBrandName, tvCountdown, tvExpireTime,
          tvExpireTimeDesc, tvGoodsPayMultiDesc, tvGoodsPayMultiTime, tvNoShowFlag, tvPrice,
          tvProductName);
    }
    // Reached only through a break. getResourceName gives a package:type/entry string, so a
    // missing tv_price yields a message ending in :id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind, both inflate
    // overloads and every field, so callers see the failure at binding time rather than on first
    // use of a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
