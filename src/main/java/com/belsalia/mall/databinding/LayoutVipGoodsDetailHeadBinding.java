/*
 * Binds the layout_vip_goods_detail_head resource, whose root is a LinearLayout. Both inflate
 * overloads build the tree and hand its root to bind. bind looks up nineteen child views by id in
 * a fixed order and assigns each to a final field of its declared type, such as Banner, CardView,
 * RecyclerView, MoneyTextView and StrikeThruTextView. A binding exists only once every lookup has
 * succeeded. The first missing id ends binding with a NullPointerException that carries that id's
 * resource name.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.MoneyTextView;
import com.belsalia.mall.view.textview.StrikeThruTextView;
import com.youth.banner.Banner;

public final class LayoutVipGoodsDetailHeadBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout. The cast in bind makes a differently rooted layout
   * fail with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerImage;

  @NonNull
  public final ConstraintLayout clGoodBasicInfo;

  @NonNull
  public final LinearLayout flMoreInfoList;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llBrandTopParent;

  @NonNull
  public final LinearLayout llExpire;

  @NonNull
  public final LinearLayout llPayMulti;

  @NonNull
  public final LinearLayout llToBrand;

  /**
   * rlMore is typed as CardView. The generic lookup result is cast to that type on assignment, so
   * a view with id rl_more of any other class fails with ClassCastException rather than being
   * reported as missing.
   */
  @NonNull
  public final CardView rlMore;

  /**
   * bind only finds this RecyclerView. No adapter or layout manager is set here, so a caller must
   * supply both before it can show items.
   */
  @NonNull
  public final RecyclerView rvMoreInfoList;

  @NonNull
  public final TextView tvBannerIndex;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvExpireTimeDesc;

  @NonNull
  public final TextView tvGoodsPayMultiDesc;

  @NonNull
  public final TextView tvGoodsPayMultiTime;

  @NonNull
  public final StrikeThruTextView tvOriginPrice;

  @NonNull
  public final MoneyTextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  /**
   * The constructor is private and copies its arguments unchecked. Their non-null guarantee comes
   * only from bind, which calls it after all nineteen lookups have succeeded.
   */
  private LayoutVipGoodsDetailHeadBinding(@NonNull LinearLayout rootView,
      @NonNull Banner bannerImage, @NonNull ConstraintLayout clGoodBasicInfo,
      @NonNull LinearLayout flMoreInfoList, @NonNull ImageView ivMore,
      @NonNull LinearLayout llBrandTopParent, @NonNull LinearLayout llExpire,
      @NonNull LinearLayout llPayMulti, @NonNull LinearLayout llToBrand, @NonNull CardView rlMore,
      @NonNull RecyclerView rvMoreInfoList, @NonNull TextView tvBannerIndex,
      @NonNull TextView tvBrandName, @NonNull TextView tvExpireTime,
      @NonNull TextView tvExpireTimeDesc, @NonNull TextView tvGoodsPayMultiDesc,
      @NonNull TextView tvGoodsPayMultiTime, @NonNull StrikeThruTextView tvOriginPrice,
      @NonNull MoneyTextView tvPrice, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.clGoodBasicInfo = clGoodBasicInfo;
    this.flMoreInfoList = flMoreInfoList;
    this.ivMore = ivMore;
    this.llBrandTopParent = llBrandTopParent;
    this.llExpire = llExpire;
    this.llPayMulti = llPayMulti;
    this.llToBrand = llToBrand;
    this.rlMore = rlMore;
    this.rvMoreInfoList = rvMoreInfoList;
    this.tvBannerIndex = tvBannerIndex;
    this.tvBrandName = tvBrandName;
    this.tvExpireTime = tvExpireTime;
    this.tvExpireTimeDesc = tvExpireTimeDesc;
    this.tvGoodsPayMultiDesc = tvGoodsPayMultiDesc;
    this.tvGoodsPayMultiTime = tvGoodsPayMultiTime;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipGoodsDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false inflate the header without parent layout params and leave it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipGoodsDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Passing true would make LayoutInflater return the parent
    // instead of the header root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.layout_vip_goods_detail_head, parent, false);
    // A true attachToParent combined with a null parent throws a NullPointerException at addView,
    // before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipGoodsDetailHeadBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it holds exactly the id whose view was
    // not found.
    int id;
    // Lookups run in declaration order, and the first null breaks out to the throw. For example,
    // if ll_expire and tv_price are both absent, only ll_expire is reported, because it is checked
    // first.
    missingId: {
      id = R.id.banner_image;
      // findChildViewById searches the views beneath rootView and returns null when none carries
      // the id. That null is what triggers the break.
      Banner bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.cl_good_basic_info;
      ConstraintLayout clGoodBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (clGoodBasicInfo == null) {
        break missingId;
      }

      id = R.id.fl_more_info_list;
      LinearLayout flMoreInfoList = ViewBindings.findChildViewById(rootView, id);
      if (flMoreInfoList == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_brand_top_parent;
      LinearLayout llBrandTopParent = ViewBindings.findChildViewById(rootView, id);
      if (llBrandTopParent == null) {
        break missingId;
      }

      id = R.id.ll_expire;
      LinearLayout llExpire = ViewBindings.findChildViewById(rootView, id);
      if (llExpire == null) {
        break missingId;
      }

      id = R.id.ll_pay_multi;
      LinearLayout llPayMulti = ViewBindings.findChildViewById(rootView, id);
      if (llPayMulti == null) {
        break missingId;
      }

      id = R.id.ll_to_brand;
      LinearLayout llToBrand = ViewBindings.findChildViewById(rootView, id);
      if (llToBrand == null) {
        break missingId;
      }

      id = R.id.rl_more;
      CardView rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.rv_more_info_list;
      RecyclerView rvMoreInfoList = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreInfoList == null) {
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

      id = R.id.tv_origin_price;
      StrikeThruTextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      MoneyTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The root is cast here, after every child has been found. A wrong root class therefore
      // surfaces only once all nineteen ids are present.
      return new LayoutVipGoodsDetailHeadBinding((LinearLayout) rootView, bannerImage,
          clGoodBasicInfo, flMoreInfoList, ivMore, llBrandTopParent, llExpire, llPayMulti, llToBrand,
          rlMore, rvMoreInfoList, tvBannerIndex, tvBrandName, tvExpireTime, tvExpireTimeDesc,
          tvGoodsPayMultiDesc, tvGoodsPayMultiTime, tvOriginPrice, tvPrice, tvProductName);
    }
    // getResourceName expands the numeric id into its full resource name. For example, a missing
    // tv_product_name yields a message ending in id/tv_product_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
