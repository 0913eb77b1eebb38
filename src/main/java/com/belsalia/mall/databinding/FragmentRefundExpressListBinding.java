/*
 * Binds the refund express-list layout, holding the root, a list and a cancel text view. bind
 * resolves the two children by id and throws naming the first one absent. The root itself is
 * exposed twice, through getRoot() and as llExpressInfo.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class FragmentRefundExpressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root to it rather than
   * searching for a child.
   */
  @NonNull
  public final LinearLayout llExpressInfo;

  @NonNull
  public final RecyclerView rvExpressList;

  @NonNull
  public final TextView tvBtnCancel;

  private FragmentRefundExpressListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llExpressInfo, @NonNull RecyclerView rvExpressList,
      @NonNull TextView tvBtnCancel) {
    this.rootView = rootView;
    this.llExpressInfo = llExpressInfo;
    this.rvExpressList = rvExpressList;
    this.tvBtnCancel = tvBtnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefundExpressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundExpressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_refund_express_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefundExpressListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // No lookup is done because this field is the root view itself. The cast throws
      // ClassCastException if the layout's root element is not a LinearLayout.
      LinearLayout llExpressInfo = (LinearLayout) rootView;

      id = R.id.rv_express_list;
      RecyclerView rvExpressList = ViewBindings.findChildViewById(rootView, id);
      if (rvExpressList == null) {
        break missingId;
      }

      id = R.id.tv_btn_cancel;
      TextView tvBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCancel == null) {
        break missingId;
      }

      // llExpressInfo and the first argument are the same view, so changes made through either
      // field affect one object.
      return new FragmentRefundExpressListBinding((LinearLayout) rootView, llExpressInfo,
          rvExpressList, tvBtnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
