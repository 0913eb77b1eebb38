/*
 * Connects the views of the fragment_user_center layout to typed fields. inflate turns the layout
 * into a view tree and hands its root to bind, which looks up 42 child views by id and passes them
 * with the root to the private constructor. bind can also be called on its own for a tree inflated
 * elsewhere. The lookups run in a fixed order and stop at the first id not found, which is
 * reported by resource name in a NullPointerException, so a returned binding always holds every
 * view.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.ui.user.UserCenterVipComp;
import com.belsalia.mall.view.BadgeView;
import com.belsalia.mall.view.ImageTextView;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the one view
 * tree it was built from; a new tree needs a new binding from inflate or bind.
 */
public final class FragmentUserCenterBinding implements ViewBinding {
  /**
   * Kept private and typed as FrameLayout because bind casts the root to that class; getRoot
   * returns it with the same type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clMyCoupon;

  @NonNull
  public final ImageView firstDiscount;

  @NonNull
  public final FrameLayout flVipAreaManager;

  @NonNull
  public final FrameLayout flVipNo;

  /**
   * Typed as UserCenterVipComp, so the view with id fl_vip_yes must be an instance of that class;
   * otherwise the implicit cast on the generic lookup in bind throws ClassCastException instead of
   * the missing-view error.
   */
  @NonNull
  public final UserCenterVipComp flVipYes;

  @NonNull
  public final ImageView ivAreaManager;

  @NonNull
  public final ImageView ivAvater;

  @NonNull
  public final ImageView ivRecommendOffice;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivWaitPay;

  @NonNull
  public final LinearLayout llWaitPayContent;

  @NonNull
  public final LinearLayout llWaitPayOrder;

  @NonNull
  public final TextView toWaitPayToPay;

  @NonNull
  public final ImageTextView tvAboutUs;

  @NonNull
  public final ImageTextView tvAddress;

  @NonNull
  public final TextView tvAllOrder;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final ImageTextView tvContactServer;

  @NonNull
  public final TextView tvCouponNum;

  @NonNull
  public final TextView tvCurVersion;

  @NonNull
  public final ImageTextView tvFavor;

  @NonNull
  public final ImageTextView tvFeedback;

  @NonNull
  public final TextView tvFinishInfo;

  @NonNull
  public final TextView tvGetFree;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvManagerName;

  @NonNull
  public final TextView tvManagerNameSub;

  @NonNull
  public final TextView tvManagerPhone;

  @NonNull
  public final ImageTextView tvMyInvoice;

  @NonNull
  public final ImageTextView tvMyIou;

  @NonNull
  public final ImageTextView tvMyWarehouse;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderFinish;

  @NonNull
  public final TextView tvOrderRemindTime;

  @NonNull
  public final TextView tvOrderService;

  @NonNull
  public final TextView tvWaitArrive;

  @NonNull
  public final TextView tvWaitPay;

  @NonNull
  public final TextView tvWaitPayDesc;

  @NonNull
  public final TextView tvWaitPayPrice;

  @NonNull
  public final TextView tvWaitSend;

  @NonNull
  public final BadgeView waitPayBadge;

  @NonNull
  public final BadgeView waitShipmentBadge;

