/*
 * Binds the combine detail screen layout to typed view references. inflate builds the tree from
 * R.layout.activity_combine_detail, and bind finds the required children. bind wraps one of them,
 * header_view, in its own LayoutCombineDetailProductHeaderBinding. The root LinearLayout also
 * serves as the llTop field, so that field and getRoot() return one object. A missing view makes
 * bind throw a NullPointerException that names its ID.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.BabushkaText;
import com.belsalia.mall.view.textview.MoneyTextView;

public final class ActivityCombineDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBuy;

  /**
   * This field holds a nested binding, not a View.
   */
  @NonNull
  public final LayoutCombineDetailProductHeaderBinding headerView;

  @NonNull
  public final LinearLayout llBaoyouTip;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvCombineGood;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final BabushkaText tvFee;

  @NonNull
  public final MoneyTextView tvRealPay;

  private ActivityCombineDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBuy,
      @NonNull LayoutCombineDetailProductHeaderBinding headerView,
      @NonNull LinearLayout llBaoyouTip, @NonNull LinearLayout llTop,
      @NonNull RecyclerView rvCombineGood, @NonNull FrameLayout toolbar, @NonNull TextView tv1,
      @NonNull BabushkaText tvFee, @NonNull MoneyTextView tvRealPay) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.headerView = headerView;
    this.llBaoyouTip = llBaoyouTip;
    this.llTop = llTop;
    this.rvCombineGood = rvCombineGood;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tvFee = tvFee;
    this.tvRealPay = tvRealPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCombineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCombineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout's own root. When attachToParent is true,
    // root is added to parent on the next line, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_combine_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCombineDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so on any break it names the view that was not found.
    // header_view counts as found once its View exists, before its nested binding is built.
    missingId: {
      id = R.id.btn_buy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header view is bound at once, before the remaining lookups. Whatever the nested bind
      // does happens even if a later view here turns out to be missing.
      LayoutCombineDetailProductHeaderBinding binding_headerView = LayoutCombineDetailProductHeaderBinding.bind(headerView);

      id = R.id.ll_baoyou_tip;
      LinearLayout llBaoyouTip = ViewBindings.findChildViewById(rootView, id);
      if (llBaoyouTip == null) {
        break missingId;
      }

      // The root itself serves as llTop, taken by a cast with no lookup, so this step cannot break
      // out. It throws ClassCastException only if the root is not a LinearLayout.
      LinearLayout llTop = (LinearLayout) rootView;

      id = R.id.rv_combine_good;
      RecyclerView rvCombineGood = ViewBindings.findChildViewById(rootView, id);
      if (rvCombineGood == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      BabushkaText tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_real_pay;
      MoneyTextView tvRealPay = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPay == null) {
        break missingId;
      }

      // rootView and llTop receive the same object, and binding_headerView is passed instead of
      // the raw header view.
      return new ActivityCombineDetailBinding((LinearLayout) rootView, btnBuy, binding_headerView,
          llBaoyouTip, llTop, rvCombineGood, toolbar, tv1, tvFee, tvRealPay);
    }
    // For example, a layout without tv_real_pay reaches here with id = R.id.tv_real_pay, and
    // getResourceName yields a name ending in id/tv_real_pay for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
