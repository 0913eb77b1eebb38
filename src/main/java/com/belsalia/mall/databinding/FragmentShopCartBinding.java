/*
 * Gives typed access to the fifteen required child views of the fragment_shop_cart layout and to
 * its ConstraintLayout root. Both inflate overloads build the tree and end in bind. bind resolves
 * each view by ID in a fixed order and throws a NullPointerException naming the first ID it cannot
 * find; otherwise it hands every view to the private constructor. Several fields use the app's own
 * view classes (MoneyTextView, BabushkaText, AutoFitTextView, TextImageView), so the layout must
 * declare those exact types or the typed lookups fail.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.belsalia.mall.view.AutoFitTextView;
import com.belsalia.mall.view.textview.BabushkaText;
import com.belsalia.mall.view.textview.MoneyTextView;
import com.belsalia.mall.view.textview.TextImageView;

public final class FragmentShopCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnToPay;

  @NonNull
  public final LinearLayout llBaoyouTip;

  @NonNull
  public final LinearLayout llBottomMiddle;

  @NonNull
  public final LinearLayout llCalc;

  /**
   * Typed as RelativeLayout, so the view with ID ll_tabbar must be a RelativeLayout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llTabbar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final MoneyTextView tvDiscount;

  @NonNull
  public final BabushkaText tvFee;

  @NonNull
  public final TextView tvManagerAll;

  @NonNull
  public final AutoFitTextView tvRealPay;

  @NonNull
  public final TextImageView tvSelectAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so a view of any type with ID view_top satisfies the lookup.
   */
  @NonNull
  public final View viewTop;

  /**
   * Called only from bind, after each view has been checked to be non-null.
   */
  private FragmentShopCartBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDelete,
      @NonNull TextView btnToPay, @NonNull LinearLayout llBaoyouTip,
      @NonNull LinearLayout llBottomMiddle, @NonNull LinearLayout llCalc,
      @NonNull RelativeLayout llTabbar, @NonNull RecyclerView rv, @NonNull TextView tvDetail,
      @NonNull MoneyTextView tvDiscount, @NonNull BabushkaText tvFee,
      @NonNull TextView tvManagerAll, @NonNull AutoFitTextView tvRealPay,
      @NonNull TextImageView tvSelectAll, @NonNull TextView tvTitle, @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnToPay = btnToPay;
    this.llBaoyouTip = llBaoyouTip;
    this.llBottomMiddle = llBottomMiddle;
    this.llCalc = llCalc;
    this.llTabbar = llTabbar;
    this.rv = rv;
    this.tvDetail = tvDetail;
    this.tvDiscount = tvDiscount;
    this.tvFee = tvFee;
    this.tvManagerAll = tvManagerAll;
    this.tvRealPay = tvRealPay;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so layout_* attributes on the layout root are not turned into LayoutParams.
   */
  @NonNull
  public static FragmentShopCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that its own root is returned, and it is added
    // by hand below when asked. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_shop_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so a break out of the labeled block leaves it naming the missing
   * view, and the remaining IDs are not checked. If btn_delete and btn_to_pay exist but
   * ll_baoyou_tip does not, the third check breaks and the message names ll_baoyou_tip.
   */
  @NonNull
  public static FragmentShopCartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_to_pay;
      TextView btnToPay = ViewBindings.findChildViewById(rootView, id);
      if (btnToPay == null) {
        break missingId;
      }

      id = R.id.ll_baoyou_tip;
      LinearLayout llBaoyouTip = ViewBindings.findChildViewById(rootView, id);
      if (llBaoyouTip == null) {
        break missingId;
      }

      id = R.id.ll_bottom_middle;
      LinearLayout llBottomMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMiddle == null) {
        break missingId;
      }

      id = R.id.ll_calc;
      LinearLayout llCalc = ViewBindings.findChildViewById(rootView, id);
      if (llCalc == null) {
        break missingId;
      }

      id = R.id.ll_tabbar;
      RelativeLayout llTabbar = ViewBindings.findChildViewById(rootView, id);
      if (llTabbar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      // findChildViewById returns an unchecked generic type, so a view of the wrong type fails at
      // this assignment with ClassCastException, not at the null check.
      MoneyTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      BabushkaText tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_manager_all;
      TextView tvManagerAll = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerAll == null) {
        break missingId;
      }

      id = R.id.tv_real_pay;
      AutoFitTextView tvRealPay = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPay == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextImageView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root must be a ConstraintLayout for
      // this cast.
      return new FragmentShopCartBinding((ConstraintLayout) rootView, btnDelete, btnToPay,
          llBaoyouTip, llBottomMiddle, llCalc, llTabbar, rv, tvDetail, tvDiscount, tvFee,
          tvManagerAll, tvRealPay, tvSelectAll, tvTitle, viewTop);
    }
    // Converts the ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