  /**
   * Private, so bind is the only way to build an instance; the arguments follow the order of the
   * lookups in bind and are stored unchanged.
   */
  private FragmentUserCenterBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clMyCoupon, @NonNull ImageView firstDiscount,
      @NonNull FrameLayout flVipAreaManager, @NonNull FrameLayout flVipNo,
      @NonNull UserCenterVipComp flVipYes, @NonNull ImageView ivAreaManager,
      @NonNull ImageView ivAvater, @NonNull ImageView ivRecommendOffice, @NonNull ImageView ivTop,
      @NonNull ImageView ivWaitPay, @NonNull LinearLayout llWaitPayContent,
      @NonNull LinearLayout llWaitPayOrder, @NonNull TextView toWaitPayToPay,
      @NonNull ImageTextView tvAboutUs, @NonNull ImageTextView tvAddress,
      @NonNull TextView tvAllOrder, @NonNull TextView tvCenter,
      @NonNull ImageTextView tvContactServer, @NonNull TextView tvCouponNum,
      @NonNull TextView tvCurVersion, @NonNull ImageTextView tvFavor,
      @NonNull ImageTextView tvFeedback, @NonNull TextView tvFinishInfo,
      @NonNull TextView tvGetFree, @NonNull TextView tvLogout, @NonNull TextView tvManagerName,
      @NonNull TextView tvManagerNameSub, @NonNull TextView tvManagerPhone,
      @NonNull ImageTextView tvMyInvoice, @NonNull ImageTextView tvMyIou,
      @NonNull ImageTextView tvMyWarehouse, @NonNull TextView tvName, @NonNull TextView tvOrderFinish,
      @NonNull TextView tvOrderRemindTime, @NonNull TextView tvOrderService,
      @NonNull TextView tvWaitArrive, @NonNull TextView tvWaitPay, @NonNull TextView tvWaitPayDesc,
      @NonNull TextView tvWaitPayPrice, @NonNull TextView tvWaitSend,
      @NonNull BadgeView waitPayBadge, @NonNull BadgeView waitShipmentBadge) {
    this.rootView = rootView;
    this.clMyCoupon = clMyCoupon;
    this.firstDiscount = firstDiscount;
    this.flVipAreaManager = flVipAreaManager;
    this.flVipNo = flVipNo;
    this.flVipYes = flVipYes;
    this.ivAreaManager = ivAreaManager;
    this.ivAvater = ivAvater;
    this.ivRecommendOffice = ivRecommendOffice;
    this.ivTop = ivTop;
    this.ivWaitPay = ivWaitPay;
    this.llWaitPayContent = llWaitPayContent;
    this.llWaitPayOrder = llWaitPayOrder;
    this.toWaitPayToPay = toWaitPayToPay;
    this.tvAboutUs = tvAboutUs;
    this.tvAddress = tvAddress;
    this.tvAllOrder = tvAllOrder;
    this.tvCenter = tvCenter;
    this.tvContactServer = tvContactServer;
    this.tvCouponNum = tvCouponNum;
    this.tvCurVersion = tvCurVersion;
    this.tvFavor = tvFavor;
    this.tvFeedback = tvFeedback;
    this.tvFinishInfo = tvFinishInfo;
    this.tvGetFree = tvGetFree;
    this.tvLogout = tvLogout;
    this.tvManagerName = tvManagerName;
    this.tvManagerNameSub = tvManagerNameSub;
    this.tvManagerPhone = tvManagerPhone;
    this.tvMyInvoice = tvMyInvoice;
    this.tvMyIou = tvMyIou;
    this.tvMyWarehouse = tvMyWarehouse;
    this.tvName = tvName;
    this.tvOrderFinish = tvOrderFinish;
    this.tvOrderRemindTime = tvOrderRemindTime;
    this.tvOrderService = tvOrderService;
    this.tvWaitArrive = tvWaitArrive;
    this.tvWaitPay = tvWaitPay;
    this.tvWaitPayDesc = tvWaitPayDesc;
    this.tvWaitPayPrice = tvWaitPayPrice;
    this.tvWaitSend = tvWaitSend;
    this.waitPayBadge = waitPayBadge;
    this.waitShipmentBadge = waitShipmentBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere; the
    // caller adds it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step; a missing view surfaces from bind as the NullPointerException
   * described there.
   */
  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent while leaving it detached, so bind receives the layout's own root rather
    // than the parent that an attaching inflate would return; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_user_center, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout whose descendants include every required id, normally the root
   * of an inflated fragment_user_center.
   */
  @NonNull
  public static FragmentUserCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path with
    // id still holding the failed lookup; the label shares its name with a local String below,
    // which Java allows because labels and variables live in separate namespaces.
    missingId: {
      // Lookups are checked in this order, so when several views are absent only the first one
      // reached is reported, e.g. cl_my_coupon before any other.
      id = R.id.cl_my_coupon;
      ConstraintLayout clMyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clMyCoupon == null) {
        break missingId;
      }

      id = R.id.first_discount;
      ImageView firstDiscount = ViewBindings.findChildViewById(rootView, id);
      if (firstDiscount == null) {
        break missingId;
      }

      id = R.id.fl_vip_area_manager;
      FrameLayout flVipAreaManager = ViewBindings.findChildViewById(rootView, id);
      if (flVipAreaManager == null) {
        break missingId;
      }

      id = R.id.fl_vip_no;
      FrameLayout flVipNo = ViewBindings.findChildViewById(rootView, id);
      if (flVipNo == null) {
        break missingId;
      }

      id = R.id.fl_vip_yes;
      // The generic lookup's result is cast to the declared type at this assignment, so a view
      // with this id that is not a UserCenterVipComp throws ClassCastException here; the same
      // holds for the ImageTextView and BadgeView lookups.
      UserCenterVipComp flVipYes = ViewBindings.findChildViewById(rootView, id);
      if (flVipYes == null) {
        break missingId;
      }

      id = R.id.iv_area_manager;
      ImageView ivAreaManager = ViewBindings.findChildViewById(rootView, id);
      if (ivAreaManager == null) {
        break missingId;
      }

      id = R.id.iv_avater;
      ImageView ivAvater = ViewBindings.findChildViewById(rootView, id);
      if (ivAvater == null) {
        break missingId;
      }

      id = R.id.iv_recommend_office;
      ImageView ivRecommendOffice = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendOffice == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_wait_pay;
      ImageView ivWaitPay = ViewBindings.findChildViewById(rootView, id);
      if (ivWaitPay == null) {
        break missingId;
      }

      id = R.id.ll_wait_pay_content;
      LinearLayout llWaitPayContent = ViewBindings.findChildViewById(rootView, id);
      if (llWaitPayContent == null) {
        break missingId;
      }

      id = R.id.ll_wait_pay_order;
      LinearLayout llWaitPayOrder = ViewBindings.findChildViewById(rootView, id);
      if (llWaitPayOrder == null) {
        break missingId;
      }

      id = R.id.to_wait_pay_to_pay;
      TextView toWaitPayToPay = ViewBindings.findChildViewById(rootView, id);
      if (toWaitPayToPay == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      ImageTextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_address;
      ImageTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_all_order;
      TextView tvAllOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAllOrder == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_contact_server;
      ImageTextView tvContactServer = ViewBindings.findChildViewById(rootView, id);
      if (tvContactServer == null) {
        break missingId;
      }

      id = R.id.tv_coupon_num;
      TextView tvCouponNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponNum == null) {
        break missingId;
      }

      id = R.id.tv_cur_version;
      TextView tvCurVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurVersion == null) {
        break missingId;
      }

      id = R.id.tv_favor;
      ImageTextView tvFavor = ViewBindings.findChildViewById(rootView, id);
      if (tvFavor == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      ImageTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_finish_info;
      TextView tvFinishInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishInfo == null) {
        break missingId;
      }

      id = R.id.tv_get_free;
      TextView tvGetFree = ViewBindings.findChildViewById(rootView, id);
      if (tvGetFree == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_manager_name;
      TextView tvManagerName = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerName == null) {
        break missingId;
      }

      id = R.id.tv_manager_name_sub;
      TextView tvManagerNameSub = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerNameSub == null) {
        break missingId;
      }

      id = R.id.tv_manager_phone;
      TextView tvManagerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerPhone == null) {
        break missingId;
      }

      id = R.id.tv_my_invoice;
      ImageTextView tvMyInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvMyInvoice == null) {
        break missingId;
      }

      id = R.id.tv_my_iou;
      ImageTextView tvMyIou = ViewBindings.findChildViewById(rootView, id);
      if (tvMyIou == null) {
        break missingId;
      }

      id = R.id.tv_my_warehouse;
      ImageTextView tvMyWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvMyWarehouse == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_finish;
      TextView tvOrderFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFinish == null) {
        break missingId;
      }

      id = R.id.tv_order_remind_time;
      TextView tvOrderRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRemindTime == null) {
        break missingId;
      }

      id = R.id.tv_order_service;
      TextView tvOrderService = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderService == null) {
        break missingId;
      }

      id = R.id.tv_wait_arrive;
      TextView tvWaitArrive = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitArrive == null) {
        break missingId;
      }

      id = R.id.tv_wait_pay;
      TextView tvWaitPay = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitPay == null) {
        break missingId;
      }

      id = R.id.tv_wait_pay_desc;
      TextView tvWaitPayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitPayDesc == null) {
        break missingId;
      }

      id = R.id.tv_wait_pay_price;
      TextView tvWaitPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_wait_send;
      TextView tvWaitSend = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitSend == null) {
        break missingId;
      }

      id = R.id.wait_pay_badge;
      BadgeView waitPayBadge = ViewBindings.findChildViewById(rootView, id);
      if (waitPayBadge == null) {
        break missingId;
      }

      id = R.id.wait_shipment_badge;
      BadgeView waitShipmentBadge = ViewBindings.findChildViewById(rootView, id);
      if (waitShipmentBadge == null) {
        break missingId;
      }

      // Reached only after all 42 lookups succeed; a root that is some other ViewGroup passes them
      // all and then fails this cast with ClassCastException.
      return new FragmentUserCenterBinding((FrameLayout) rootView, clMyCoupon, firstDiscount,
          flVipAreaManager, flVipNo, flVipYes, ivAreaManager, ivAvater, ivRecommendOffice, ivTop,
          ivWaitPay, llWaitPayContent, llWaitPayOrder, toWaitPayToPay, tvAboutUs, tvAddress,
          tvAllOrder, tvCenter, tvContactServer, tvCouponNum, tvCurVersion, tvFavor, tvFeedback,
          tvFinishInfo, tvGetFree, tvLogout, tvManagerName, tvManagerNameSub, tvManagerPhone,
          tvMyInvoice, tvMyIou, tvMyWarehouse, tvName, tvOrderFinish, tvOrderRemindTime,
          tvOrderService, tvWaitArrive, tvWaitPay, tvWaitPayDesc, tvWaitPayPrice, tvWaitSend,
          waitPayBadge, waitShipmentBadge);
    }
    // Reached only through a break, so id names the view that was not found; e.g. if
    // tv_cur_version is missing, the 19 lookups before it succeed, id stays R.id.tv_cur_version,
    // and getResourceName yields a name of the form package:id/tv_cur_version.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that full resource name, which is all a caller
    // gets to tell which view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
